/*
 * Client side of a customer-service chat API. Most public methods build a string-keyed form map
 * and post it to a path appended to KFBaseUrl.getBaseIp(), then turn the JSON reply into a model
 * for the caller's callback. Two reply conventions coexist. Replies parsed by KFGsonUtil into
 * KFBaseCode or KFBaseListCode succeed on the integer code 200, while replies parsed by GsonUtil
 * into BaseCode succeed on the string code "1". Transport failures become fixed or resource-based
 * messages, and some calls also write the URL, parameters and calling stack trace to a local log.
 * The rest start and stop the KFTCPServer service, saving its ids in shared preferences, or upload
 * collected logs.
 */
package com.quanetix.chat.api;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.quanetix.chat.api.apiUtils.GsonUtil;
import com.quanetix.chat.api.apiUtils.HttpUtilsTools;
import com.quanetix.chat.api.apiUtils.KFBaseUrl;
import com.quanetix.chat.api.kfmodel.KFBaseCode;
import com.quanetix.chat.api.kfmodel.KFBaseListCode;
import com.quanetix.chat.api.kfmodel.KFFileModel;
import com.quanetix.chat.api.kfmodel.KFMessageBase;
import com.quanetix.chat.api.kfmodel.KFMessageDocNode;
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
import com.quanetix.chat.core.HttpUtils;
import com.quanetix.chat.core.channel.KFTCPServer;
import com.quanetix.chat.core.http.callback.StringResultCallBack;
import com.quanetix.chat.core.http.upload.KFUploadTask;
import com.quanetix.chat.gson.KFGsonUtil;
import com.google.gson.reflect.TypeToken;
import com.quanetix.chat.utils.CommonUtils;
import com.quanetix.chat.utils.LogUtils;
import com.quanetix.chat.utils.ResourceUtils;
import com.quanetix.chat.utils.SharedPreferencesUtil;
import com.quanetix.chat.utils.StServiceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one Context, which serves resource strings, local error logs, app name and version
 * lookups, service control and shared preferences; request callbacks read the field when the reply
 * arrives, not when the call is made.
 */
public class KFApiImpl implements KFInterfaceApi {
    /**
     * Prefix for log lines written through getTag(); as the simple class name it holds
     * "KFApiImpl".
     */
    private static final String TAG = KFApiImpl.class.getSimpleName();

    /**
     * Left null only by the private no-argument constructor; connChannel checks for that case
     * before using it.
     */
    private Context context;


    public KFApiImpl(Context context) {
        this.context = context;
    }


    /**
     * Unlike sendFile, this returns the KFUploadTask built by the HttpUtils singleton instead of
     * wiring a callback, so the caller handles progress and completion itself.
     */
    @Override
    public KFUploadTask addUploadFileTask(boolean isBeta, String tag, String uid, final String filePath, String requestTag) {
        String url = KFBaseUrl.getBaseIp();
        Map<String, String> params = new HashMap<>();
        params.put("userId", uid);
        // Posts to the same "upload" path that sendFile uses, with userId as the only form field
        // besides the file.
        return HttpUtils.getInstance().addUploadFileTask(tag, url + "upload", params, filePath, requestTag);
    }

    /**
     * Fetches the setup of one channel id and delivers the data part of a KFBaseCode reply.
     */
    @Override
    public void channelInfo(final Object tag, String channelId, final StringResultCallBack<KFInitModeBase> callback) {
        final Map<String, String> paramMap = new HashMap<>();
        // The trace is captured here in the calling method, before the request is queued, so the
        // local failure log can show the call chain that started the request even though onFailure
        // runs later.
        final String stackTrace = Log.getStackTraceString(new Throwable());
        paramMap.put("id", channelId);
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "channelInfo", paramMap, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                HashMap<String, String> stErrorParams = new HashMap<>();
                // The local log entry joins the full URL, the parameter map's toString, the
                // transport message, the exception message and the captured trace into one value
                // under a single key.
                stErrorParams.put("接口异常", "请求url-->" + KFBaseUrl.getBaseIp() + "channelInfo" + "  " + "请求参数-->" + paramMap + "  " + "请求异常信息: --> " + message + "------" + e.getMessage() + "调用过程 -->" + stackTrace);
                LogUtils.i2Local(context, stErrorParams, "请求异常");
                // The caller sees only a fixed network-error text, not the transport message
                // logged above.
                callback.onFailure(e, "网络错误");
            }

