package com.quanetix.chat.core.http.upload;

import com.quanetix.chat.core.HttpUtils;

/**
 * One file upload of the chat screen, named by the temporary message id its list item carries: it follows the
 * upload's progress and keeps the server's reply or the failure.
 */
public final class KFUploadTask implements HttpUtils.ResponseCallback {
    public final Object tag;
    public final String filePath;
    /** What the caller sends along (the video's thumbnail path), or null. */
    public final String extra;
    public volatile int progress;
    public volatile String response;
    public volatile Exception error;

    public KFUploadTask(Object tag, String filePath, String extra) {
        this.tag = tag;
        this.filePath = filePath;
        this.extra = extra;
    }

    @Override
    public void onProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void onFailure(Exception e, String message, int status) {
        this.error = e;
    }

    @Override
    public void onSuccess(String response) {
        this.progress = 100;
        this.response = response;
    }
}
