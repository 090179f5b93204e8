/*
 * Abstract base for a chat screen that sends user input either to a robot endpoint (mode 301) or
 * to a human-agent endpoint (mode 302), then turns most results into android.os.Message objects
 * posted on a Handler the caller supplies. A subclass reads those message codes (601, 602, 613,
 * 800, 802, 1602, 2000, 2001) and applies them to the KFMsgAdapter through the update* helpers at
 * the end of the class. Lifecycle callbacks, network callbacks and three java.util.Timer jobs all
 * read and write the same fields: customerState, current_client_model, initModel, info,
 * isAboveZero and the counters. The timers are a per-second agent-silence counter, a per-second
 * user-silence counter and a periodic push of the text being typed. Most methods dereference
 * initModel and info without a null check, so both must be set first, and onActivityCreated must
 * run before onResume or onPause.
 */
package com.quanetix.chat.conversation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quanetix.chat.KFApi;
import com.quanetix.chat.activity.KFQueryFromActivity;
import com.quanetix.chat.activity.WebViewActivity;
import com.quanetix.chat.adapter.KFMsgAdapter;
import com.quanetix.chat.api.ResultCallBack;
import com.quanetix.chat.api.enumtype.CustomerState;
import com.quanetix.chat.api.kfmodel.KFFileModel;
import com.quanetix.chat.api.kfmodel.KFMessageBase;
import com.quanetix.chat.api.kfmodel.KFRobotGuideModel;
import com.quanetix.chat.api.model.BaseCode;
import com.quanetix.chat.api.model.CardModel;
import com.quanetix.chat.api.model.CommonModelBase;
import com.quanetix.chat.api.model.ConsultingContent;
import com.quanetix.chat.api.model.Information;
import com.quanetix.chat.api.model.KFInitModeBase;
import com.quanetix.chat.api.model.KFMessage;
import com.quanetix.chat.api.model.KFQueryFormModel;
import com.quanetix.chat.api.model.OrderCardContentModel;
import com.quanetix.chat.api.model.Suggestions;
import com.quanetix.chat.camera.util.FileUtil;
import com.quanetix.chat.core.channel.KFMsgManager;
import com.quanetix.chat.core.http.callback.StringResultCallBack;
import com.quanetix.chat.fragment.KFBaseFragment;
import com.quanetix.chat.gson.KFGsonUtil;
import com.google.gson.reflect.TypeToken;
import com.quanetix.chat.listener.NewHyperlinkListener;
import com.quanetix.chat.notchlib.INotchScreen;
import com.quanetix.chat.notchlib.NotchScreenManager;
import com.quanetix.chat.utils.ChatUtils;
import com.quanetix.chat.utils.CommonUtils;
import com.quanetix.chat.utils.FileOpenHelper;
import com.quanetix.chat.utils.KFOption;
import com.quanetix.chat.utils.LogUtils;
import com.quanetix.chat.utils.MD5Util;
import com.quanetix.chat.utils.NotificationUtils;
import com.quanetix.chat.utils.ResourceUtils;
import com.quanetix.chat.utils.SharedPreferencesUtil;
import com.quanetix.chat.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements SensorEventListener so the fragment itself is registered for the proximity sensor in
 * onResume and unregistered in onPause.
 */
public abstract class KFChatBaseFragment extends KFBaseFragment implements SensorEventListener {
    // 更新语音大小
    protected static final int UPDATE_VOICE = 1;
    // 更新输入文字View
    protected static final int UPDATE_TEXT = 1;
    // 取消语音录制样式
    protected static final int CANCEL_VOICE = 2;
    /**
     * SEND_VOICE and SEND_TEXT are both 0, UPDATE_VOICE and UPDATE_TEXT are both 1, and
     * CANCEL_VOICE and UPDATE_TEXT_VOICE are both 2, so two constants with one value can never be
     * case labels of the same switch.
     */
    protected static final int SEND_VOICE = 0;
    protected static final int SEND_TEXT = 0;
    // 同时改变输入文字View样式和录制语音大小
    protected static final int UPDATE_TEXT_VOICE = 2;
    /**
     * Set in onActivityCreated, so clearCache, remindRobotMessage, onResume and the timeout tips,
     * which all use it, get null before that callback.
     */
    protected Context mAppContext;
    protected String currentUserName;// 当前用户
    /**
     * 301 selects the robot branch and 302 the human-agent branch in sendMessageWithLogic and
     * sendVoice, and any other value makes both of them do nothing. sendHttpRobotMessage switches
     * it to 302 when the server answers with status 2.
     */
    protected int current_client_model = 301;
    protected KFMsgAdapter messageAdapter;
    /**
     * Starts Offline. onResume reconnects the channel only for Online or Queuing, and the typing
     * push and the timers need Online.
     */
    protected CustomerState customerState = CustomerState.Offline;
    protected Information info;// 用户信息的model

    /**
     * Used as the sender face of both timeout tips and stays empty until setAdminFace is called.
     */
    private String adminFace = "";
    /**
     * Every assignment in this class sets it to true, after a successful send, a robot reply or a
     * queued upload.
     */
    protected boolean isAboveZero = false;// 本次会话中是否有发生过对话
    /**
     * Counts calls to remindRobotMessage that had an initModel, and the greeting and the guide are
     * built only when the count is exactly 1.
     */
    protected int remindRobotMessageTimes = 0;

    protected KFInitModeBase initModel;// 后台返回的用户设置数据的model
    private boolean isQueryFroming = false;
    /**
     * Latch that makes requestQueryFrom offer the pre-chat form at most once. It is set before the
     * isActive check, so even a call made while detached uses it up.
     */
    protected boolean isHasRequestQueryFrom = false;

    protected Timer timerCustom;
    private Timer timerUserInfo;
    protected TimerTask taskCustom;
    private TimerTask taskUserInfo;
    /**
     * Cleared by stopCustomTimeTask and also on the tick where the agent-timeout tip is built.
     */
    protected boolean customTimeTask = false;
    protected boolean userInfoTimeTask = false;
    /**
     * Guards against a second agent timer. restartMyTimeTask and setTimeTaskMethod skip the
     * restart while it is true, so the running count is not reset by every new message.
     */
    protected boolean is_startCustomTimerTask = false;

    /**
     * Seconds counted by the user timer, compared with getUserTimeoutTime() * 60, and set back to
     * 0 by stopUserInfoTimeTask.
     */
    protected int noReplyTimeUserInfo = 0;// 用户无应答状态
    public int paseReplyTimeUserInfo = 0;
    /**
     * When it equals 1, neither startCustomTimeTask nor startUserInfoTimeTask creates a timer.
     */
    protected int isChatLock = 0;
    /**
     * Seconds counted by the agent timer, compared with getAdminTimeoutTime() * 60, and set back
     * to 0 by stopCustomTimeTask.
     */
    protected int noReplyTimeCustoms = 0;// 客服无应答状态
    public int paseReplyTimeCustoms = 0;