            @Override
            public void onSuccess(String response) {
                KFBaseCode<KFInitModeBase> post = KFGsonUtil.jsonToBeans(response, new TypeToken<KFBaseCode<KFInitModeBase>>() {
                }.getType());
                // Success needs code 200. A 200 reply whose data is null calls neither callback,
                // while any other code, or an unparsed reply, fails with the server's msg, or with
                // an empty string when parsing gave null.
                if (post != null && 200 == post.getCode()) {
                    if (post.getData() != null) {
                        callback.onSuccess(post.getData());
                    }
                } else {
                    callback.onFailure(new IllegalArgumentException(), post != null ? post.getMsg() : "");
                }
            }
        });
    }

    /**
     * Sends a question to "robotAsk" and converts the reply's KFMessageDocNode into the
     * KFMessageBase type that the other message calls return.
     */
    @Override
    public void chatSendMsgToRoot(Map<String, String> params, final StringResultCallBack<KFMessageBase> callback) {
        // Copying into a fresh map lets a null params still send an empty form, and the request
        // does not hold the caller's map.
        Map<String, String> mParams = new HashMap<>();
        if (params != null) {
            mParams.putAll(params);
        }
        // A fixed shared tag is used instead of a caller-supplied one. The same string is passed
        // by input, both sendCardMsg overloads, sendMsgToCoutom, sendOrderCardMsg, sendFile and
        // sendVoiceToRobot.
        String requestTag = "kf_global_request_cancel_tag";
        HttpUtilsTools.doPost(requestTag, KFBaseUrl.getBaseIp() + "robotAsk", mParams, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode<KFMessageDocNode> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<KFMessageDocNode>>() {
                }.getType());
                // Here null data counts as failure, unlike channelInfo, so one of the two
                // callbacks runs for every reply that reaches onSuccess.
                if (post != null && 200 == post.getCode() && post.getData() != null) {
                     KFMessageDocNode docNode = post.getData();
                    KFMessageBase message = new KFMessageBase();
                    message.setAnswer(docNode.getAnswer());
                    message.setAnswerType(docNode.getAnswerType());
                    message.setDocId(docNode.getDocId());
                    message.setMsgContent(docNode.getMsgContent());
                    message.setSuggestList(docNode.getSuggestList());
                    message.setStatus(docNode.getStatus());
                    message.setHtmlUrl(docNode.getHtmlUrl());
                    message.setRichpricurl(docNode.getRichpricurl());
                    message.setQuestion(docNode.getQuestion());
                    message.setDocPattern(docNode.getDocPattern());
                    // The nested node is serialized back to a JSON string because KFMessageBase
                    // takes it as text; when it is absent the field is left unset.
                    if (docNode.getDocNode() != null) {
                        message.setDocNode(KFGsonUtil.beanToJson(docNode.getDocNode()));
                    }
                    callback.onSuccess(message);
                } else {
                    // Server-side rejections reach the caller as a fixed text; the reply's own msg
                    // is not passed on.
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Posts a combined rating of the human agent and the robot to "evaluate". param must be
     * non-null, because every getter is read before the request is built.
     */
    @Override
    public void comment(Object tag, String uid, KFCommentParam param, final StringResultCallBack<CommonModelBase> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("evaluateAdminContent", param.getEvaluateAdminContent());
        // Mode, solve and star values become text by concatenation with an empty string.
        map.put("evaluateAdminMode", param.getEvaluateAdminMode() + "");
        map.put("evaluateAdminSolve", param.getEvaluateAdminSolve() + "");
        map.put("evaluateAdminStar", param.getEvaluateAdminStar() + "");
        map.put("evaluateAdminTag", param.getEvaluateAdminTag());
        map.put("evaluateRobotContent", param.getEvaluateRobotContent());
        map.put("evaluateRobotMode", param.getEvaluateRobotMode() + "");
        map.put("evaluateRobotSolve", param.getEvaluateRobotSolve() + "");
        map.put("evaluateRobotTag", param.getEvaluateRobotTag());

        // This doPost overload takes no tag, as do the calls in out, satisfactionMessage and the
        // log upload in logCollect.
        HttpUtilsTools.doPost(KFBaseUrl.getBaseIp() + "evaluate", map, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                // Transport failures are reported with the localized "kf_try_again" resource
                // string, looked up through the stored context.
                callback.onFailure(e, ResourceUtils.getResString(context, "kf_try_again"));
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode<CommonModelBase> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<CommonModelBase>>() {
                }.getType());
                // Code 200 alone decides success here, so the data passed on may be null.
                if (post != null && 200 == post.getCode()) {
                    callback.onSuccess(post.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Asks the server to connect the user to an agent, chosen by admin id and group id, and passes
     * the KFMessageBase from the reply to the caller.
     */
    @Override
    public void connnect(final Object tag, KFConnCusParam param, final StringResultCallBack<KFMessageBase> callback) {
        final Map<String, String> params = new HashMap<>();
        // Captured before the request for the same reason as in channelInfo: only the local
        // failure log uses it.
        final String stackTrace = Log.getStackTraceString(new Throwable());
        params.put("adminId", param.getAdminId());
        params.put("groupId", param.getGroupId());
        params.put("userId", param.getUserId());
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "connect", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(final String info) {
                KFBaseCode<KFMessageBase> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<KFMessageBase>>() {
                }.getType());
                if (post != null && 200 == post.getCode()) {
                    callback.onSuccess(post.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                HashMap<String, String> stErrorParams = new HashMap<>();
                // Transport failures are logged twice, once to the local log with URL, parameters
                // and trace and once through LogUtils.i. They are then reported with a fixed
                // no-network text.
                stErrorParams.put("接口异常", "请求url-->" + KFBaseUrl.getBaseIp() + "connect" + "  " + "请求参数-->" + params + "  " + "请求异常信息: --> " + message + "------" + e.getMessage() + "调用过程 -->" + stackTrace);
                LogUtils.i2Local(context, stErrorParams, "请求异常");
                LogUtils.i(getTag() + message, e);
                String respCustomerNet = "当前网络不可用，请检查您的网络设置";
                callback.onFailure(e, respCustomerNet);
            }
        });
    }

    /**
     * Deletes the user's stored history through "deleteHistoryRecords". Note that the form key is
     * "uid" here, not the "userId" used by most other calls.
     */
    @Override
    public void deleteHisMsg(final Object tag, String uid, final StringResultCallBack<CommonModelBase> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "deleteHistoryRecords", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                LogUtils.i("deleteHisMsg---" + info);
                BaseCode<CommonModelBase> rs = GsonUtil.jsonToCommonModel(info);
                // Only the presence of data is checked, not the code, so any parsed reply that
                // carries data counts as success.
                if (rs != null && rs.getData() != null) {
                    callback.onSuccess(rs.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Loads help-center categories for an app. This call and the two help-document calls use
     * ".action" paths and the BaseCode convention. Both transport and server failures return the
     * same "kf_try_again" text.
     */
    @Override
    public void getCategoryList(Object tag, String appId, final StringResultCallBack<List<KFCategoryModel>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "getCategoryList.action", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, ResourceUtils.getResString(context, "kf_try_again"));
            }

            @Override
            public void onSuccess(String info) {
                LogUtils.i("getCategoryList---" + info);
                BaseCode<List<KFCategoryModel>> rs = GsonUtil.jsonToStCategoryModelResult(info);
                // Writing "1".equals(...) keeps a null code from throwing. A code such as "0", or
                // a null code, fails, as does a "1" reply without data.
                if (rs != null && "1".equals(rs.getCode()) && rs.getData() != null) {
                    callback.onSuccess(rs.getData());
                } else {
                    callback.onFailure(new Exception(), ResourceUtils.getResString(context, "kf_try_again"));
                }
            }
        });
    }

    /**
     * Lists the documents of one category; the flow matches getCategoryList, with categoryId added
     * to the form.
     */
    @Override
    public void getHelpDocByCategoryId(Object tag, String appId, String categoryId, final StringResultCallBack<List<KFDocModel>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("categoryId", categoryId);
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "getHelpDocByCategoryId.action", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, ResourceUtils.getResString(context, "kf_try_again"));
            }

            @Override
            public void onSuccess(String info) {
                LogUtils.i("getHelpDocByCategoryId---" + info);
                BaseCode<List<KFDocModel>> rs = GsonUtil.jsonToStDocModelResult(info);
                if (rs != null && "1".equals(rs.getCode()) && rs.getData() != null) {
                    callback.onSuccess(rs.getData());
                } else {
                    callback.onFailure(new Exception(), ResourceUtils.getResString(context, "kf_try_again"));
                }
            }
        });
    }

    /**
     * Fetches one help document by id; success and failure rules match getCategoryList.
     */
    @Override
    public void getHelpDocByDocId(Object tag, String appId, String docId, final StringResultCallBack<KFHelpDocModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("docId", docId);
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "getHelpDocByDocId.action", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, ResourceUtils.getResString(context, "kf_try_again"));
            }

            @Override
            public void onSuccess(String info) {
                LogUtils.i("getHelpDocByDocId---" + info);
                BaseCode<KFHelpDocModel> rs = GsonUtil.jsonToStHelpDocModelResult(info);
                if (rs != null && "1".equals(rs.getCode()) && rs.getData() != null) {
                    callback.onSuccess(rs.getData());
                } else {
                    callback.onFailure(new Exception(), ResourceUtils.getResString(context, "kf_try_again"));
                }
            }
        });
    }

    /**
     * Requests one page of stored messages, limited by maxTime and pageSize.
     */
    @Override
    public void getHistoryMsg(Object tag, long maxTime, int pageSize, String userId, int cleanHtmlTag, final StringResultCallBack<List<KFMessageBase>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("maxTime", maxTime + "");
        // Numbers are sent as decimal text, so maxTime 12345 and pageSize 20 become the strings
        // "12345" and "20"; cleanHtmlTag is sent the same way.
        map.put("pageSize", pageSize + "");
        map.put("userId", userId);
        map.put("cleanHtmlTag", cleanHtmlTag + "");
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "getHistoryMsg", map, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                callback.onFailure(e, "网络错误");
            }

            @Override
            public void onSuccess(String info) {
                KFBaseListCode<KFMessageBase> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseListCode<KFMessageBase>>() {
                }.getType());
                // A code-200 KFBaseListCode hands its list to the caller; with null data neither
                // callback runs, and a rejected reply forwards the server's msg, or "" when
                // parsing gave null.
                if (post != null && 200 == post.getCode()) {
                    if (post.getData() != null) {
                        callback.onSuccess(post.getData());
                    }
                } else {
                    callback.onFailure(new IllegalArgumentException(), post != null ? post.getMsg() : "");
                }
            }
        });
    }

    /**
     * Fetches the robots a user can switch between from "getRobotSwitchList.action".
     */
    @Override
    public void getRobotSwitchList(Object tag, String uid, final StringResultCallBack<List<KFRobot>> callback) {
        // A null or empty uid returns before any request, and the callback is not called.
        if (TextUtils.isEmpty(uid))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "getRobotSwitchList.action", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                String respCustomerNet = "当前网络不可用，请检查您的网络设置";
                callback.onFailure(e, respCustomerNet);
            }

            @Override
            public void onSuccess(String info) {
                LogUtils.i("getRobotSwitchList---" + info);
                // The reply is parsed straight into a list by GsonUtil, with no envelope code to
                // check.
                List<KFRobot> rs = GsonUtil.jsonToRobotListResult(info);
                // An empty list is treated as failure, with an IllegalStateException and an empty
                // message, so onSuccess only ever receives at least one robot.
                if (rs != null && rs.size() > 0) {
                    callback.onSuccess(rs);
                } else {
                    String respCustomerNet = "";
                    callback.onFailure(new IllegalStateException(), respCustomerNet);
                }
            }
        });
    }

    /**
     * Fetches the messages of one session; reply handling is the same as in getHistoryMsg.
     */
    @Override
    public void getSessionMsg(Object tag, String sessionId, String userId, int cleanHtmlTag, final StringResultCallBack<List<KFMessageBase>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("userId", userId);
        params.put("cleanHtmlTag", cleanHtmlTag + "");
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "getSessionMsg", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                callback.onFailure(e, "网络错误");
            }

            @Override
            public void onSuccess(String info) {
                KFBaseListCode<KFMessageBase> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseListCode<KFMessageBase>>() {
                }.getType());
                if (post != null && 200 == post.getCode()) {
                    if (post.getData() != null) {
                        callback.onSuccess(post.getData());
                    }
                } else {
                    callback.onFailure(new IllegalArgumentException(), post != null ? post.getMsg() : "");
                }
            }
        });

    }

    /**
     * Registers the visitor described by info and returns the KFInitModel from the reply; info
     * must be non-null, since every field is read before the request.
     */
    @Override
    public void init(final Object tag, Information info, final StringResultCallBack<KFInitModel> callback) {
        final HashMap<String, String> paramMap = new HashMap<>();
        // Captured in the calling method so the local failure log shows where init was called
        // from.
        final String stackTrace = Log.getStackTraceString(new Throwable());
        paramMap.put("channelId", info.getChannelId());
        paramMap.put("email", info.getEmail());
        paramMap.put("params", info.getParams());
        paramMap.put("phone", info.getPhone());
        paramMap.put("pid", info.getPid());
        paramMap.put("userName", info.getUserName());
        paramMap.put("vipLevel", info.getVipLevel() + "");
        paramMap.put("locale", info.getLocale());
        paramMap.put("face", info.getFace());
        // sdkFrom and sdkVersion are fixed values sent on every init.
        paramMap.put("sdkFrom", "1");
        paramMap.put("sdkVersion", "1.1.0");
        paramMap.put("orderId", info.getOrderId());
        paramMap.put("visitPage", info.getVisitPage());
        // Device fields fall back to platform values when info leaves them empty. On a device
        // reporting release "13", terminal becomes "android 13"; phoneModel joins
        // Build.MANUFACTURER and Build.MODEL with a space.
        paramMap.put("terminal", TextUtils.isEmpty(info.getTerminal()) ? "android " + Build.VERSION.RELEASE : info.getTerminal());
        paramMap.put("phoneModel", TextUtils.isEmpty(info.getPhoneModel()) ? Build.MANUFACTURER + " " + Build.MODEL : info.getPhoneModel());
        // An empty appVersion becomes the app name and the version name from CommonUtils, joined
        // by a space.
        paramMap.put("appVersion", TextUtils.isEmpty(info.getAppVersion()) ? CommonUtils.getAppName(context) + " " + CommonUtils.getVersionName(context) : info.getAppVersion());
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "init", paramMap, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                HashMap<String, String> stErrorParams = new HashMap<>();
                stErrorParams.put("接口异常", "请求url-->" + KFBaseUrl.getBaseIp() + "init" + "  " + "请求参数-->" + paramMap + "  " + "请求异常信息: --> " + message + "------" + e.getMessage() + "调用过程 -->" + stackTrace);
                LogUtils.i2Local(context, stErrorParams, "请求异常");
                callback.onFailure(e, "网络错误");
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode<KFInitModel> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<KFInitModel>>() {
                }.getType());
                if (post != null && 200 == post.getCode()) {
                    if (post.getData() != null) {
                        callback.onSuccess(post.getData());
                    }
                } else {
                    callback.onFailure(new IllegalArgumentException(), post != null ? post.getMsg() : "");
                }
            }
        });
    }

    /**
     * Posts the text the user is currently typing to "typing" under the shared tag.
     */
    @Override
    public void input(String content, String userId, final StringResultCallBack<BaseCode> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("msgContent", content);
        params.put("userId", userId);
        HttpUtilsTools.doPost("kf_global_request_cancel_tag", KFBaseUrl.getBaseIp() + "typing", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                LogUtils.i("input---" + info);
                // The parsed BaseCode is passed on without checking its code, so any reply the
                // transport layer delivers counts as success.
                BaseCode rs = KFGsonUtil.jsonToBean(info, BaseCode.class);
                callback.onSuccess(rs);
            }
        });
    }

    /**
     * Stores a titled system message for conversation cid and user uid.
     */
    @Override
    public void insertSysMsg(Object tag, String cid, String uid, String msg, String title, final StringResultCallBack<BaseCode> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("cid", cid);
        params.put("msg", msg);
        params.put("title", title);
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "insertSysMsg", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, ResourceUtils.getResString(context, "kf_try_again"));
            }

            @Override
            public void onSuccess(String info) {
                BaseCode rs = GsonUtil.jsonToBaseCode(info);
                // Success needs the string code "1", and the whole BaseCode is returned rather
                // than its data.
                if (rs != null && "1".equals(rs.getCode())) {
                    callback.onSuccess(rs);
                } else {
                    callback.onFailure(new Exception(), ResourceUtils.getResString(context, "kf_try_again"));
                }
            }
        });
    }

    /**
     * Forwards the caller's map as the form body for "leaveMsg"; a null map sends an empty form.
     */
    @Override
    public void leaveMsg(Object tag, Map paramMap, final StringResultCallBack<KFBaseCode> callback) {
        Map<String, String> params = new HashMap<>();
        if (paramMap != null) {
            // The raw Map is copied without checks, so its keys and values are expected to be
            // strings.
            params.putAll(paramMap);
        }
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "leaveMsg", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                String respCustomerNet = "当前网络不可用，请检查您的网络设置";
                callback.onFailure(e, respCustomerNet);
            }

            @Override
            public void onSuccess(String info) {
                // Parsed into the raw KFBaseCode class. On code 200 the whole envelope, not its
                // data, goes to the caller.
                KFBaseCode post = KFGsonUtil.jsonToBeans(info, KFBaseCode.class);
                if (post != null && 200 == post.getCode()) {
                    callback.onSuccess(post);
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }


    /**
     * Tells the server that the user with this id is leaving, using the untagged doPost.
     */
    @Override
    public void out(String uid, final StringResultCallBack<CommonModelBase> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", uid);
        HttpUtilsTools.doPost(KFBaseUrl.getBaseIp() + "out", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                // Transport failures pass their own message through unchanged.
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode<CommonModelBase> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<CommonModelBase>>() {
                }.getType());
                if (post != null && 200 == post.getCode()) {
                    callback.onSuccess(post.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Submits a ticket built from postParamModel, which must be non-null because every getter is
     * read before the request.
     */
    @Override
    public void postMsg(Object tag, PostParamModel postParamModel, final StringResultCallBack<CommonModelBase> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("templateId", postParamModel.getTemplateId());
        params.put("uid", postParamModel.getUid());
        params.put("partnerId", postParamModel.getPartnerId());
        params.put("ticketContent", postParamModel.getTicketContent());
        params.put("customerEmail", postParamModel.getCustomerEmail());
        params.put("customerPhone", postParamModel.getCustomerPhone());
        params.put("ticketTitle", postParamModel.getTicketTitle());
        params.put("companyId", postParamModel.getCompanyId());
        params.put("fileStr", postParamModel.getFileStr());
        params.put("ticketTypeId", postParamModel.getTicketTypeId());
        params.put("groupId", postParamModel.getGroupId());
        params.put("extendFields", postParamModel.getExtendFields());
        params.put("paramsExtends", postParamModel.getParamsExtends());
        // ticketFrom and customerSource are always sent as the fixed value "4", whatever the model
        // holds.
        params.put("ticketFrom", "4");
        params.put("customerSource", "4");
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "postMsg.action", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                LogUtils.i("postMsg-----" + info);
                BaseCode<CommonModelBase> rs = GsonUtil.jsonToCommonModel(info);
                // Code "1" and non-null data are both required. Any other reply goes to the
                // failure callback.
                if (rs != null && rs.getData() != null && "1".equals(rs.getCode())) {
                    callback.onSuccess(rs.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Asks "questionRecommend.action" for recommended questions for a user.
     */
    @Override
    public void questionRecommend(Object tag, String uid, Map<String, String> margs, final StringResultCallBack<KFQuestionRecommend> callback) {
        // Null or empty margs returns early, with no request and no callback.
        if (margs == null || margs.size() == 0) {
            return;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // margs is not sent as separate form fields. GsonUtil.map2Json turns the whole map into a
        // single text value.
        map.put("margs", GsonUtil.map2Json(margs));
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "questionRecommend.action", map, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                String msg = "当前网络不可用，请检查您的网络设置";
                callback.onFailure(e, msg);
            }

            @Override
            public void onSuccess(String info) {
                LogUtils.i("questionRecommend---" + info);
                BaseCode<KFQuestionRecommend> rs = GsonUtil.jsonToQRResult(info);
                if (rs != null && "1".equals(rs.getCode()) && rs.getData() != null) {
                    callback.onSuccess(rs.getData());
                } else {
                    // Any rejected or unparsed reply fails with an IllegalStateException and an
                    // empty message.
                    callback.onFailure(new IllegalStateException(), "");
                }
            }
        });
    }

    /**
     * Records whether a robot answer, identified by message, conversation and document, was
     * useful.
     */
    @Override
    public void rbAnswerComment(Object tag, String msgId, String uid, String cid, String robotFlag, String docId, String docName, boolean status, final StringResultCallBack<CommonModelBase> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("msgId", msgId);
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("robotFlag", robotFlag);
        map.put("docId", docId);
        map.put("docName", docName);
        // The boolean is sent as "1" for true and "-1" for false, so this call never sends "0".
        map.put("status", status ? "1" : "-1");
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "rbAnswerComment.action", map, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                LogUtils.i("rbAnswerComment-----" + info);
                BaseCode<CommonModelBase> rs = GsonUtil.jsonToCommonModel(info);
                if (rs != null && "1".equals(rs.getCode()) && rs.getData() != null) {
                    callback.onSuccess(rs.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Asks "robotTips" for suggestions for partial question text.
     */
    @Override
    public void robotGuess(Object tag, String uid, String robotId, String robotGuess, final StringResultCallBack<List<KFRobotGuess>> callback) {
        Map<String, String> map = new HashMap<>();
        // Parameter names differ from the form keys: uid is sent as userId, robotGuess as question
        // and robotId as robotNo.
        map.put("userId", uid);
        map.put("question", robotGuess);
        map.put("robotNo", robotId);
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "robotTips", map, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                String msg = "当前网络不可用，请检查您的网络设置";
                callback.onFailure(e, msg);
            }

            @Override
            public void onSuccess(String info) {
                KFBaseListCode<KFRobotGuess> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseListCode<KFRobotGuess>>() {
                }.getType());
                // List handling matches getHistoryMsg: null data under code 200 calls neither
                // callback.
                if (post != null && 200 == post.getCode()) {
                    if (post.getData() != null) {
                        callback.onSuccess(post.getData());
                    }
                } else {
                    callback.onFailure(new IllegalArgumentException(), post != null ? post.getMsg() : "");
                }
            }
        });
    }

    /**
     * Loads evaluation settings for a tenant and group from "getEvaluateInfo". It takes a
     * ResultCallBack rather than a StringResultCallBack.
     */
    @Override
    public void satisfactionMessage(String tanentId, String groupId, final ResultCallBack<SatisfactionSet> callback) {
        Map<String, String> map = new HashMap<>();
        // The parameter tanentId is sent under the key "tenantId".
        map.put("tenantId", tanentId);
        map.put("groupId", groupId);
        HttpUtilsTools.doPost(KFBaseUrl.getBaseIp() + "getEvaluateInfo", map, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(message, e);
                callback.onFailure(e, "网络错误");
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode<SatisfactionSet> rs = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<SatisfactionSet>>() {
                }.getType());
                if (rs != null && 200 == rs.getCode()) {
                    callback.onSuccess(rs.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Sends a card: the model is serialized to JSON as msgContent and posted to "sendMsg" with the
     * fixed msgType 9.
     */
    @Override
    public void sendCardMsg(CardModel model, String uid, final StringResultCallBack<CommonModelBase> callback) {
        // A null model returns before any request and without calling the callback, as in the
        // other two card senders.
        if (model == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("msgContent", KFGsonUtil.beanToJson(model));
        params.put("userId", uid);
        params.put("msgType", 9 + "");
        HttpUtilsTools.doPost("kf_global_request_cancel_tag", KFBaseUrl.getBaseIp() + "sendMsg", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode<CommonModelBase> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<CommonModelBase>>() {
                }.getType());
                if (post != null && 200 == post.getCode()) {
                    callback.onSuccess(post.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Uploads a file for the user and returns the parsed KFFileModel through the callback.
     */
    @Override
    public void sendFile(String uid, final String filePath, final ResultCallBack<KFFileModel> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        // The size is read once before the upload and reused in every progress report; File.length
        // gives 0 for a path that does not exist.
        final long size = new File(filePath).length();
        // Unlike addUploadFileTask, this wires progress, failure and the parsed reply into one
        // callback.
        HttpUtilsTools.uploadFile("kf_global_request_cancel_tag", KFBaseUrl.getBaseIp() + "upload", map, filePath, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {
                // Each progress step is reported together with the total size read before the
                // upload.
                callback.onLoading(size, progress, true);
            }


            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode<KFFileModel> kfBaseCode = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<KFFileModel>>() {
                }.getType());
                if (kfBaseCode != null && 200 == kfBaseCode.getCode()) {
                    callback.onSuccess(kfBaseCode.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Sends a message to the agent through "sendMsg". Unlike the card senders, msgType comes from
     * the caller.
     */
    @Override
    public void sendMsgToCoutom(String msg, String uid, String fileName, int len, String msgType, final StringResultCallBack<CommonModelBase> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("msgContent", msg);
        params.put("userId", uid);
        params.put("fileName", fileName);
        // fileName and audioDuration are sent on every call; len becomes decimal text, so 15 is
        // sent as "15".
        params.put("audioDuration", len + "");
        params.put("msgType", msgType);
        HttpUtilsTools.doPost("kf_global_request_cancel_tag", KFBaseUrl.getBaseIp() + "sendMsg", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode<CommonModelBase> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<CommonModelBase>>() {
                }.getType());
                if (post != null && 200 == post.getCode()) {
                    callback.onSuccess(post.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Order-card sender; it follows the same path as the CardModel sendCardMsg, with the fixed
     * msgType 8.
     */
    @Override
    public void sendOrderCardMsg(OrderCardContentModel model, String uid, final StringResultCallBack<CommonModelBase> callback) {
        if (model == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("msgContent", KFGsonUtil.beanToJson(model));
        params.put("userId", uid);
        params.put("msgType", 8 + "");
        HttpUtilsTools.doPost("kf_global_request_cancel_tag", KFBaseUrl.getBaseIp() + "sendMsg", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode<CommonModelBase> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<CommonModelBase>>() {
                }.getType());
                if (post != null && 200 == post.getCode()) {
                    callback.onSuccess(post.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Uploads a recorded voice file to the robot with the fixed msgType "5" and its duration, and
     * returns the robot's KFMessage reply.
     */
    @Override
    public void sendVoiceToRobot(final String filePath, String uid, int audioDuration, final ResultCallBack<KFMessage> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", uid);
        params.put("msgType", "5");
        params.put("audioDuration", audioDuration + "");
        // As in sendFile, progress is reported against the file size read before the upload
        // starts.
        final long size = new File(filePath).length();
        HttpUtilsTools.uploadFile("kf_global_request_cancel_tag", KFBaseUrl.getBaseIp() + "sendVoiceToRobot.action", params, filePath, new HttpUtils.ResponseCallback() {

            @Override
            public void onProgress(int progress) {
                callback.onLoading(size, progress, true);
            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode<KFMessage> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<KFMessage>>() {
                }.getType());
                if (post != null && 200 == post.getCode()) {
                    callback.onSuccess(post.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Posts the caller's map to "submitUserForm"; the null handling, map copy and reply handling
     * match leaveMsg.
     */
    @Override
    public void submitForm(Object tag, Map paramMap, final StringResultCallBack<KFBaseCode> callback) {

        Map<String, String> params = new HashMap<>();
        if (paramMap != null) {
            params.putAll(paramMap);
        }
        HttpUtilsTools.doPost(tag, KFBaseUrl.getBaseIp() + "submitUserForm", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                String respCustomerNet = "当前网络不可用，请检查您的网络设置";
                callback.onFailure(e, respCustomerNet);
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode post = KFGsonUtil.jsonToBeans(info, KFBaseCode.class);
                if (post != null && 200 == post.getCode()) {
                    callback.onSuccess(post);
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Supplies the log prefix. No separator is added, so a failure message "timeout" is logged as
     * "KFApiImpltimeout".
     */
    private static String getTag() {
        return TAG;
    }

    /**
     * Hands the failure call to the Delivery of the HttpUtils singleton as a Runnable. The
     * callback therefore runs when that delivery runs it, not inside this call.
     */
    private void postFailure(final Exception e, final String message, final StringResultCallBack callback) {
        HttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e, message);

            }
        });
    }

    /**
     * Counterpart of postFailure for results. The result travels as an Object through the raw
     * StringResultCallBack, so its type is not checked at compile time.
     */
    private void postSuccess(final Object result, final StringResultCallBack callback) {
        HttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * ConsultingContent overload of sendCardMsg. It differs from the CardModel version only in the
     * model type and the fixed msgType 7.
     */
    @Override
    public void sendCardMsg(ConsultingContent model, String uid, final StringResultCallBack<CommonModelBase> callback) {
        if (model == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("msgContent", KFGsonUtil.beanToJson(model));
        params.put("userId", uid);
        params.put("msgType", 7 + "");
        HttpUtilsTools.doPost("kf_global_request_cancel_tag", KFBaseUrl.getBaseIp() + "sendMsg", params, new HttpUtils.ResponseCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(Exception e, String message, int status) {
                LogUtils.i(getTag() + message, e);
                callback.onFailure(e, message);
            }

            @Override
            public void onSuccess(String info) {
                KFBaseCode<CommonModelBase> post = KFGsonUtil.jsonToBeans(info, new TypeToken<KFBaseCode<CommonModelBase>>() {
                }.getType());
                if (post != null && 200 == post.getCode()) {
                    callback.onSuccess(post.getData());
                } else {
                    callback.onFailure(new Exception(), "服务器错误");
                }
            }
        });
    }

    /**
     * Builds an instance without a context; connChannel then returns at once because of its null
     * check.
     */
    private KFApiImpl() {
    }

    /**
     * Starts KFTCPServer with the user id and poll id as extras. It then saves both under the same
     * keys in shared preferences, so reconnectChannel can start the service again later.
     */
    @Override
    public void connChannel(String uid, String pollId) {
        // A null context or an empty uid returns without starting anything; an empty pollId is
        // still passed on.
        if (context == null || TextUtils.isEmpty(uid)) {
            return;
        }
        Intent intent = new Intent(context, KFTCPServer.class);
        intent.putExtra("kf_uid_chat", uid);
        intent.putExtra("kf_pollId", pollId);
        StServiceUtils.safeStartService(context, intent);
        // The saves come after the start call and overwrite earlier values, so a later reconnect
        // uses the most recent pair.
        SharedPreferencesUtil.saveStringData(context, "kf_uid_chat", uid);
        SharedPreferencesUtil.saveStringData(context, "kf_pollId", pollId);
    }

    /**
     * Sends the local broadcast "kf_chat_disconnchannel" first and then stops KFTCPServer.
     */
    @Override
    public void disconnChannel() {
        // The saved uid and pollId stay in shared preferences, so reconnectChannel can start the
        // service again with them.
        CommonUtils.sendLocalBroadcast(context, new Intent("kf_chat_disconnchannel"));
        context.stopService(new Intent(context, KFTCPServer.class));
    }

    /**
     * Uploads collected log text. The logs are read in AsyncTask.doInBackground, and the request
     * is built and posted in onPostExecute. The method lock covers only starting the task, not the
     * upload.
     */
    @Override
    public synchronized void logCollect(final Context context, final String appKey) {

        // The context parameter shadows the field, so the flag check and the version name use the
        // caller's context. A false or missing flag, or an empty appKey, skips everything.
        if (!SharedPreferencesUtil.getBooleanData(context, "kf_config_req_collectFlag", false) || TextUtils.isEmpty(appKey)) {
            return;
        }
        try {
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    try {
                        return LogUtils.getLogContent();
                    } catch (Exception e) {
                        // If reading fails, the log is cleared and null is returned, which
                        // onPostExecute treats as nothing to send.
                        LogUtils.clearAllLog();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    try {
                        // Empty or null content ends here, with no request and no clearing.
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        Map<String, String> mapParams = new HashMap<>();
                        mapParams.put("appKey", appKey);
                        mapParams.put("appVersion", CommonUtils.getVersionName(context));
                        mapParams.put("items", result);
                        // This sdkVersion text is not the same string as the "1.1.0" that init
                        // sends.
                        mapParams.put("sdkVersion", "kf_sdk_v1.1.0");
                        mapParams.put("mobilemodels", Build.MODEL);
                        mapParams.put("systemVersion", "" + Build.VERSION.SDK_INT);
                        mapParams.put("from", "2");

                        // The fields are first flattened into one string by GsonUtil.map2Str and
                        // sent as the single form field "data".
                        Map<String, String> params = new HashMap<>();
                        params.put("data", GsonUtil.map2Str(mapParams));

                        HttpUtilsTools.doPost(KFBaseUrl.getBaseIp() + "collect.action", params, new HttpUtils.ResponseCallback() {
                            @Override
                            public void onProgress(int progress) {

                            }

                            // A failed upload leaves the log in place, so the same content is sent
                            // again on a later call.
                            @Override
                            public void onFailure(Exception e, String message, int status) {
                            }

                            @Override
                            public void onSuccess(String info) {
                                // Clearing only after a successful reply keeps the content until
                                // it has been delivered.
                                LogUtils.clearAllLog();
                            }
                        });
                    } catch (Exception e) {
                        // Any exception while building or posting the request clears the log.
                        LogUtils.clearAllLog();
                    }
                }
            }.execute();
        } catch (Exception e) {
            // Catches failures in creating or starting the AsyncTask and clears the log in that
            // case too.
            LogUtils.clearAllLog();
        }
    }

    /**
     * Starts the channel again from the uid and poll id saved by connChannel. If nothing was
     * saved, the empty default uid makes connChannel return without starting the service.
     */
    @Override
    public void reconnectChannel() {
        connChannel(SharedPreferencesUtil.getStringData(context, "kf_uid_chat", ""), SharedPreferencesUtil.getStringData(context, "kf_pollId", ""));
    }
}
