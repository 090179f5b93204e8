package app.upload;

import chat.storage.UploadState;
import infra.DialogCallback;
import logging.Logger;

/**
 * The end of an upload task's swift upload: COMPLETED and the upload manager told, or the task
 * failed. A task that failed meanwhile (its connection was lost) is left as it is.
 */
public final class SwiftUploadListener implements DialogCallback {
    public final UploadTask task;

    public SwiftUploadListener(UploadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object response) {
        if (task.status == UploadState.FAILED) {
            return;
        }
        Logger.debug("BaseUploadTask" + Thread.currentThread(), "uploading to swift succeeded!");
        task.setStatus(UploadState.COMPLETED);
        if (task.callback != null) {
            task.callback.onUploadFinishedSuccessfully(task);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (task.status == UploadState.FAILED) {
            return;
        }
        task.fail(new Exception("failed to upload to swift " + error.getMessage()));
    }
}
