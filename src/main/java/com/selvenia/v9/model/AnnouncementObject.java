package com.selvenia.v9.model;

import java.io.Serializable;

/** An announcement as DataManager keeps it (getAnnouncementList / setAnnouncementList): its text. */
public class AnnouncementObject implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
