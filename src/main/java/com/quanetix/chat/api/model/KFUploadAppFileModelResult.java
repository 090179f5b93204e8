/*
 * Records an uploaded file's local path and its URL, together with an integer view state that can
 * be read and changed through plain accessors.
 */
package com.quanetix.chat.api.model;

import java.io.Serializable;

public class KFUploadAppFileModelResult implements Serializable {

    /**
     * Explicitly set to 0, which is also the int default, so a new instance reports 0 until
     * setViewState is called.
     */
    private int viewState = 0;

    private String fileLocalPath;

    private String fileUrl;

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getViewState() {
        return viewState;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setViewState(int viewState) {
        this.viewState = viewState;
    }
}
