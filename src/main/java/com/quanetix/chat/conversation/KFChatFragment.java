package com.quanetix.chat.conversation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quanetix.chat.adapter.KFMsgAdapter;
import com.quanetix.chat.api.model.Information;
import com.quanetix.chat.api.model.KFInitModel;
import com.quanetix.chat.api.model.KFPushMessage;
import com.quanetix.chat.core.http.callback.StringResultCallBack;
import com.quanetix.chat.utils.ResourceUtils;
import com.quanetix.chat.utils.SharedPreferencesUtil;
import com.quanetix.chat.utils.ToastUtil;

import java.util.ArrayList;

/**
 * The KF chat screen: the message list, the input and its send button. It starts the visitor's chat (init with the
 * host's Information, argument "kf_bundle_info"), keeps the reply as initModel (saved as "kf_last_current_initModel",
 * which MainActivity reads for the unread count) and shows the robot's welcome and guide; a sent text shows at once
 * (sending) and goes to the robot or the agent (sendMessageWithLogic); the handler puts new messages (601), robot
 * answers (602), no-reply tips (800, 802) and send states (1602) in the list. Once started it opens the SDK's push
 * channel (KFTCPServer); an agent's message pushed on it (kf_unreadCountBrocast) shows as a new message and sends the
 * next texts to the agent.
 */
public class KFChatFragment extends KFChatBaseFragment {
    private ListView listView;
    private EditText editText;

    private final Handler msgHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 601:
                case 602:
                case 800:
                case 802:
                    updateUiMessage(messageAdapter, message);
                    listView.setSelection(messageAdapter.getCount() - 1);
                    break;
                case 1602:
                    updateMessageStatus(messageAdapter, message);
                    break;
            }
        }
    };

    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            current_client_model = 302;
            msgHandler.obtainMessage(601, ((KFPushMessage) intent.getSerializableExtra("messageObj")).getMessage()).sendToTarget();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceUtils.getResLayoutId(inflater.getContext(), "kf_chat_fragment"), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        info = (Information) requireArguments().getSerializable("kf_bundle_info");
        currentUserName = info.getUserName();
        View view = requireView();
        listView = view.findViewById(ResourceUtils.getResId(mAppContext, "kf_lv_message"));
        editText = view.findViewById(ResourceUtils.getResId(mAppContext, "kf_et_sendmessage"));
        messageAdapter = new KFMsgAdapter(getContext(), new ArrayList<>());
        listView.setAdapter(messageAdapter);
        view.findViewById(ResourceUtils.getResId(mAppContext, "kf_btn_send")).setOnClickListener(v -> sendText());
        LocalBroadcastManager.getInstance(mAppContext).registerReceiver(pushReceiver, new IntentFilter("kf_unreadCountBrocast"));
        kfApi.init(this, info, new StringResultCallBack<KFInitModel>() {
            @Override
            public void onSuccess(KFInitModel result) {
                if (!isActive()) {
                    return;
                }
                initModel = result;
                SharedPreferencesUtil.saveObject(mAppContext, "kf_last_current_initModel", result);
                kfApi.connChannel(result.getUserId(), result.getCid());
                remindRobotMessage(msgHandler, initModel, info);
            }

            @Override
            public void onFailure(Exception exception, String s) {
                if (!isActive()) {
                    return;
                }
                ToastUtil.showToast(getContext(), s);
            }
        });
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(mAppContext).unregisterReceiver(pushReceiver);
        super.onDestroyView();
    }

    /** Sends the input's text once the chat has started (the id of its row is the time, as the SDK's uploads use). */
    private void sendText() {
        String text = getSendMessageStr();
        if (TextUtils.isEmpty(text) || initModel == null) {
            return;
        }
        editText.setText("");
        String tempMsgId = String.valueOf(System.currentTimeMillis());
        sendTextMessageToHandler(tempMsgId, text, msgHandler, KFMsgAdapter.SEND_STATE_SENDING, 0);
        sendMessageWithLogic(tempMsgId, text, initModel, msgHandler, current_client_model, 0, null, null);
    }

    @Override
    public String getSendMessageStr() {
        return editText.getText().toString();
    }
}
