/*
 * Holds a channel's settings as a mutable bean: each private field has a getter that returns it
 * and a setter that overwrites it, with no other logic. Most settings are ints or Strings, and
 * createTime is the only long. Nothing validates or relates the fields, so each reader must check
 * the values it needs. Unset fields keep the Java defaults of 0 or null. KFConfigResult names this
 * class as the type argument of KFBaseCode.
 */
package com.quanetix.chat.api.kfmodel;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes it, and older serialized copies will
 * then fail to load.
 */
public class KFChannelInfoModel implements Serializable {

    /**
     * The *Mode fields are raw ints with no enum or range check. Any int a setter receives is
     * kept, and an unset mode reads as 0.
     */
    private int adminCloseMode;
    /**
     * The *Msg fields are plain Strings stored without trimming or length checks; an unset one
     * reads as null, not as an empty string.
     */
    private String adminCloseMsg;
    private int adminOfflineMode;
    private String adminOfflineMsg;
    private int adminTimeoutMode;
    private String adminTimeoutMsg;
    /**
     * An int with no unit stated in this class; confirm the unit with the code that reads it
     * before changing how it is set.
     */
    private int adminTimeoutTime;
    private int adminWelcomeMode;
    private String adminWelcomeMsg;
    /**
     * Ids here are Strings, unlike robotNo below, which is an int, so comparisons on them need
     * equals, not ==.
     */
    private String agentId;
    private String channelId;
    private String channelName;
    private int channelStatus;
    private int channelType;
    private int chooseLastAdminMode;
    /**
     * A long, so values above 2147483647 fit; a millisecond timestamp, for instance, would
     * overflow an int.
     */
    private long createTime;
    private int evaluateMode;
    /**
     * Kept as one raw String; any structure inside it is left for the caller to parse.
     */
    private String groupConfig;
    private int groupMode;
    private int inviteMode;
    private int keywordMode;
    /**
     * Colors are held as text, kitBgcolor and kitTxcolor alike, and nothing here parses or checks
     * their format.
     */
    private String kitBgcolor;
    private int kitIcon;
    /**
     * kitMarginx and kitMarginy are independent ints with no bound, so negative values are stored
     * as given.
     */
    private int kitMarginx;
    private int kitMarginy;
    private int kitPosition;
    private String kitTxcolor;
    private int noticeMode;
    private String noticeMsg;
    /**
     * Unlike every other *Mode field here, queueMode is a String, so it must be compared with
     * equals and read as text, not as a number.
     */
    private String queueMode;
    private int receiveMode;
    private int robotEvaluate;
    /**
     * Despite its name, this is a single String rather than a java.util.List; splitting or parsing
     * it is up to the caller.
     */
    private String robotGuideList;
    private int robotGuideMode;
    private String robotGuideMsg;
    private String robotName;
    /**
     * An int, while agentId, channelId and tenantId are Strings.
     */
    private int robotNo;
    private int robotTipMode;
    private String robotUnknownMsg;
    private int robotWelcomeMode;
    private String robotWelcomeMsg;
    private String tenantId;
    private String tenantName;
    private String titleDesc;
    private int travelMode;
    private String unWorkingMsg;
    /**
     * Like groupConfig, a raw String whose contents this class never reads.
     */
    private String userFormConfig;
    private int userFormMode;
    private String userOverMsg;
    /**
     * userOverTime, userTimeoutTime, adminTimeoutTime and vipTime are all ints with no unit
     * recorded here.
     */
    private int userOverTime;
    private int userQueueMode;
    private String userQueueMsg;
    private int userTimeoutMode;
    private String userTimeoutMsg;
    private int userTimeoutTime;
    private int vipTime;
    private int workorderMode;

    /**
     * Getters return the field exactly as stored, with no copy or fallback, so a field that was
     * never set yields 0 or null.
     */
    public int getAdminCloseMode() {
        return adminCloseMode;
    }

    /**
     * Setters overwrite the field with the argument and do nothing else; null strings and
     * out-of-range numbers are accepted.
     */
    public void setAdminCloseMode(int adminCloseMode) {
        this.adminCloseMode = adminCloseMode;
    }

    public String getAdminCloseMsg() {
        return adminCloseMsg;
    }

    public void setAdminCloseMsg(String adminCloseMsg) {
        this.adminCloseMsg = adminCloseMsg;
    }

    public int getAdminOfflineMode() {
        return adminOfflineMode;
    }

    public void setAdminOfflineMode(int adminOfflineMode) {
        this.adminOfflineMode = adminOfflineMode;
    }

    public String getAdminOfflineMsg() {
        return adminOfflineMsg;
    }

