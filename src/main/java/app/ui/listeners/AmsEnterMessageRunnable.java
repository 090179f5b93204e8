/*
 * Wraps a deferred action on an AmsEnterMessage as a Runnable chosen by kind. Kinds 0 and 1 both
 * call m(), and kinds 2 and 3 both call t(). Any other kind logs and sends the
 * PresenceStatus.ACTIVE typing state. VoiceRecordingCallback accepts an instance of this class as
 * its follow-up action.
 */
package app.ui.listeners;

import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;

import logging.Logger;
import presence.PresenceStatus;

public final class AmsEnterMessageRunnable implements Runnable {
    public final int kind;
    public final AmsEnterMessage enterMessage;

    public AmsEnterMessageRunnable(AmsEnterMessage enterMessage, int kind) {
        this.kind = kind;
        this.enterMessage = enterMessage;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int i = AmsEnterMessage.A0;
                enterMessage.m();
                return;
            case 1:
                int i2 = AmsEnterMessage.A0;
                enterMessage.m();
                return;
            case 2:
                int i3 = AmsEnterMessage.A0;
                enterMessage.t();
                return;
            case 3:
                int i4 = AmsEnterMessage.A0;
                enterMessage.t();
                return;
            default:
                AmsEnterMessage amsEnterMessage = enterMessage;
                int i5 = AmsEnterMessage.A0;
                Logger logTarget = Logger.instance;
                Logger.debug("AmsEnterMessage", "onAfterChangedText: Setting state to 'Not Typing'");
                // The assignment stores ACTIVE in D and passes that same value to sendTypingState,
                // so the stored state and the sent state match; the log line calls this 'Not
                // Typing'.
                amsEnterMessage.sendTypingState(amsEnterMessage.D = PresenceStatus.ACTIVE);
                return;
        }
    }
}
