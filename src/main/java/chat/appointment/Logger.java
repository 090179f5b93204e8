/*
 * Forwards leveled log messages to the app logger under the owning EvreVoHandler's tag. Level 1 is
 * logged with code 342, 2 as a warning, 3 as debug, 4 as info and 5 as an error; any other nonzero
 * level falls back to info. Level 0 is rejected by throwing.
 */
package chat.appointment;

import app.util.SharedUtils;

import kotlin.jvm.internal.Intrinsics;

import logsink.LogListener;

public final class Logger implements LogListener {
    public final EvreVoHandler source;

    public final void log(int level, String message) {
        SharedUtils.requireArgument(level, "level");
        Intrinsics.checkNotNullParameter(message, "message");
        if (level == 0) {
            throw null;
        }
        // Levels are 1-based: level 3 gives index 2, which selects logDebug, and level 4 gives
        // index 3, which selects logInfo.
        int index = level - 1;

        EvreVoHandler handler = source;
        switch (index) {
            case 0:
                logging.Logger logger = logging.Logger.instance;
                logging.Logger.logWithCode(handler.tag, 342, message);
                return;
            case 1:
                logging.Logger logger2 = logging.Logger.instance;
                logging.Logger.logWarning(handler.tag, message);
                return;
            case 2:
                logging.Logger logger3 = logging.Logger.instance;
                logging.Logger.logDebug(handler.tag, message);
                return;
            case 3:
            default:
                logging.Logger logger5 = logging.Logger.instance;
                logging.Logger.logInfo(handler.tag, message);
                return;
            case 4:
                logging.Logger logger4 = logging.Logger.instance;
                logging.Logger.logError(handler.tag, message);
                return;
        }
    }

    public Logger(EvreVoHandler evreVoHandler) {
        super();
        this.source = evreVoHandler;
    }
}
