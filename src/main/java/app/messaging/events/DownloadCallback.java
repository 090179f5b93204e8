/*
 * Download observer that only logs a completed download. On failure it logs the throwable and
 * posts an EventRunnable with code 2 to the singleton's mainHandler.
 */
package app.messaging.events;

import alerts.EventRunnable;

import chat.filesharing.DownloadObserver;

import infra.AppSingleton;

import logging.Logger;

public final class DownloadCallback implements DownloadObserver {

    @Override
    public final void onFailure(Throwable throwable) {
        Logger.logError("Messaging", "onFailedDownload! ", throwable);
        AppSingleton.instance.mainHandler.post(new EventRunnable(2));
    }

    @Override
    public final void onComplete() {
        Logger.logDebug("Messaging", "onDoneDownload!");
    }
}
