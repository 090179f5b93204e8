package chat.filesharing;

import chat.storage.UploadState;
import db.TaskListener;
import logging.Logger;
import pending.PendingRequest;

/**
 * The end of a download: the file is saved and its local path stored, so the task is COMPLETED and
 * the file-sharing service's observer of the pending download is told and dropped.
 */
public final class DownloadSavedListener implements TaskListener {
    public final FileDownloadTask task;
    public final String localUri;

    public DownloadSavedListener(FileDownloadTask task, String localUri) {
        this.task = task;
        this.localUri = localUri;
    }

    @Override
    public void onResult(Object result) {
        Logger.debug("DownloadFileTask", "file saved: " + Logger.mask(localUri));
        task.setStatus(UploadState.COMPLETED);
        PendingRequest pendingRequest = task.pendingRequest;
        if (pendingRequest != null) {
            FileSharingManager manager = pendingRequest.manager;
            manager.pendingDownloads.remove(task);
            manager.observers.get(pendingRequest.key, null).onComplete();
            manager.observers.remove(pendingRequest.key);
            manager.cleanupPending();
        }
    }
}
