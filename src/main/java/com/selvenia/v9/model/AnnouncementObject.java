package com.selvenia.v9.model;

import java.io.Serializable;

/** An announcement as DataManager keeps it (getAnnouncementList / setAnnouncementList); no member is read. */
public class AnnouncementObject implements Serializable {
}