    public void setAdminOfflineMsg(String adminOfflineMsg) {
        this.adminOfflineMsg = adminOfflineMsg;
    }

    public int getAdminTimeoutMode() {
        return adminTimeoutMode;
    }

    public void setAdminTimeoutMode(int adminTimeoutMode) {
        this.adminTimeoutMode = adminTimeoutMode;
    }

    public String getAdminTimeoutMsg() {
        return adminTimeoutMsg;
    }

    public void setAdminTimeoutMsg(String adminTimeoutMsg) {
        this.adminTimeoutMsg = adminTimeoutMsg;
    }

    /**
     * Returns whatever int was last set, or 0 if none; callers that treat it as a time should
     * guard against 0 and negative values.
     */
    public int getAdminTimeoutTime() {
        return adminTimeoutTime;
    }

    public void setAdminTimeoutTime(int adminTimeoutTime) {
        this.adminTimeoutTime = adminTimeoutTime;
    }

    public int getAdminWelcomeMode() {
        return adminWelcomeMode;
    }

    public void setAdminWelcomeMode(int adminWelcomeMode) {
        this.adminWelcomeMode = adminWelcomeMode;
    }

    public String getAdminWelcomeMsg() {
        return adminWelcomeMsg;
    }

    public void setAdminWelcomeMsg(String adminWelcomeMsg) {
        this.adminWelcomeMsg = adminWelcomeMsg;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getChannelStatus() {
        return channelStatus;
    }

    public void setChannelStatus(int channelStatus) {
        this.channelStatus = channelStatus;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getChooseLastAdminMode() {
        return chooseLastAdminMode;
    }

    public void setChooseLastAdminMode(int chooseLastAdminMode) {
        this.chooseLastAdminMode = chooseLastAdminMode;
    }

    /**
     * Returns a long; assigning it to an int narrows it and can silently lose the upper bits.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getEvaluateMode() {
        return evaluateMode;
    }

    public void setEvaluateMode(int evaluateMode) {
        this.evaluateMode = evaluateMode;
    }

    /**
     * May return null when never set, so check before parsing.
     */
    public String getGroupConfig() {
        return groupConfig;
    }

    public void setGroupConfig(String groupConfig) {
        this.groupConfig = groupConfig;
    }

    public int getGroupMode() {
        return groupMode;
    }

    public void setGroupMode(int groupMode) {
        this.groupMode = groupMode;
    }

    public int getInviteMode() {
        return inviteMode;
    }

    public void setInviteMode(int inviteMode) {
        this.inviteMode = inviteMode;
    }

    public int getKeywordMode() {
        return keywordMode;
    }

    public void setKeywordMode(int keywordMode) {
        this.keywordMode = keywordMode;
    }

    public String getKitBgcolor() {
        return kitBgcolor;
    }

    public void setKitBgcolor(String kitBgcolor) {
        this.kitBgcolor = kitBgcolor;
    }

    public int getKitIcon() {
        return kitIcon;
    }

    public void setKitIcon(int kitIcon) {
        this.kitIcon = kitIcon;
    }

    public int getKitMarginx() {
        return kitMarginx;
    }

    public void setKitMarginx(int kitMarginx) {
        this.kitMarginx = kitMarginx;
    }

    public int getKitMarginy() {
        return kitMarginy;
    }

    public void setKitMarginy(int kitMarginy) {
        this.kitMarginy = kitMarginy;
    }

    public int getKitPosition() {
        return kitPosition;
    }

    public void setKitPosition(int kitPosition) {
        this.kitPosition = kitPosition;
    }

    public String getKitTxcolor() {
        return kitTxcolor;
    }

    public void setKitTxcolor(String kitTxcolor) {
        this.kitTxcolor = kitTxcolor;
    }

    public int getNoticeMode() {
        return noticeMode;
    }

    public void setNoticeMode(int noticeMode) {
        this.noticeMode = noticeMode;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    /**
     * Returns a String, not an int; for example, a stored "1" must be compared as
     * "1".equals(getQueueMode()).
     */
    public String getQueueMode() {
        return queueMode;
    }

    public void setQueueMode(String queueMode) {
        this.queueMode = queueMode;
    }

    public int getReceiveMode() {
        return receiveMode;
    }

    public void setReceiveMode(int receiveMode) {
        this.receiveMode = receiveMode;
    }

    public int getRobotEvaluate() {
        return robotEvaluate;
    }

    public void setRobotEvaluate(int robotEvaluate) {
        this.robotEvaluate = robotEvaluate;
    }

    /**
     * Returns the raw String; a caller that wants a list must split or parse it itself.
     */
    public String getRobotGuideList() {
        return robotGuideList;
    }

    public void setRobotGuideList(String robotGuideList) {
        this.robotGuideList = robotGuideList;
    }

    public int getRobotGuideMode() {
        return robotGuideMode;
    }

    public void setRobotGuideMode(int robotGuideMode) {
        this.robotGuideMode = robotGuideMode;
    }

    public String getRobotGuideMsg() {
        return robotGuideMsg;
    }

    public void setRobotGuideMsg(String robotGuideMsg) {
        this.robotGuideMsg = robotGuideMsg;
    }

    public String getRobotName() {
        return robotName;
    }

    public void setRobotName(String robotName) {
        this.robotName = robotName;
    }

    /**
     * Returns an int, or 0 when never set, which can't be told apart from a stored 0.
     */
    public int getRobotNo() {
        return robotNo;
    }

    public void setRobotNo(int robotNo) {
        this.robotNo = robotNo;
    }

    public int getRobotTipMode() {
        return robotTipMode;
    }

    public void setRobotTipMode(int robotTipMode) {
        this.robotTipMode = robotTipMode;
    }

    public String getRobotUnknownMsg() {
        return robotUnknownMsg;
    }

    public void setRobotUnknownMsg(String robotUnknownMsg) {
        this.robotUnknownMsg = robotUnknownMsg;
    }

    public int getRobotWelcomeMode() {
        return robotWelcomeMode;
    }

    public void setRobotWelcomeMode(int robotWelcomeMode) {
        this.robotWelcomeMode = robotWelcomeMode;
    }

    public String getRobotWelcomeMsg() {
        return robotWelcomeMsg;
    }

    public void setRobotWelcomeMsg(String robotWelcomeMsg) {
        this.robotWelcomeMsg = robotWelcomeMsg;
    }

    /**
     * Returns the id String as stored; compare it with equals, since == only tests identity.
     */
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public int getTravelMode() {
        return travelMode;
    }

    public void setTravelMode(int travelMode) {
        this.travelMode = travelMode;
    }

    public String getUnWorkingMsg() {
        return unWorkingMsg;
    }

    public void setUnWorkingMsg(String unWorkingMsg) {
        this.unWorkingMsg = unWorkingMsg;
    }

    /**
     * Returns the raw config String or null; this class never inspects its contents.
     */
    public String getUserFormConfig() {
        return userFormConfig;
    }

    public void setUserFormConfig(String userFormConfig) {
        this.userFormConfig = userFormConfig;
    }

    public int getUserFormMode() {
        return userFormMode;
    }

    public void setUserFormMode(int userFormMode) {
        this.userFormMode = userFormMode;
    }

    public String getUserOverMsg() {
        return userOverMsg;
    }

    public void setUserOverMsg(String userOverMsg) {
        this.userOverMsg = userOverMsg;
    }

    public int getUserOverTime() {
        return userOverTime;
    }

    public void setUserOverTime(int userOverTime) {
        this.userOverTime = userOverTime;
    }

    /**
     * Returns an int, while getQueueMode returns a String; the two are separate fields and nothing
     * keeps them in step.
     */
    public int getUserQueueMode() {
        return userQueueMode;
    }

    public void setUserQueueMode(int userQueueMode) {
        this.userQueueMode = userQueueMode;
    }

    public String getUserQueueMsg() {
        return userQueueMsg;
    }

    public void setUserQueueMsg(String userQueueMsg) {
        this.userQueueMsg = userQueueMsg;
    }

    public int getUserTimeoutMode() {
        return userTimeoutMode;
    }

    public void setUserTimeoutMode(int userTimeoutMode) {
        this.userTimeoutMode = userTimeoutMode;
    }

    public String getUserTimeoutMsg() {
        return userTimeoutMsg;
    }

    public void setUserTimeoutMsg(String userTimeoutMsg) {
        this.userTimeoutMsg = userTimeoutMsg;
    }

    /**
     * Returns the stored int unchanged, or 0 when never set.
     */
    public int getUserTimeoutTime() {
        return userTimeoutTime;
    }

    public void setUserTimeoutTime(int userTimeoutTime) {
        this.userTimeoutTime = userTimeoutTime;
    }

    public int getVipTime() {
        return vipTime;
    }

    public void setVipTime(int vipTime) {
        this.vipTime = vipTime;
    }

    public int getWorkorderMode() {
        return workorderMode;
    }

    /**
     * Stores any int, including negative values, with no check.
     */
    public void setWorkorderMode(int workorderMode) {
        this.workorderMode = workorderMode;
    }
}
