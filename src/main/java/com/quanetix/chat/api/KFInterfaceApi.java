/*
 * Declares the chat client's operations: connecting and dropping the message channel, uploading
 * files, session setup, sending and fetching messages, robot features, help articles, ratings and
 * form submission. KFApiFactory.createApi returns the only implementation shown, KFApiImpl, built
 * on the application context. Almost every method returns void and reports its outcome through a
 * StringResultCallBack or ResultCallBack passed as the last argument. Many methods also take an
 * Object tag ahead of their other arguments. The exceptions to this callback pattern are the
 * channel-control methods and addUploadFileTask, which returns its task directly, and logCollect.
 */
package com.quanetix.chat.api;

import android.content.Context;

import com.quanetix.chat.api.kfmodel.KFBaseCode;
import com.quanetix.chat.api.kfmodel.KFFileModel;
import com.quanetix.chat.api.kfmodel.KFMessageBase;
import com.quanetix.chat.api.model.BaseCode;
import com.quanetix.chat.api.model.CardModel;
import com.quanetix.chat.api.model.CommonModelBase;
import com.quanetix.chat.api.model.ConsultingContent;
import com.quanetix.chat.api.model.Information;
import com.quanetix.chat.api.model.KFCategoryModel;
import com.quanetix.chat.api.model.KFCommentParam;
import com.quanetix.chat.api.model.KFConnCusParam;
import com.quanetix.chat.api.model.KFDocModel;
import com.quanetix.chat.api.model.KFHelpDocModel;
import com.quanetix.chat.api.model.KFInitModeBase;
import com.quanetix.chat.api.model.KFInitModel;
import com.quanetix.chat.api.model.KFMessage;
import com.quanetix.chat.api.model.KFQuestionRecommend;
import com.quanetix.chat.api.model.KFRobot;
import com.quanetix.chat.api.model.KFRobotGuess;
import com.quanetix.chat.api.model.OrderCardContentModel;
import com.quanetix.chat.api.model.PostParamModel;
import com.quanetix.chat.api.model.SatisfactionSet;
import com.quanetix.chat.core.http.callback.StringResultCallBack;
import com.quanetix.chat.core.http.upload.KFUploadTask;

import java.util.List;
import java.util.Map;

/**
 * kefu Api
 */
public interface KFInterfaceApi {

    /**
     * Takes no uid or token, unlike connChannel, and reports no result, so a caller cannot tell
     * from this method whether the reconnect succeeded.
     */
    void reconnectChannel();

    /**
     * Like reconnectChannel, it returns nothing and takes no callback, so the channel state after
     * the call is not reported back through this interface.
     */
    void disconnChannel();

    /**
     * Only this channel method receives the uid and token. Every other channel call here takes no
     * credentials.
     */
    void connChannel(String uid, String token);

    /**
     * Returns the KFUploadTask itself instead of taking a callback, so the caller keeps the task
     * object. The KF flag, key and token are passed straight to the implementation along with the
     * file name and path.
     */
    KFUploadTask addUploadFileTask(boolean KF, String fileName, String filePath, String key, String token);

    /**
     * Takes its own Context on each call, although the implementation already receives an
     * application context from KFApiFactory. It has no callback, so the caller learns nothing
     * about whether the log content was sent.
     */
    void logCollect(Context context,String logContent);

    /**
     * 初始化增强版
     * */
    void channelInfo(Object tag, String appId, StringResultCallBack<KFInitModeBase> kfInitModeBaseStringResultCallBack);

    /**
     * 初始化
     */
    void init(Object tag, Information information, StringResultCallBack<KFInitModel> kfInitModelStringResultCallBack);

    /**
     * 通知访客断开
     */
    void out(String content, StringResultCallBack<CommonModelBase> commonModelBaseStringResultCallBack);

    /**
     * 发送消息
     */
    void postMsg(Object tag, PostParamModel postParamModel, StringResultCallBack<CommonModelBase> commonModelBaseStringResultCallBack);


    /**
     * 招呼咨询,输入推荐
     */
    void questionRecommend(Object tag, String userId, Map<String, String> map, StringResultCallBack<KFQuestionRecommend> kfQuestionRecommendStringResultCallBack);

    /**
     * 机器人答案点赞点踩
     */
    void rbAnswerComment(Object tag, String orgId, String msgId, String rbQ, String rbA, String rbRel, String type, boolean transfer, StringResultCallBack<CommonModelBase> commonModelBaseStringResultCallBack);

    /**
     * The map is a raw Map, so the compiler checks neither its key types nor its value types. The
     * outcome arrives as KFBaseCode, unlike most message-sending methods here, which report
     * CommonModelBase.
     */
    void submitForm(Object tag, Map map, StringResultCallBack<KFBaseCode> kfBaseCodeStringResultCallBack);


    /**
     * Has the same shape as submitForm: a raw Map and a KFBaseCode callback. Only the
     * implementation decides which keys a left message needs.
     */
    void leaveMsg(Object tag, Map map, StringResultCallBack<KFBaseCode> kfBaseCodeStringResultCallBack);

