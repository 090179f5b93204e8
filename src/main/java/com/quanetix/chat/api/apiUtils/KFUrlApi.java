/*
 * Collects string constants that name server operations. Fields in an interface are implicitly
 * public, static and final, so they are read without an instance and are fixed at compile time.
 * Some values end in .action and some do not, so each must be used exactly as written.
 */
package com.quanetix.chat.api.apiUtils;

public interface KFUrlApi {
    /**
     * Held as strings, which fits the Map<String, String> parameters that HttpUtilsTools passes
     * on.
     */
    public static final String FROM = "1";
    public static final String VERSION = "1.1.0";

    public String api_chat_evaluate = "evaluate";
    public String api_chat_init = "init";
    public String api_rbAnswerComment = "rbAnswerComment.action";
    public String api_robot_ask = "robotAsk";

    public String api_collect = "collect.action";
    public String api_post_msg = "postMsg.action";
    /* 提交留言 */
    public String leaveMsg = "leaveMsg";

    //select customer service
    public String api_transfer_people = "connect";

    public String api_get_evaluate_info = "getEvaluateInfo";
    public String api_login_out = "out";
    public String api_get_SessionMsg = "getSessionMsg";
    public String api_get_historyMsg = "getHistoryMsg";

    /**send voice to robot**/
    public String api_sendVoiceToRobot = "sendVoiceToRobot.action";

    public String uploadFile = "upload";
    /**
     * Aliases uploadFile, so it also holds upload; editing uploadFile changes this too.
     */
    public String api_sendFile_to_customeService = uploadFile;

    public String api_sendmessage_to_customService = "sendMsg";
    public String insertSysMsg = "insertSysMsg";

    public String getHelpDocByDocId = "getHelpDocByDocId.action";
    public String getHelpDocByCategoryId = "getHelpDocByCategoryId.action";

    public String questionRecommend = "questionRecommend.action";

    public String api_input = "typing";
    /**
     * Also aliases uploadFile, so sendVideo, api_sendFile_to_customeService and uploadFile all
     * share one value.
     */
    public String sendVideo = uploadFile;
    /* 机器人提示语 */
    public String robotTips = "robotTips";

    public String getCategoryList = "getCategoryList.action";

    public String getRobotSwitchList = "getRobotSwitchList.action";
    /* 提交用户表单 */
    public String submitUserForm = "submitUserForm";
    /* 删除历史消息记录 */
    public String api_delete_history_msg = "deleteHistoryRecords";
    /* 获取渠道配置 */
    public String channelInfo = "channelInfo";
}
