package app.callbacks;

import app.upload.UploadTask;

/**
 * The upload manager's listener on one file upload: the file message was stored, the file is on the
 * file server, or the upload failed (the message is already marked ERROR then).
 */
public interface UploadListener {
    void onFileAddedToDB();

    void onUploadFinishedSuccessfully(UploadTask task);

    void onUploadFailed(UploadTask task, Exception exc);
}
