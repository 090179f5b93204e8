/*
 * Holds one satisfaction-rating configuration as a mutable bean. It carries numeric switches and
 * display modes, group and tenant identifiers, creator and updater audit fields, and a list of
 * per-level SatisfactionSetBase entries. Each field is read and written only through its own
 * getter and setter, with no validation or derived values, so any rule on these codes must be
 * enforced by callers. It implements Serializable, and so does SatisfactionSetBase, so a whole
 * instance can go through Java serialization when the list implementation stored in starList is
 * serializable too.
 */
package com.quanetix.chat.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * 满意度对应实体类
 *
 */

public class SatisfactionSet implements Serializable {

    /**
     * The int fields here default to 0 until set, so an object never configured cannot be told
     * apart from one explicitly set to 0.
     */
    private int chatEvaluateOpenStatus;
    private int configType;
    private String createName;
    /**
     * createTime and updateTime are plain longs; this class fixes no unit or time zone, and they
     * stay 0 when never set.
     */
    private long createTime;
    private String createUser;
    //满意度评价时，默认显示评分
    private int defaultScoreShowModel;
    /**
     * Pairs with defaultScoreShowModel above; both are raw ints accepted without any range check.
     */
    private int defaultStarShowModel;
    private int evaluateAdminSolve;
    private String evaluateAdminTag;
    private String groupId;
    private String groupName;
    private String id;
    /**
     * Null until setStarList is called, so callers must check for null before iterating.
     */
    private List<SatisfactionSetBase> starList;
    private String tenantId;
    private String updateName;
    private long updateTime;
    private String updateUser;


    public int getChatEvaluateOpenStatus() {
        return chatEvaluateOpenStatus;
    }

    public int getConfigType() {
        return configType;
    }

    public String getCreateName() {
        return createName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getDefaultScoreShowModel() {
        return defaultScoreShowModel;
    }

    public int getDefaultStarShowModel() {
        return defaultStarShowModel;
    }

    public int getEvaluateAdminSolve() {
        return evaluateAdminSolve;
    }

    public String getEvaluateAdminTag() {
        return evaluateAdminTag;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result alter
     * this object.
     */
    public List<SatisfactionSetBase> getStarList() {
        return starList;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateName() {
        return updateName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setChatEvaluateOpenStatus(int chatEvaluateOpenStatus) {
        this.chatEvaluateOpenStatus = chatEvaluateOpenStatus;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDefaultScoreShowModel(int defaultScoreShowModel) {
        this.defaultScoreShowModel = defaultScoreShowModel;
    }

    public void setDefaultStarShowModel(int defaultStarShowModel) {
        this.defaultStarShowModel = defaultStarShowModel;
    }

    public void setEvaluateAdminSolve(int evaluateAdminSolve) {
        this.evaluateAdminSolve = evaluateAdminSolve;
    }

    public void setEvaluateAdminTag(String evaluateAdminTag) {
        this.evaluateAdminTag = evaluateAdminTag;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the caller's reference and accepts null; later edits the caller makes to that list are
     * visible through this object.
     */
    public void setStarList(List<SatisfactionSetBase> starList) {
        this.starList = starList;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