    protected boolean isRemindTicketInfo;// 是否提示过留言成功消息
    /**
     * Counts agent-timeout tips already posted. When initModel.isServiceOutCountRule() is true, a
     * count of 1 or more stops startCustomTimeTask from scheduling again.
     */
    protected int serviceOutTimeTipCount = 0;// 给访客提示客服超时的次数

    /**
     * Timer for the typing push, created by startInputListener and cancelled by stopInputListener.
     */
    private Timer inputtingListener = null;// 输入监听
    /**
     * True while a kfApi.input call is in flight, so a slow reply is never overlapped by the next
     * tick; both callbacks clear it.
     */
    private boolean isSendInput = false;
    /**
     * Last text pushed, so an unchanged input box sends nothing on the next tick.
     */
    private String lastInputStr = "";
    private TimerTask inputTimerTask = null;

    /**
     * Passes itemId 0. That overload then calls the six-argument form with a null agent name and
     * face and isConnectNow true.
     */
    public void connectCustomerService(String groupId, String groupName) {
        connectCustomerService(groupId, groupName, 0);
    }

    public void connectCustomerService(String groupId, String groupName, String stName, String stFace, boolean isConnectNow) {
        connectCustomerService(groupId, groupName, stName, stFace, isConnectNow, 0);
    }

    /**
     * Empty here. All four other overloads end in this one, so it is the single method a subclass
     * overrides to really connect.
     */
    public void connectCustomerService(String groupId, String groupName, String stName, String stFace, boolean isConnectNow, int itemId) {
    }

    public void connectCustomerService(String groupId, String groupName, boolean isFlag) {
        connectCustomerService(groupId, groupName, null, null, isFlag, 0);
    }

    public void connectCustomerService(String groupId, String groupName, int itemId) {
        connectCustomerService(groupId, groupName, null, null, true, itemId);
    }

    /**
     * message.obj must be the KFMessageBase that was posted; its id picks the voice row whose
     * in-progress UI the adapter cancels.
     */
    public void cancelUiVoiceMessage(KFMsgAdapter adapter, Message message) {
        KFMessageBase data = (KFMessageBase) message.obj;
        adapter.cancelVoiceUiById(data.getId());
        adapter.notifyDataSetChanged();
    }

    /**
     * Gets the KFMsgManager singleton through the application context and wipes all its stored
     * config.
     */
    public void clearCache() {
        KFMsgManager messageManager = KFMsgManager.getInstance(mAppContext);
        messageManager.clearAllConfig();
    }

    /**
     * Hook with no body here. The send paths call it with sourceType 1 when the server status is
     * not "1", and the robot paths call it with 4 when the reply status is 0.
     */
    public void customerServiceOffline(KFInitModeBase initModel, int sourceType) {
    }

