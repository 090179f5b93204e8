/*
 * Tags system announcements as General or Maintenance, each carrying the numeric code 1 or 2.
 */
package com.v9.app.domain.type;

public enum SystemAnnouncementSubType {
    General(1),
    Maintenance(2);

    SystemAnnouncementSubType(int type) {
        this.type = type;
    }

    private final int type;

    public final int getType() {
        return type;
    }
}
