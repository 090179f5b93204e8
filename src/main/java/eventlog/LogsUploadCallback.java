package eventlog;

import android.content.SharedPreferences;

import banking.LogKeys;
import banking.LogPreferences;
import infra.DialogCallback;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

/**
 * The answer to EventLogger's upload of stored events to the event manager: on success the brand's logs are dropped,
 * from memory first and then from the preferences (apply() writes asynchronously); a failure is only logged.
 */
public final class LogsUploadCallback implements DialogCallback {
    public final EventLogger logger;
    public final String brandId;

    public LogsUploadCallback(EventLogger logger, String brandId) {
        this.logger = logger;
        this.brandId = brandId;
    }

    @Override
    public void onSuccess(Object result) {
        Logger.logInfo("EventManagerService", "sendLogsToEventManager: Successfully " + result + " events by event manager. Clear events from cache");
        LogPreferences logStore = logger.logStore;
        Intrinsics.checkNotNullParameter(brandId, "brandId");
        logStore.logs.clear();
        String key = LogKeys.keyFor(brandId);
        Intrinsics.checkNotNullParameter(key, "key");
        Logger.logDebug("LogPreferences", "Clear logs from preferences for a key: {" + key + "}");
        SharedPreferences prefs = logStore.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor removed = editor.remove(key);
                if (removed != null) {
                    removed.apply();
                }
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        Logger.logErrorCode("EventManagerService", 348, "sendLogsToEventManager: Failed to send logs to event manager. {" + error + "}");
    }
}
