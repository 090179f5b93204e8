package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * Who the visitor asks to be connected to (connect): the agent, the agent group and the visitor.
 */
public class KFConnCusParam implements Serializable {

    private String adminId;
    private String groupId;
    private String userId;

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
