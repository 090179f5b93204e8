package com.selvenia.v9.model;

import java.io.Serializable;

/**
 * The whole-site maintenance notice (maintenance.json): its type ("Scheduled" or not) and the start and end
 * time as the server writes them.
 */
public class WholeSiteMaintenanceObject implements Serializable {
    private String type = "";
    private String startTime = "";
    private String endTime = "";

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
