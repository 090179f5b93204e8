/*
 * Upload result listener that logs each outcome. Its mode matters only on failure: any mode other
 * than 0 also posts an EventRunnable with code 1 to the singleton's mainHandler.
 */
package app.messaging.events;

import alerts.EventRunnable;

import chat.filesharing.SendResultListener;

import infra.AppSingleton;

import logging.Logger;

public final class UploadCallback implements SendResultListener {

    public final int mode;

    public UploadCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onSent() {
        switch (mode) {
            case 0:
                Logger.logDebug("Messaging", "onDoneUpload!");
                break;
            default:
                Logger.logDebug("Messaging", "onDoneUpload!");
        }
    }

    @Override
    public final void onFailed(Exception exception) {
        // Mode 0 is the one used by re-uploads that run in process, so their failures are only
        // logged.
        switch (mode) {
            case 0:
                Logger.logError("Messaging", "onFailedUpload! ", exception);
                break;
            default:
                Logger.logError("Messaging", "onFailedUpload! ", exception);
                AppSingleton.instance.mainHandler.post(new EventRunnable(1));
        }
    }
}
