package app.upload;

import events.FileMessageListener;

/**
 * An upload task's listener on its file send command: once the file message and its file row are
 * stored, the task keeps both row ids (its status is written to the file row from then on) and
 * tells the upload manager.
 */
public final class UploadTaskListener extends FileMessageListener {
    public UploadTaskListener(UploadTask task) {
        super(task);
    }

    @Override
    public void onFileMessageAdded(long messageRowId, long fileRowId) {
        UploadTask task = (UploadTask) target;
        task.fileRowId = fileRowId;
        task.messageRowId = messageRowId;
        if (task.callback != null) {
            task.callback.onFileAddedToDB();
        }
    }
}