    @Override
    public void displayInNotch(final View viewSetPadding) {
        // Needs the same two switch marks (1 and 4) that make onActivityCreated put the window in
        // notch mode and full screen.
        if (KFApi.getSwitchMarkStatus(1) && KFApi.getSwitchMarkStatus(4) && viewSetPadding != null) {
            NotchScreenManager.getInstance().getNotchInfo(getActivity(), new INotchScreen.NotchScreenCallback() {
                @Override
                public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                    if (notchScreenInfo.hasNotch) {
                        // Runs once per notch rectangle, so a screen reporting two rectangles
                        // adjusts the view twice.
                        for (Rect rect : notchScreenInfo.notchRects) {
                            ViewGroup.MarginLayoutParams layoutParams;
                            if (viewSetPadding instanceof WebView && viewSetPadding.getParent() instanceof LinearLayout) {
                                layoutParams = (LinearLayout.LayoutParams) viewSetPadding.getLayoutParams();
                                // rect.right is clamped to 110 and then 14 is added. For example,
                                // rect.right 80 gives margins of 94, and rect.right 150 gives 124.
                                if (rect.right > 110) {
                                    ((LinearLayout.LayoutParams) layoutParams).rightMargin = 110 + 14;
                                } else {
                                    ((LinearLayout.LayoutParams) layoutParams).rightMargin = rect.right + 14;
                                }
                                // The left margin is taken from rect.right as well, so both sides
                                // get the same inset whichever edge the notch is on.
                                if (rect.right > 110) {
                                    ((LinearLayout.LayoutParams) layoutParams).leftMargin = 110 + 14;
                                } else {
                                    ((LinearLayout.LayoutParams) layoutParams).leftMargin = rect.right + 14;
                                }
                            } else if (viewSetPadding instanceof WebView && viewSetPadding.getParent() instanceof RelativeLayout) {
                                // Same clamp as the LinearLayout branch, applied through
                                // RelativeLayout.LayoutParams because the parent decides which
                                // params class the view carries.
                                layoutParams = (RelativeLayout.LayoutParams) viewSetPadding.getLayoutParams();
                                if (rect.right > 110) {
                                    ((RelativeLayout.LayoutParams) layoutParams).rightMargin = 110 + 14;
                                } else {
                                    ((RelativeLayout.LayoutParams) layoutParams).rightMargin = rect.right + 14;
                                }
                                if (rect.right > 110) {
                                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin = 110 + 14;
                                } else {
                                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin = rect.right + 14;
                                }
                            } else {
                                // Any view that is not a WebView inside a LinearLayout or
                                // RelativeLayout gets padding instead. The padding is added to the
                                // current padding, so every call and every rectangle adds the
                                // clamped width again, for example 0 + min(rect.right, 110) on
                                // each side.
                                viewSetPadding.setPadding(
                                        viewSetPadding.getPaddingLeft() + (rect.right > 110 ? 110 : rect.right),
                                        viewSetPadding.getPaddingTop(),
                                        viewSetPadding.getPaddingRight() + (rect.right > 110 ? 110 : rect.right),
                                        viewSetPadding.getPaddingBottom());
                                // Skips setLayoutParams, because this branch changed padding and
                                // no layout params were fetched.
                                continue;
                            }
                            // Setting the params back is what makes the changed margins take
                            // effect in the layout.
                            viewSetPadding.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                        }
                    }
                }
            });
        }
    }

    public void finish() {
        // Closes the host activity only while the fragment is attached; otherwise the call does
        // nothing.
        if (isActive() && getKFActivity() != null)
            getKFActivity().finish();
    }

    public String getAdminFace() {
        return adminFace;
    }

    public abstract String getSendMessageStr();

    public boolean isActive() {
        // Every network callback below returns early when this is false, so a reply that arrives
        // after the fragment detaches never touches the adapter or the Handler.
        return isAdded();
    }

    public boolean isUserBlack() {
        // The flag is a string compared with "1", and a null initModel counts as not blacklisted.
        return initModel != null && "1".equals(initModel.getIsblack());
    }

    private void initAudioManager() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        _sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (_sensorManager != null) {
            // mProximiny stays null when the device has no proximity sensor or the sensor service
            // is unavailable.
            mProximiny = _sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);   //获得传感器的类型
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The application context is kept so the preference, broadcast and notification calls do
        // not depend on the activity.
        mAppContext = getContext().getApplicationContext();
        // Must run here, because onPause and onResume use the managers it assigns.
        initAudioManager();
        if (KFApi.getSwitchMarkStatus(1) && KFApi.getSwitchMarkStatus(4)) {
            NotchScreenManager.getInstance().setDisplayInNotch(getActivity());
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onPause() {
        // The typing push stops before the sensor is released. _sensorManager is dereferenced
        // directly, so onActivityCreated must already have run.
        stopInputListener();
        _sensorManager.unregisterListener(this);//注销传感器监听
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重置输入中...
        if (initModel != null) {
            // The typing push and the channel-check broadcast are only for an Online session in
            // mode 302; any other state leaves them stopped from onPause.
            if (customerState == CustomerState.Online && (current_client_model == 302)) {
                restartInputListener();
                CommonUtils.sendLocalBroadcast(mAppContext, new Intent("kf_chat_check_connchannel"));
            }
        }
        // Clears all chat notifications, since the user is now looking at the conversation.
        NotificationUtils.cancleAllNotification(mAppContext);
        if (customerState == CustomerState.Online || customerState == CustomerState.Queuing) {
            // Reconnects for Online and also Queuing, so a user waiting in the queue keeps
            // receiving messages.
            kfApi.reconnectChannel();
        }
        if (_sensorManager != null) {
            // Uses SENSOR_DELAY_NORMAL, which is enough to switch between ear and speaker.
            _sensorManager.registerListener(this, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);//注册传感器，第一个参数为距离监听器，第二个是传感器类型，第三个是提交数据频率
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            // Any device model whose lower-cased name contains the letters "mi" anywhere skips all
            // switching, so audio stays in whatever mode it had.
            String modelName = android.os.Build.MODEL.toLowerCase();
            float distance = event.values[0];
            if (!modelName.contains("mi")) {
                // A reading equal to the sensor's maximum range means nothing is near, so playback
                // goes to the loudspeaker in MODE_NORMAL.
                if (distance == mProximiny.getMaximumRange()) {
                    audioManager.setSpeakerphoneOn(true);
                    //修改设备的播放模式
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                } else {
                    // Any closer reading routes audio to the earpiece: speaker off, volume keys on
                    // STREAM_VOICE_CALL, and MODE_IN_COMMUNICATION.
                    audioManager.setSpeakerphoneOn(false);
                    if (getKFActivity() != null) {
                        getKFActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                    }
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hook with no body here. remindRobotMessage calls it once, after the greeting and the guide
     * on the first call.
     */
    public void processAutoSendMsg(final Information info) {
    }

    public void remindRobotMessage(Handler messageHandler, KFInitModeBase initModel, Information information) {
        boolean isKFFinished = SharedPreferencesUtil.getBooleanData(mAppContext, "kf_is_exit", false);
        // Returns before the counter is increased, so calls without an initModel do not use up the
        // one-time greeting.
        if (initModel == null) {
            return;
        }
        remindRobotMessageTimes = remindRobotMessageTimes + 1;
        if (remindRobotMessageTimes == 1) {
            if (initModel.getRobotWelcomeMode() == 1) {// 显示和发送友好的提示语
                KFMessageBase model = new KFMessageBase();
                // A locally stored greeting under "kf_robot_hello_word" wins over the server's
                // robotWelcomeMsg.
                String hello = SharedPreferencesUtil.getStringData(mAppContext, "kf_robot_hello_word", "");
                if (!TextUtils.isEmpty(hello) || !TextUtils.isEmpty(initModel.getRobotWelcomeMsg())) {
                    String helloMsg = hello;
                    if (TextUtils.isEmpty(hello)) {
                        helloMsg = initModel.getRobotWelcomeMsg();
                        if (TextUtils.isEmpty(helloMsg)) {
                            return;
                        }
                        // The server text has newlines turned into <br/>, and one leading and one
                        // trailing <br/> are cut. For example, "\nHi\n" becomes "<br/>Hi<br/>" and
                        // then "Hi", while "\n\nHi" keeps one "<br/>" in front.
                        helloMsg = helloMsg.replace("\n", "<br/>");
                        if (helloMsg.startsWith("<br/>")) {
                            helloMsg = helloMsg.substring("<br/>".length(), helloMsg.length());
                        }
                        if (helloMsg.endsWith("<br/>")) {
                            helloMsg = helloMsg.substring(0, helloMsg.length() - "<br/>".length());
                        }
                    }
                    model.setMsgContent(helloMsg);
                    model.setSuggestList(null);
                    model.setMsgType(1);
                    model.setSenderFace(initModel.getRobotLogo());
                    model.setSender(initModel.getRobotName());
                    // Posted as code 602 with sender type "30", using the robot's name and logo.
                    model.setSenderType("30");
                    model.setSenderName(initModel.getRobotName());
                    Message message = messageHandler.obtainMessage();
                    message.what = 602;
                    message.obj = model;
                    messageHandler.sendMessage(message);
                }
            }
            if (1 == initModel.getRobotGuideMode()) {// 默认问题引导...
                KFMessageBase model = new KFMessageBase();
                // This early return in any mode other than 301 also skips processAutoSendMsg, so
                // the hook runs only in robot mode or when guide mode is off.
                if (current_client_model != 301) {
                    return;
                }
                model.setSenderFace(initModel.getRobotLogo());
                model.setGuideGroupFlag(true);
                ArrayList<Suggestions> suggestions = new ArrayList<>();
                List<KFRobotGuideModel> guideList = initModel.getRobotGuideList();
                // A null guide list still posts the guide message, with an empty suggestion list.
                if (guideList != null) {
                    for (int i = 0; i < guideList.size(); i++) {
                        Suggestions suggestion = new Suggestions();
                        suggestion.setQuestion(guideList.get(i).getDocQuestion());
                        suggestion.setDocId(guideList.get(i).getDocId());
                        suggestions.add(suggestion);
                    }
                }
                model.setMsgContent(initModel.getRobotGuideMsg());// 设置默认的引导语
                model.setSuggestList(suggestions);
                model.setSenderName(initModel.getRobotName());// 设置机器人的名字
                // Marked as sender type "27" with setGuideGroupFlag(true) and posted with the same
                // code 602 as the greeting.
                model.setSenderType("27");// 设置默认引导
                Message message = messageHandler.obtainMessage();
                message.what = 602;
                message.obj = model;
                messageHandler.sendMessage(message);
            }
            processAutoSendMsg(information);
        }
    }

    public void requestQueryFrom(String gId, String gName) {
        if (customerState != CustomerState.Queuing && !isHasRequestQueryFrom) {
            isHasRequestQueryFrom = true;///防止多次询前表单
            // When the fragment is detached, nothing happens at all, neither the form nor a
            // connection, and the latch is already set.
            if (!isActive()) {
                return;
            }
            if (initModel.getUserFormMode() == 1) {// 询前表单功能开启
                if (!TextUtils.isEmpty(initModel.getUserFormConfig())) {
                    KFQueryFormModel queryModel = (KFQueryFormModel) KFGsonUtil.jsonToBeans(initModel.getUserFormConfig(), new TypeToken<KFQueryFormModel>() {
                    }.getType());
                    // The form is skipped and the user connects directly only when the parsed
                    // config has formModal 0 and the server reports the form already committed
                    // (userFormIsCommit 1). A config that is empty or fails to parse falls through
                    // to showing the form.
                    if ((queryModel != null && queryModel.getFormModal() == 0 && initModel.getUserFormIsCommit() == 1)) {
                        connectCustomerService(gId, gName);
                        return;
                    }
                }
                Intent it = new Intent(mAppContext, KFQueryFromActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("kf_intent_bundle_data_groupid", gId);
                bundle.putString("kf_intent_bundle_data_groupname", gName);
                bundle.putSerializable("kf_intent_bundle_data_uid", initModel.getUserId());
                bundle.putSerializable("userFormConfig", initModel.getUserFormConfig());
                it.putExtras(bundle);
                // Request code 104. The group id and name travel in the bundle, so whatever
                // handles this result can connect to the chosen group.
                startActivityForResult(it, 104);
            } else {
                connectCustomerService(gId, gName);
            }
        } else {
            connectCustomerService(gId, gName);// 请求加入某一个分组
        }
    }

    public void restartInputListener() {
        // Stopping first makes sure only one input Timer exists, since startInputListener always
        // creates a new one.
        stopInputListener();
        startInputListener();
    }

    public void restartMyTimeTask(Handler handler) {
        // Only an Online session in mode 302 uses the agent-silence timer. The user timer is
        // stopped so the two counters do not run at the same time.
        if (customerState == CustomerState.Online && current_client_model == 302) {
            if (!is_startCustomTimerTask) {
                stopUserInfoTimeTask();
                startCustomTimeTask(handler);
            }
        }
    }

    /**
     * Runs on the Timer thread once per second. The counter starts at 1 on the first tick, and the
     * tip fires only on the tick equal to getAdminTimeoutTime() * 60. For example, 2 minutes fires
     * on tick 120, and a timeout of 0 never fires.
     */
    public void sendHandlerCustomTimeTaskMessage(final Handler handler) {
        noReplyTimeCustoms = noReplyTimeCustoms + 1;
        if (initModel != null && noReplyTimeCustoms == this.initModel.getAdminTimeoutTime() * 60) {
            serviceOutTimeTipCount = serviceOutTimeTipCount + 1;
            KFMessageBase model = new KFMessageBase();
            model.setT(Calendar.getInstance().getTime().getTime() + "");
            // Cleared before the tip text is checked, so it is already false even when no tip text
            // exists and the method returns at 423.
            customTimeTask = false;

            model.setSenderName(currentUserName);
            model.setSenderType("2");
            // A stored "kf_admin_tip_word" wins over the server message. The server message gets
            // the same newline-to-<br/> trimming as the robot greeting.
            String adminTips = SharedPreferencesUtil.getStringData(mAppContext, "kf_admin_tip_word", "");
            if (TextUtils.isEmpty(adminTips)) {
                if (TextUtils.isEmpty(this.initModel.getAdminTimeoutMsg())) {
                    return;
                }
                adminTips = this.initModel.getAdminTimeoutMsg();
                adminTips = adminTips.replace("\n", "<br/>");
                if (adminTips.startsWith("<br/>")) {
                    adminTips = adminTips.substring("<br/>".length(), adminTips.length());
                }
                if (adminTips.endsWith("<br/>")) {
                    adminTips = adminTips.substring(0, adminTips.length() - "<br/>".length());
                }
            }
            model.setMsgContent(adminTips);
            model.setSenderFace(adminFace);
            model.setMsgType(1);
            Message message = handler.obtainMessage();
            // Code 802 with sender type "2", the current user name and the agent's face.
            message.what = 802;
            message.obj = model;
            handler.sendMessage(message);
            LogUtils.i("kf---sendHandlerCustomTimeTaskMessage" + noReplyTimeCustoms);
        }
    }

    public void sendHttpCardMsg(final String timeStr, final Handler handler, final String msgId, final CardModel cardModel) {
        // Posts a message only when the status is "1" and msgId is non-empty. Any other status
        // calls customerServiceOffline(initModel, 1), and an empty msgId posts nothing.
        kfApi.sendCardMsg(cardModel, timeStr, new StringResultCallBack<CommonModelBase>() {
            @Override
            public void onSuccess(CommonModelBase commonModelBase) {
                if (!isActive()) {
                    return;
                }
                if ("1".equals(commonModelBase.getStatus())) {
                    if (!TextUtils.isEmpty(msgId)) {
                        isAboveZero = true;
                        KFMessageBase model = new KFMessageBase();
                        model.setId(msgId);
                        model.setCardModel(cardModel);
                        model.setSenderType("1");
                        model.setSendSuccessState(1);
                        // Message type 9 marks a CardModel card. It is posted as 601 already
                        // marked sent (state 1), with the caller's msgId.
                        model.setMsgType(9);
                        model.setT(Calendar.getInstance().getTime().getTime() + "");
                        Message message = handler.obtainMessage();
                        message.what = 601;
                        message.obj = model;
                        handler.sendMessage(message);
                    }
                } else {
                    customerServiceOffline(initModel, 1);
                }
            }

            @Override
            public void onFailure(Exception exception, String s) {
                if (!isActive()) {
                    return;
                }
                // A failure is only logged, locally and to logcat, so the card keeps whatever send
                // state the UI gave it.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("sendHttpOrderCardMsg", exception.toString() + s);
                LogUtils.i2Local(params, "1");
                LogUtils.i("sendHttpOrderCardMsg error:" + exception.toString());
            }
        });
    }

    public void sendHttpCardMsg(final String timeStr, final Handler handler, final String msgId, final ConsultingContent cardModel) {
        kfApi.sendCardMsg(cardModel, timeStr, new StringResultCallBack<CommonModelBase>() {
            @Override
            public void onSuccess(CommonModelBase commonModelBase) {
                if (!isActive()) {
                    return;
                }
                if ("1".equals(commonModelBase.getStatus())) {
                    if (!TextUtils.isEmpty(msgId)) {
                        isAboveZero = true;
                        KFMessageBase model = new KFMessageBase();
                        model.setId(msgId);
                        model.setConsultingContent(cardModel);
                        model.setSenderType("1");
                        model.setSendSuccessState(1);
                        // Type 7 marks a consulting card, and the text content is whatever
                        // ConsultingContent.toString() returns.
                        model.setMsgType(7);
                        model.setMsgContent(cardModel.toString());
                        model.setT(Calendar.getInstance().getTime().getTime() + "");
                        Message message = handler.obtainMessage();
                        message.what = 601;
                        message.obj = model;
                        handler.sendMessage(message);
                    }
                } else {
                    customerServiceOffline(initModel, 1);
                }
            }

            @Override
            public void onFailure(Exception exception, String s) {
                if (!isActive()) {
                    return;
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("sendHttpCardMsg", exception.toString() + s);
                LogUtils.i2Local(params, "1");
                LogUtils.i("sendHttpCardMsg error:" + exception.toString());
            }
        });
    }

    public void sendHttpCustomServiceMessage(String tempMsgId, final String serviceAdmin, String userId, int visitor, String messageType, final Handler handler, final String msgId) {
        // The server status decides the outcome. "1" with a msgId marks the message sent through
        // 1602, and any other status marks it failed and calls customerServiceOffline(initModel,
        // 1).
        kfApi.sendMsgToCoutom(tempMsgId, serviceAdmin, userId, visitor, messageType, new StringResultCallBack<CommonModelBase>() {

            @Override
            public void onSuccess(CommonModelBase result) {
                if (!isActive()) {
                    return;
                }
                // On every reply, whatever the status, the channel is reconnected through the
                // KFMsgManager's API when the KFTCPServer service is not running.
                if (!CommonUtils.isServiceWork(getKFActivity(), "com.quanetix.chat.core.channel.KFTCPServer")) {
                    KFMsgManager manager = KFMsgManager.getInstance(getKFActivity());
                    KFApi api = manager.getKFApi();
                    api.reconnectChannel();
                }
                if ("1".equals(result.getStatus())) {
                    if (!TextUtils.isEmpty(msgId)) {
                        isAboveZero = true;
                        sendTextMessageToHandler(msgId, null, handler, 1, 1);
                    }
                } else {
                    sendTextMessageToHandler(msgId, null, handler, 0, 1);
                    customerServiceOffline(initModel, 1);
                }
            }

            @Override
            public void onFailure(Exception exception, String s) {
                if (!isActive()) {
                    return;
                }
                // A network failure marks the message failed (state 0) without calling
                // customerServiceOffline.
                sendTextMessageToHandler(msgId, null, handler, 0, 1);
            }
        });
    }

    public void sendHttpOrderCardMsg(final String timeStr, final Handler handler, final String msgId, final OrderCardContentModel orderForm) {
        // Same flow as sendHttpCardMsg, but for order cards, posted as message type 8.
        kfApi.sendOrderCardMsg(orderForm, timeStr, new StringResultCallBack<CommonModelBase>() {
            @Override
            public void onSuccess(CommonModelBase commonModelBase) {
                if (!isActive()) {
                    return;
                }
                if ("1".equals(commonModelBase.getStatus())) {
                    if (!TextUtils.isEmpty(msgId)) {
                        isAboveZero = true;
                        KFMessageBase model = new KFMessageBase();
                        model.setId(msgId);
                        model.setOrderCardContent(orderForm);
                        model.setSenderType("1");
                        model.setSendSuccessState(1);
                        model.setMsgType(8);
                        model.setT(Calendar.getInstance().getTime().getTime() + "");
                        Message message = handler.obtainMessage();
                        message.what = 601;
                        message.obj = model;
                        handler.sendMessage(message);
                    }
                } else {
                    customerServiceOffline(initModel, 1);
                }
            }

            @Override
            public void onFailure(Exception exception, String s) {
                if (!isActive()) {
                    return;
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("sendHttpOrderCardMsg", exception.toString() + s);
                LogUtils.i2Local(params, "1");
                LogUtils.i("sendHttpOrderCardMsg error:" + exception.toString());
            }
        });
    }

    public void sendHttpRobotMessage(String tempMsgId, final String msgContent, String fromIm, String questionDefaltStatus, final Handler msgHandler, final int robotNo, String isAutoItem, String eventContent, String isNativeMsg) {
        // Every value is sent as a string. robotNo is changed with + "", and "cleanHtmlTag"
        // carries isNativeMsg, for which sendMessageWithLogic passes "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("question", msgContent);
        params.put("userId", fromIm);
        params.put("click", questionDefaltStatus);
        params.put("docId", isAutoItem);
        params.put("itemId", eventContent);
        params.put("robotNo", robotNo + "");
        params.put("cleanHtmlTag", isNativeMsg);
        kfApi.chatSendMsgToRoot(params, new StringResultCallBack<KFMessageBase>() {
            @Override
            public void onSuccess(KFMessageBase object) {
                if (!isActive()) {
                    return;
                }
                // Every successful reply first marks the user's temporary message sent (1602,
                // state 1). A later post for the same id replaces that state, because the Handler
                // runs messages in order.
                sendTextMessageToHandler(tempMsgId, null, msgHandler, 1, 1);//第一条返回消息，表明发送成功
                // The robot reply gets its own id from the current milliseconds, separate from
                // tempMsgId, so the adapter adds a new row instead of updating the user's row.
                String msgId = System.currentTimeMillis() + "";
                // Status 2 marks the just-sent message failed, checks the IM connection for
                // info.getPid() and switches to mode 302, so the next send goes to a human agent.
                if (object.getStatus() == 2) {// 如果是属于人工状态，就转人工客服模式，否则可以
                    sendTextMessageToHandler(tempMsgId, null, msgHandler, 0, 1);
                    LogUtils.i("应该是人工状态给机器人发消息拦截,连接通道，修改当前模式为人工模式");
                    KFApi.checkIMConnected(getKFActivity(), info.getPid());
                    current_client_model = 302;
                } else if (object.getStatus() == -1) {
                    LogUtils.i("命中转人工");
                    Intent intent = new Intent();
                    intent.setAction("com.quanetix.sdk.chat.remind.to.customer");
                    CommonUtils.sendLocalBroadcast(getKFActivity(), intent);
                } else if (object.getStatus() == 0) {
                    object.setId(msgId);
                    object.setSenderName(initModel.getRobotName());
                    object.setSender(initModel.getRobotName());
                    object.setSenderFace(initModel.getRobotLogo());
                    object.setSenderType("3");
                    if (messageAdapter != null) {
                        messageAdapter.justAddData(object);
                        messageAdapter.notifyDataSetChanged();
                    }
                    customerServiceOffline(initModel, 4);
                } else {
                    isAboveZero = true;
                    object.setId(msgId);
                    object.setSenderName(initModel.getRobotName());
                    object.setSender(initModel.getRobotName());
                    object.setSenderFace(initModel.getRobotLogo());
                    int type = 3;
                    // A docPattern of 1 shows the reply as type 21 instead of the plain robot type
                    // 3. The visible text is taken from getAnswer().
                    if (object.getDocPattern() == 1) {//知识标题
                        type = 21;
                    }
                    object.setMsgType(type);
                    object.setMsgContent(object.getAnswer());
                    object.setSenderType("3");
                    Message message = msgHandler.obtainMessage();
                    message.what = 602;
                    message.obj = object;
                    msgHandler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Exception exception, String s) {
                if (!isActive()) {
                    return;
                }
                sendTextMessageToHandler(tempMsgId, null, msgHandler, 0, 1);
            }
        });
    }

    /**
     * 发送消息
     */
    public void sendMessageWithLogic(String tempMsgId, String msgContent, KFInitModeBase initModel, Handler msgHandler, int currentModel, int questionDefaltStatus, String isAutoItem, String eventContent) {
        String message = "机器人模式";
        // Mode 301 sends to the robot with the status number turned into a string. Mode 302 sends
        // to the agent endpoint as message type "1". Any other mode returns without sending or
        // logging.
        if (301 == currentModel) {
            sendHttpRobotMessage(tempMsgId, msgContent, initModel.getUserId(), questionDefaltStatus + "", msgHandler, initModel.getRobotNo(), isAutoItem, eventContent, "1");
            message = "机器人模式";
        } else if (302 == currentModel) {
            sendHttpCustomServiceMessage(msgContent, initModel.getUserId(), "", 0, "1", msgHandler, tempMsgId);
            message = "客服模式";
        } else {
            return;
        }
        LogUtils.i(message);
    }

    public void sendMsg(String content) {
    }

    public void sendNewMsgToHandler(KFMessageBase msg, Handler handler, int status) {
        // A null message is ignored. Otherwise the given object is changed in place, its send
        // state set to status, and posted as 601.
        if (msg == null) {
            return;
        }
        Message message = handler.obtainMessage();
        msg.setSendSuccessState(status);
        message.what = 601;
        message.obj = msg;
        handler.sendMessage(message);
    }

    public void sendTextMessageToHandler(String tempMsgId, String sendContent, Handler msgHandler, int sendState, int code) {
        KFMessageBase model = new KFMessageBase();
        model.setId(tempMsgId);
        if (!TextUtils.isEmpty(sendContent)) {
            // "&" is escaped first so the entities added for < and > are not escaped twice. A
            // typed "<br/>" is then restored. For example, "a<b\nc" becomes "a&lt;b<br/>c", and
            // "x<br/>y" comes back as "x<br/>y".
            sendContent = sendContent.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            model.setMsgContent(sendContent.replace("\n", "<br/>").replace("&lt;br/&gt;", "<br/>"));
        } else {
            model.setMsgContent(sendContent);
        }
        model.setMsgType(1);
        // info must be set, because the user's name and face are read from it unconditionally.
        model.setSenderName(info.getUserName());// 设置用户名，为了插入数据库的需要
        model.setSenderFace(info.getFace());
        model.setSenderType("1");
        model.setSendSuccessState(sendState);
        model.setMsgTime(System.currentTimeMillis());
        model.setT(Calendar.getInstance().getTime().getTime() + "");
        Message message = msgHandler.obtainMessage();
        // Code 0 posts 601, code 1 posts 1602, code 2 posts 613, and any other code leaves what at
        // 0.
        switch (code) {
            case 0:// 发送文本标号
                message.what = 601;
                break;
            case 1:// 机器人发送文本消息返回的结果，当然还有一个是人工消息
                message.what = 1602;
                break;
            case 2:
                message.what = 613;
                break;
        }
        message.obj = model;
        msgHandler.sendMessage(message);
    }

    public void sendVoice(final String tempMsgId, final int time, final String fromIm, final String path, final Handler msgHandler) {
        // time arrives in milliseconds and every post divides it by 1000, so 5400 is shown as 5
        // seconds. Modes other than 301 and 302 send nothing.
        if (current_client_model == 301) {
            kfApi.sendVoiceToRobot(path, fromIm, time, new ResultCallBack<KFMessage>() {
                @Override
                public void onSuccess(KFMessage t) {
                    if (!isActive()) {
                        return;
                    }
                    LogUtils.i("发送给机器人语音---kf---" + t.getData().getMsgContent());
                    String msgId = System.currentTimeMillis() + "";
                    isAboveZero = true;
                    restartMyTimeTask(msgHandler);
                    // When the robot returns a transcript, the user's row is posted as text with
                    // code 2 (613). Otherwise it is posted as a sent voice message with code 1
                    // (2000).
                    if (!TextUtils.isEmpty(t.getData().getMsgContent())) {
                        sendTextMessageToHandler(tempMsgId, t.getData().getMsgContent(), msgHandler, 1, 2);
                    } else {
                        sendVoiceMessageToHandler(tempMsgId, path, time / 1000, 1, 1, msgHandler);//第一条返回消息，表明发送成功
                    }
                    KFMessageBase model = t.getData();// 设置回复信息
                    // A reply status of 0 calls customerServiceOffline(initModel, 4) and posts no
                    // reply. Any other status posts the reply as 602 with sender type "3".
                    if (model.getStatus() == 0) {
                        customerServiceOffline(initModel, 4);
                    } else {
                        isAboveZero = true;
                        model.setId(msgId);
                        model.setSenderName(initModel.getRobotName());
                        model.setSender(initModel.getRobotName());
                        model.setSenderFace(initModel.getRobotLogo());
                        model.setSenderType("3");
                        Message message = msgHandler.obtainMessage();
                        message.what = 602;
                        message.obj = model;
                        msgHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(Exception exception, String s) {
                    if (!isActive()) {
                        return;
                    }
                    LogUtils.i("发送语音error:" + s + "exception:" + exception.toString());
                    sendVoiceMessageToHandler(tempMsgId, path, time / 1000, 0, 1, msgHandler);
                }

                @Override
                public void onLoading(long l, long l1, boolean b) {

                }
            });
        } else if (current_client_model == 302) {
            LogUtils.i("发送给人工语音---kefu---" + path);
            // Human mode takes two steps: upload the file, then send its URL, name and duration to
            // the agent as message type "5". A failure at either step posts the voice row as
            // failed (state 0).
            kfApi.sendFile(fromIm, path, new ResultCallBack<KFFileModel>() {

                @Override
                public void onSuccess(KFFileModel result) {
                    // Unlike the other callbacks, this one does not check isActive before it uses
                    // getKFActivity(); the check happens only in the inner callback.
                    KFMsgManager msgManager = KFMsgManager.getInstance(getKFActivity());
                    KFApi kefuApi = msgManager.getKFApi();
                    kefuApi.sendMsgToCoutom(result.getUrl(), fromIm, result.getName(), time / 1000, "5", new StringResultCallBack<CommonModelBase>() {
                        @Override
                        public void onSuccess(CommonModelBase result) {
                            if (!isActive()) {
                                return;
                            }
                            isAboveZero = true;
                            restartMyTimeTask(msgHandler);
                            sendVoiceMessageToHandler(tempMsgId, path, time / 1000, 1, 1, msgHandler);
                        }

                        @Override
                        public void onFailure(Exception exception, String s) {
                            if (!isActive()) {
                                return;
                            }
                            sendVoiceMessageToHandler(tempMsgId, path, time / 1000, 0, 1, msgHandler);
                        }

                    });
                }

                @Override
                public void onFailure(Exception exception, String s) {
                    if (!isActive()) {
                        return;
                    }
                    sendVoiceMessageToHandler(tempMsgId, path, time / 1000, 0, 1, msgHandler);
                }

                @Override
                public void onLoading(long total, long progress, boolean isUploading) {

                }
            });
        }
    }

    public void sendVoiceMessageToHandler(String tempMsgId, String fsUrl, int time, int state, int code, Handler msgHandler) {
        KFMessageBase model = new KFMessageBase();
        // Callers here pass the local recording path as fsUrl, so the row keeps pointing at the
        // file on the device.
        model.setMsgContent(fsUrl);
        model.setAudioDuration(time);
        model.setT(Calendar.getInstance().getTime().getTime() + "");
        model.setSenderType("25");
        model.setId(tempMsgId);
        model.setSendSuccessState(state);
        Message message = msgHandler.obtainMessage();
        // Code 1 posts 2000, code 2 posts 2001 and code 0 posts 601. Callers in this class only
        // use code 1, and sender type "25" is set for all of them.
        switch (code) {
            case 1:
                message.what = 2000;
                break;
            case 2:
                message.what = 2001;
                break;
            case 0:
                message.what = 601;
                break;
        }
        message.obj = model;
        msgHandler.sendMessage(message);
    }

    public void setAdminFace(String face) {
        LogUtils.i("头像地址是" + face);
        adminFace = face;
    }

    public void setTimeTaskMethod(Handler msgHandler) {
        // Online in mode 302 moves from the user timer to the agent timer, unless the agent timer
        // is already running. Any state other than Online stops both timers. Online in mode 301
        // leaves both as they are.
        if (customerState == CustomerState.Online) {
            if (current_client_model == 302) {
                if (!is_startCustomTimerTask) {
                    stopUserInfoTimeTask();
                    startCustomTimeTask(msgHandler);
                }
            }
        } else {
            stopCustomTimeTask();
            stopUserInfoTimeTask();
        }
    }

    /**
     * 客服超时，即客服长时间未应答，那么到时之后，系统会自动提示
     */
    public void startCustomTimeTask(Handler handler) {
        // Needs initModel when current_client_model is 302, because it is dereferenced here
        // without a check.
        if (isChatLock == 1) {
            return;
        }
        if (current_client_model == 302 && initModel.isServiceOutTimeFlag()) {// 人工应答状态
            if (initModel.isServiceOutCountRule()) {// 勾选客服长时间未应答提示规则,对同一会话仅提示1次.客服长时间未应答后,开启下一轮会话才会再次提示
                // With the once-per-session rule set, one earlier tip is enough to cancel the
                // timer and stop it from being scheduled again.
                if (serviceOutTimeTipCount >= 1) {
                    stopCustomTimeTask();
                    return;
                }
            }
            if (!is_startCustomTimerTask) {
                // The stop has to come before the flags are set, because stopCustomTimeTask clears
                // customTimeTask, is_startCustomTimerTask and the counter.
                stopCustomTimeTask();
                customTimeTask = true;
                is_startCustomTimerTask = true;
                timerCustom = new Timer();
                taskCustom = new TimerTask() {

                    @Override
                    public void run() {
                        sendHandlerCustomTimeTaskMessage(handler);
                    }
                };
                // The first tick comes after 1 second and then one tick every second, each running
                // sendHandlerCustomTimeTaskMessage on the Timer's own thread.
                timerCustom.schedule(taskCustom, 1 * 1000, 1 * 1000);
            }
        }
    }

    public void startInputListener() {
        inputtingListener = new Timer();
        inputTimerTask = new TimerTask() {

            @Override
            public void run() {
                try {
                    // The condition is checked on every tick, so a session that goes offline or
                    // back to mode 301 stops pushing without cancelling the timer.
                    if (customerState == CustomerState.Online && current_client_model == 302) {// 开启输入监听
                        if (!isSendInput) {// 上一次的输入发送成功
                            String msg = getSendMessageStr();
                            // Empty text is never pushed, and text equal to the last push is
                            // skipped. For example, "he", then "he", then "hello" gives two
                            // pushes.
                            if (!TextUtils.isEmpty(msg) && !msg.equals(lastInputStr)) {
                                lastInputStr = msg;
                                isSendInput = true;
                                kfApi.input(msg, initModel.getUserId(), new StringResultCallBack<BaseCode>() {

                                    @Override
                                    public void onSuccess(BaseCode result) {
                                        isSendInput = false;
                                    }

                                    @Override
                                    public void onFailure(Exception exception, String s) {
                                        isSendInput = false;
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
        // Runs immediately and then every getInputTime() seconds. Timer.schedule rejects a period
        // that is not positive, so getInputTime() must be at least 1, and initModel must be
        // non-null.
        inputtingListener.schedule(inputTimerTask, 0, initModel.getInputTime() * 1000);
    }

    public void startUserInfoTimeTask(Handler handler) {
        LogUtils.i("--->  startUserInfoTimeTask=====" + isChatLock);
        if (isChatLock == 1) {
            return;
        }
        // Unlike the agent timer, there is no already-running guard here. Every call stops and
        // recreates the timer, which sets the user-silence count back to 0.
        if (current_client_model == 302 && initModel.isCustomOutTimeFlag()) {// 用户状态
            stopUserInfoTimeTask();
            userInfoTimeTask = true;
            timerUserInfo = new Timer();
            taskUserInfo = new TimerTask() {

                @Override
                public void run() {
                    sendHandlerUserInfoTimeTaskMessage(handler);
                }
            };
            timerUserInfo.schedule(taskUserInfo, 1 * 1000, 1 * 1000);
        }
    }

    private void sendHandlerUserInfoTimeTaskMessage(final Handler handler) {
        noReplyTimeUserInfo = noReplyTimeUserInfo + 1;
        // The mode is checked again on each tick, so the count keeps increasing after a switch to
        // 301 but no tip is posted.
        if (current_client_model == 302) {// 客服模式下
            // Fires only on the tick equal to getUserTimeoutTime() * 60. For example, 3 minutes
            // fires on tick 180.
            if (initModel != null && noReplyTimeUserInfo == this.initModel.getUserTimeoutTime() * 60) {
                userInfoTimeTask = false;
                KFMessageBase model = new KFMessageBase();
                model.setT(Calendar.getInstance().getTime().getTime() + "");
                model.setSenderType("2");
                model.setSenderName(currentUserName);
                // A stored "kf_user_tip_word" wins over the server message. Both are posted as
                // code 800 with sender type "2".
                String userTips = SharedPreferencesUtil.getStringData(mAppContext, "kf_user_tip_word", "");
                if (TextUtils.isEmpty(userTips)) {
                    if (TextUtils.isEmpty(this.initModel.getUserTimeoutMsg())) {
                        return;
                    }
                    userTips = this.initModel.getUserTimeoutMsg();
                    userTips = userTips.replace("\n", "<br/>");
                    if (userTips.startsWith("<br/>")) {
                        userTips = userTips.substring("<br/>".length(), userTips.length());
                    }
                    if (userTips.endsWith("<br/>")) {
                        userTips = userTips.substring(0, userTips.length() - "<br/>".length());
                    }
                }
                model.setMsgContent(userTips);
                model.setSenderFace(adminFace);
                Message message = handler.obtainMessage();
                message.what = 800;
                message.obj = model;
                handler.sendMessage(message);
            }
        }
    }

    public void stopCustomTimeTask() {
        // Can be called repeatedly, because the null checks make later calls only reset the flags
        // and the counter.
        customTimeTask = false;
        is_startCustomTimerTask = false;
        if (timerCustom != null) {
            timerCustom.cancel();
            timerCustom = null;
        }
        if (taskCustom != null) {
            taskCustom.cancel();
            taskCustom = null;
        }
        noReplyTimeCustoms = 0;
    }

    public void stopInputListener() {
        // Cancelling the Timer also stops its task, so inputTimerTask does not need its own
        // cancel.
        if (inputtingListener != null) {
            inputtingListener.cancel();
            inputtingListener = null;
        }
    }

    public void stopUserInfoTimeTask() {
        // Resets the user-silence count to 0 as well, so the next start counts from the beginning.
        userInfoTimeTask = false;
        if (timerUserInfo != null) {
            timerUserInfo.cancel();
            timerUserInfo = null;
        }
        if (taskUserInfo != null) {
            taskUserInfo.cancel();
            taskUserInfo = null;
        }
        noReplyTimeUserInfo = 0;
    }

    public void updateMessageStatus(KFMsgAdapter adapter, Message message) {
        KFMessageBase entity = (KFMessageBase) message.obj;
        // The whole entry with the posted id is updated from the posted model.
        adapter.updateDataStateById(entity.getId(), entity);
        adapter.notifyDataSetChanged();
    }

    public void updateMsgToHandler(String msgId, Handler handler, int sendSuccessState) {
        // An empty id is ignored. Otherwise only the id and the send state are posted as 1602, the
        // same code sendTextMessageToHandler uses with code 1.
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        KFMessageBase upModel = new KFMessageBase();
        upModel.setId(msgId);
        upModel.setSendSuccessState(sendSuccessState);
        Message message = handler.obtainMessage();
        message.what = 1602;
        message.obj = upModel;
        handler.sendMessage(message);
    }

    public void updateUiMessage(KFMsgAdapter adapter, KFMessageBase msgModel) {
        // Each adapter change is followed by notifyDataSetChanged so the list redraws; callers
        // need to be on the main thread.
        adapter.addData(msgModel);
        adapter.notifyDataSetChanged();
    }

    public void updateUiMessage(KFMsgAdapter adapter, Message message) {
        KFMessageBase msgModel = (KFMessageBase) message.obj;
        updateUiMessage(adapter, msgModel);
    }

    public void updateUiMessageBefore(KFMsgAdapter adapter, KFMessageBase msgModel) {
        // Uses the adapter's addDataBefore instead of addData.
        adapter.addDataBefore(msgModel);
        adapter.notifyDataSetChanged();
    }

    public void updateUiMessageStatus(KFMsgAdapter adapter, String messageId, int messageState, int messageCode) {
        adapter.updateMsgInfoById(messageId, messageState, messageCode);
        adapter.notifyDataSetChanged();
    }

    public void updateVoiceStatusMessage(KFMsgAdapter adapter, Message message) {
        KFMessageBase msgModel = (KFMessageBase) message.obj;
        // Reads the id, send state and duration in seconds from a model built by
        // sendVoiceMessageToHandler.
        adapter.updateVoiceStatusById(msgModel.getId(), msgModel.getSendSuccessState(), msgModel.getAudioDuration());
        adapter.notifyDataSetChanged();
    }

    public void uploadFile(File file, Handler messageHandler, ListView pullToRefreshListView, KFMsgAdapter messageAdapter, boolean isPicTextTask) {
        // A null or missing file returns without any message.
        if (file != null && file.exists()) {// 如果文件存在的话
            LogUtils.i(file.toString());
            String fileName = file.getName().toLowerCase();
            // The extension check is done on the lower-cased name, so ".JPG" counts as an image
            // but ".jpeg" does not.
            if (fileName.endsWith(".gif") || fileName.endsWith(".jpg") || fileName.endsWith(".png")) {
                ChatUtils.sendPicLimitBySize(file.getAbsolutePath(), initModel.getCid(), initModel.getUserId(), messageHandler, mAppContext, pullToRefreshListView, messageAdapter, isPicTextTask);
            } else {
                // The limit is 50 * 1024 * 1024 = 52,428,800 bytes. It applies only to files that
                // are not images, because images take the branch above.
                if (file.length() > 50 * 1024 * 1024) {
                    ToastUtil.showToast(getContext(), getResString("kf_file_upload_failed"));
                    return;
                }
                // Files whose ending is in the string array resource "kf_fileEndingAll" are
                // dropped without any message.
                if (FileOpenHelper.checkEndsWithInStringArray(fileName, getContext(), "kf_fileEndingAll")) {// 如果在数组之内,不支持
                    return;
                }
                // The current milliseconds serve as a temporary id that ties the queued upload to
                // the row added next.
                String tmpMsgId = String.valueOf(System.currentTimeMillis());
                LogUtils.i("tmpMsgId:" + tmpMsgId);
                kfApi.addUploadFileTask(false, tmpMsgId, initModel.getUserId(), file.getAbsolutePath(), null);
                updateUiMessage(messageAdapter, ChatUtils.getUploadFileModel(getContext(), tmpMsgId, file));
                isAboveZero = true;
            }
        }
    }

    public void uploadVideo(File videoFile, Uri originalUri, KFMsgAdapter messageAdapter) {
        String tmpMsgId = String.valueOf(System.currentTimeMillis());
        LogUtils.i("tmpMsgId:" + tmpMsgId);
        // The hash is taken from the path string, not the file content, so one path always gives
        // the same copy name.
        String fileMd5 = MD5Util.encode(videoFile.getAbsolutePath());
        String imagePath;
        // When the copy fails, a toast is shown and nothing is queued.
        try {
            imagePath = FileUtil.saveImageFile(getKFActivity(), originalUri, fileMd5 + FileUtil.getFileEndWith(videoFile.getAbsolutePath()), videoFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(getKFActivity(), ResourceUtils.getResString(getKFActivity(), "kf_pic_type_error"));
            return;
        }
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            media.setDataSource(imagePath);
            // getFrameAtTime takes microseconds, so this asks for the sync frame nearest 1 µs, the
            // start of the video.
            bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            try {
                // Released in finally so the native retriever is freed even when setDataSource
                // throws.
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stays an empty string when no frame could be read, and the upload and the row are still
        // created with that value.
        String videoThumpate = "";
        if (bitmap != null) {
            videoThumpate = FileUtil.saveBitmap(100, bitmap);
        }
        // Same upload queue as uploadFile, with the first flag true and the saved thumbnail path
        // passed along.
        kfApi.addUploadFileTask(true, tmpMsgId, initModel.getUserId(), imagePath, videoThumpate);
        updateUiMessage(messageAdapter, ChatUtils.getUploadVideoModel(tmpMsgId, new File(imagePath), videoThumpate));
        isAboveZero = true;
    }

    protected View.OnClickListener mLableClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final NewHyperlinkListener hyperlinkListener = KFOption.newHyperlinkListener;
            // The URL comes from the clicked view's tag. A registered NewHyperlinkListener that
            // returns true handles the click, and the built-in WebViewActivity is skipped.
            if (hyperlinkListener != null && hyperlinkListener.onUrlClick(getKFActivity(), "" + v.getTag())) {
                return;
            }
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", "" + v.getTag());
            getKFActivity().startActivity(intent);
        }
    };
    /**
     * The three audio and sensor fields are assigned in initAudioManager, which is called from
     * onActivityCreated, and stay null until then.
     */
    private AudioManager audioManager = null;
    private SensorManager _sensorManager = null;
    private Sensor mProximiny = null;

}
