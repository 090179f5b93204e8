package com.quanetix.chat;

import android.content.Context;

import com.quanetix.chat.api.KFApiFactory;
import com.quanetix.chat.api.KFInterfaceApi;
import com.quanetix.chat.api.apiUtils.KFApp;
import com.quanetix.chat.api.model.CommonModelBase;
import com.quanetix.chat.core.channel.KFTCPServer;
import com.quanetix.chat.core.http.callback.StringResultCallBack;
import com.quanetix.chat.utils.CommonUtils;
import com.quanetix.chat.utils.LogUtils;
import com.quanetix.chat.utils.SharedPreferencesUtil;

/**
 * The KF SDK's entry point (the app's one instance is app.kefu.KefuChatApi). checkIMConnected makes sure the push
 * channel (KFTCPServer) runs once the chat has been handed to a human agent, restarting it with the uid and poll
 * id the last connect saved. An instance made with a context (KFMsgManager's) sends through the SDK's API.
 */
public class KFApi {
    private KFInterfaceApi api;

    public KFApi() {
    }

    public KFApi(Context context) {
        api = KFApiFactory.createApi(context);
    }

    public void reconnectChannel() {
        api.reconnectChannel();
    }

    public void sendMsgToCoutom(String content, String userId, String fileName, int audioDuration, String msgType, StringResultCallBack<CommonModelBase> callback) {
        api.sendMsgToCoutom(content, userId, fileName, audioDuration, msgType, callback);
    }

    /** The host's switch marks, bit n for mark n; marks 1 and 4 together show the chat full screen into a notch. */
    public static int switchMarks;

    public static boolean getSwitchMarkStatus(int mark) {
        return (switchMarks & (1 << mark)) != 0;
    }

    /**
     * The SDK's init, which the host's application calls (KFNewApi.initKFSDK in the chat entry's log line; the app's
     * instance is KefuChatApi): keeps the application context and marks the SDK initialised (kf_config_initsdk, which
     * the chat entry reads). lost: not in the tree: any host address or keys the host gave it (no caller passes one;
     * KFBaseUrl's host is its default or the setting kf.server).
     */
    public static void initKFSDK(Context context) {
        KFApp.setApplicationContext(context.getApplicationContext());
        SharedPreferencesUtil.saveBooleanData(context, "kf_config_initsdk", true);
    }

    public static void checkIMConnected(Context context, String pid) {
        if (!CommonUtils.isServiceWork(context, KFTCPServer.class.getName())) {
            LogUtils.i("push channel not running, reconnecting");
            KFApiFactory.createApi(context).reconnectChannel();
        }
    }
}
