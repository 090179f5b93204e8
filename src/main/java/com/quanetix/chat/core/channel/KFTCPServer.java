package com.quanetix.chat.core.channel;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quanetix.chat.api.apiUtils.KFBaseUrl;
import com.quanetix.chat.api.model.KFPushMessage;
import com.quanetix.chat.gson.KFGsonUtil;
import com.quanetix.chat.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

/**
 * The KF SDK's push channel, started by KFApiImpl.connChannel with the visitor's user id ("kf_uid_chat") and poll id
 * ("kf_pollId"). It keeps one connection to the KF server's channel: a POST to {base}channel with userId and pollId,
 * whose reply stays open and carries one JSON KFPushMessage per line. Each pushed message is handed on as
 * "kf_unreadCountBrocast" (extras messageObj and content): to the open chat screen, or, when none is open, to the
 * host's unread receiver. "kf_chat_check_connchannel" reopens a dropped channel, "kf_chat_disconnchannel" closes it.
 */
public class KFTCPServer extends Service {
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    private String uid;
    private String pollId;
    private Call channel;

    private final BroadcastReceiver control = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("kf_chat_disconnchannel".equals(intent.getAction())) {
                close();
            } else {
                connect();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("kf_chat_check_connchannel");
        filter.addAction("kf_chat_disconnchannel");
        LocalBroadcastManager.getInstance(this).registerReceiver(control, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && !TextUtils.equals(uid, intent.getStringExtra("kf_uid_chat"))) {
            close();
            uid = intent.getStringExtra("kf_uid_chat");
            pollId = intent.getStringExtra("kf_pollId");
        }
        connect();
        return START_NOT_STICKY;
    }

    private synchronized void connect() {
        if (channel != null || TextUtils.isEmpty(uid)) {
            return;
        }
        FormBody form = new FormBody.Builder().add("userId", uid).add("pollId", pollId == null ? "" : pollId).build();
        Call call = client.newCall(new Request.Builder().url(KFBaseUrl.getBaseIp() + "channel").post(form).build());
        channel = call;
        new Thread(() -> receive(call), "kf-channel").start();
    }

    private void receive(Call call) {
        try (Response response = call.execute()) {
            BufferedSource lines = response.body().source();
            for (String line; response.isSuccessful() && (line = lines.readUtf8Line()) != null; ) {
                KFPushMessage push = KFGsonUtil.jsonToBean(line, KFPushMessage.class);
                if (push == null || push.getMessage() == null) {
                    continue;
                }
                Intent intent = new Intent("kf_unreadCountBrocast").putExtra("messageObj", push)
                        .putExtra("content", push.getMessage().getMsgContent());
                if (!LocalBroadcastManager.getInstance(this).sendBroadcast(intent)) {
                    sendBroadcast(intent.setPackage(getPackageName()));
                }
            }
        } catch (IOException e) {
            LogUtils.i("push channel closed", e);
        }
        synchronized (this) {
            if (channel == call) {
                channel = null;
            }
        }
    }

    private synchronized void close() {
        if (channel != null) {
            channel.cancel();
            channel = null;
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(control);
        close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
