/*
 * Carries app version data as four strings: a minimum version, the current version, a file name
 * and a download URL. Each starts empty and is read and written through plain accessors; nothing
 * here compares or checks versions, so the strings are kept exactly as given.
 */
package com.selvenia.v9.model;

public class VersionObject {
    private String miniVersion = "";
    private String currentVersion = "";
    private String FileName = "";
    private String downloadUrl = "";

    public String getMiniVersion() {
        return miniVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getFileName() {
        return FileName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setCurrentVersion(String currentVersion){
        this.currentVersion = currentVersion;
    }

    public void setMiniVersion (String miniVersion){
        this.miniVersion = miniVersion;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
