/*
 * Exposes the channel's configuration as read-only data. There are getters but no setters, and the
 * fields are private, so values arrive only through deserialization; a KFInitModel instance shares
 * these same fields. Some switches are booleans, while the welcome, guide and form switches are
 * ints and isblack is a String, so each one must be compared by its own type. Any key missing from
 * the reply leaves its field at null, 0 or false.
 */
package com.quanetix.chat.api.model;

import com.quanetix.chat.api.kfmodel.KFRobotGuideModel;

import java.io.Serializable;
import java.util.List;

/**
 * The chat channel's configuration (reply of channelInfo, and the base of init's reply KFInitModel): the visitor's
 * user id, the robot (number, name, logo, welcome and guide), the pre-chat form, the agent/visitor no-reply tips and
 * the typing-preview period; the chat screen and MainActivity read them.
 */
public class KFInitModeBase implements Serializable {
    private String userId;
    private String cid;
    private String isblack;
    private int robotNo;
    private String robotName;
    private String robotLogo;
    private int robotWelcomeMode;
    private String robotWelcomeMsg;
    private int robotGuideMode;
    private String robotGuideMsg;
    /**
     * This is null, not empty, when the reply has no such list, so it must be checked before
     * iterating.
     */
    private List<KFRobotGuideModel> robotGuideList;
    private int userFormMode;
    /**
     * userFormConfig is a String, not a parsed structure; its layout is whatever the server sends.
     */
    private String userFormConfig;
    private int userFormIsCommit;
    private boolean serviceOutTimeFlag;
    private boolean serviceOutCountRule;
    /**
     * adminTimeoutTime, userTimeoutTime and inputTime are plain ints with no unit fixed here, so
     * the code that fills them and the code that reads them must agree on the unit.
     */
    private int adminTimeoutTime;
    private String adminTimeoutMsg;
    private boolean customOutTimeFlag;
    private int userTimeoutTime;
    private String userTimeoutMsg;
    private int inputTime;

    public String getUserId() {
        return userId;
    }

    public String getCid() {
        return cid;
    }

    public String getIsblack() {
        return isblack;
    }

    public int getRobotNo() {
        return robotNo;
    }

    public String getRobotName() {
        return robotName;
    }

    public String getRobotLogo() {
        return robotLogo;
    }

    public int getRobotWelcomeMode() {
        return robotWelcomeMode;
    }

    public String getRobotWelcomeMsg() {
        return robotWelcomeMsg;
    }

    public int getRobotGuideMode() {
        return robotGuideMode;
    }

    public String getRobotGuideMsg() {
        return robotGuideMsg;
    }

    public List<KFRobotGuideModel> getRobotGuideList() {
        return robotGuideList;
    }

    public int getUserFormMode() {
        return userFormMode;
    }

    public String getUserFormConfig() {
        return userFormConfig;
    }

    public int getUserFormIsCommit() {
        return userFormIsCommit;
    }

    public boolean isServiceOutTimeFlag() {
        return serviceOutTimeFlag;
    }

    public boolean isServiceOutCountRule() {
        return serviceOutCountRule;
    }

    public int getAdminTimeoutTime() {
        return adminTimeoutTime;
    }

    public String getAdminTimeoutMsg() {
        return adminTimeoutMsg;
    }

    public boolean isCustomOutTimeFlag() {
        return customOutTimeFlag;
    }

    public int getUserTimeoutTime() {
        return userTimeoutTime;
    }

    public String getUserTimeoutMsg() {
        return userTimeoutMsg;
    }

    public int getInputTime() {
        return inputTime;
    }
}