    /**
     * 发送自定义卡片
     */
    void sendMsgToCoutom(String content, String title, String url, int type, String fromid, StringResultCallBack<CommonModelBase> commonModelBaseStringResultCallBack);

    /**
     * 创建会话
     * */
    void connnect(Object tag, KFConnCusParam kfConnCusParam, StringResultCallBack<KFMessageBase> kfMessageBaseStringResultCallBack);

    /**
     * 发送message给ROOT
     * */
    void chatSendMsgToRoot(Map<String, String> map, StringResultCallBack<KFMessageBase> kfMessageBaseStringResultCallBack);

    /**
     * 历史消息绑定参数，用于获取历史消息
     * */
    void getHistoryMsg(Object tag,long start_time,int page_rows,String kfId,int pageNum ,StringResultCallBack<List<KFMessageBase>> kfMessageBaseStringResultCallBack);
    /**
     * Pages by message position, using last_msg_id, kfMemberId and count. getHistoryMsg, by
     * contrast, pages by start_time, page_rows and pageNum. Both deliver a List of KFMessageBase
     * to the callback.
     */
    void getSessionMsg(Object tag,String last_msg_id,String kfMemberId,int count,StringResultCallBack<List<KFMessageBase>> kfMessageBaseStringResultCallBack);

    /**
     * 点赞点踩
     * */
    void comment(Object tag, String type,  KFCommentParam kfCommentParam, StringResultCallBack<CommonModelBase> commonModelBaseStringResultCallBack);


    /**
     * 机器人开关
     * */
    void getRobotSwitchList(Object tag,String appId,StringResultCallBack<List<KFRobot>> robotListCallback);


    /**
     * 获取文章分类
     * */
    void getCategoryList(Object tag,String appId,StringResultCallBack<List<KFCategoryModel>> robotListCallback);


    /**
     * 获取文章
     * */
    void getHelpDocByCategoryId(Object tag, String appId, String categoryId, StringResultCallBack<List<KFDocModel>> kfCategoryModelStringResultCallBack);

    /**
     * 根据文章ID,获取文章详情
     * @param tag
     * @param appid
     * @param docId
     * @param docModelCallback
     */
    void getHelpDocByDocId(Object tag, String appid, String docId, StringResultCallBack<KFHelpDocModel> docModelCallback);


    /**
     * 发送满意度
     * */
    void satisfactionMessage(String sessionId, String answerid, ResultCallBack<SatisfactionSet> setResultCallBack);


    /**
     * 删除历史消息
     * @param tag
     * @param messageId
     * @param resultCallback
     */
    void deleteHisMsg(Object tag, String messageId, StringResultCallBack<CommonModelBase> resultCallback);

    /**
     * 插入系统消息
     * @param tag
     * @param type
     * @param value
     * @param senderid
     * @param carAppId
     * @param stringResultCallBack
     */
    void insertSysMsg(Object tag, String type, String value, String senderid, String carAppId, StringResultCallBack<BaseCode> stringResultCallBack);

    /**
     * 发送文件
     * @param isAsync
     * @param uri
     * @param kfFileModelResultCallBack
     */
    void sendFile(String isAsync, String uri, final ResultCallBack<KFFileModel> kfFileModelResultCallBack);

    /**
     * 向机器人发送语音消息
     * @param sessionid
     * @param fileUrl
     * @param duration
     * @param kfMessageResultCallback
     */
    void sendVoiceToRobot(String sessionid, String fileUrl, int duration, ResultCallBack<KFMessage> kfMessageResultCallback);

    /**
     * 文字或者附件输入、输入
     * @param status
     * @param sessionid
     * @param stringResultCallBack
     */
    void input(String status, String sessionid, StringResultCallBack<BaseCode> stringResultCallBack);

    /**
     * 机器人联想
     * @param sender
     * @param message
     * @param sessionid
     * @param stringResultCallBack
     */
    void robotGuess(Object sender, String uid, String robotId, String message, StringResultCallBack<List<KFRobotGuess>> stringResultCallBack);


    /**
     * 发送消息时，控制消息过滤
     * @param cardModel
     * @param jsonObject
     * @param commonModelBaseStringResultCallBack
     */
    void sendCardMsg(CardModel cardModel, String jsonObject, StringResultCallBack<CommonModelBase> commonModelBaseStringResultCallBack);

    /**
     * 发送消息时，控制消息过滤
     * @param consultingcontent
     * @param jsonObject
     * @param commonModelBaseStringResultCallBack
     */
    void sendCardMsg(ConsultingContent consultingcontent, String jsonObject, StringResultCallBack<CommonModelBase> commonModelBaseStringResultCallBack);

    /**
     * 发送订单卡片
     * @param content
     * @param sessionId
     * @param callBack
     */
    void sendOrderCardMsg(OrderCardContentModel content, String sessionId, StringResultCallBack<CommonModelBase> callBack);
}
