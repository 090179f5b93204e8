package com.quanetix.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.quanetix.chat.adapter.base.KFBaseAdapter;
import com.quanetix.chat.api.kfmodel.KFMessageBase;
import com.quanetix.chat.utils.ResourceUtils;

import java.util.List;

/**
 * The chat's message list: the visitor's messages (sender type "1") on the right with their send state, the others
 * (robot, agent, tips) on the left; the text is the message's HTML. Rows are found by message id to update their
 * send state. Only text rows are drawn: the rows of the other message types (voice, file, picture, card) are lost:
 * not in the tree.
 */
public class KFMsgAdapter extends KFBaseAdapter<KFMessageBase> {
    /** The send state of a row while it is sent (1 sent and 0 failed are the SDK's); chosen, not in the tree. */
    public static final int SEND_STATE_SENDING = 2;

    private final LayoutInflater mInflater;

    public KFMsgAdapter(Context context, List<KFMessageBase> list) {
        super(context, list);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return "1".equals(list.get(position).getSenderType()) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            String layout = getItemViewType(position) == 1 ? "kf_chat_msg_item_txt_r" : "kf_chat_msg_item_txt_l";
            convertView = mInflater.inflate(ResourceUtils.getResLayoutId(context, layout), parent, false);
        }
        KFMessageBase model = list.get(position);
        TextView content = convertView.findViewById(ResourceUtils.getResId(context, "kf_tv_content"));
        content.setText(TextUtils.isEmpty(model.getMsgContent()) ? "" : HtmlCompat.fromHtml(model.getMsgContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        View progress = convertView.findViewById(ResourceUtils.getResId(context, "kf_msgProgressBar"));
        if (progress != null) {
            progress.setVisibility(model.getSendSuccessState() == SEND_STATE_SENDING ? View.VISIBLE : View.GONE);
            convertView.findViewById(ResourceUtils.getResId(context, "kf_msgStatus"))
                    .setVisibility(model.getSendSuccessState() == 0 ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    private KFMessageBase findById(String id) {
        for (KFMessageBase model : list) {
            if (id != null && id.equals(model.getId())) {
                return model;
            }
        }
        return null;
    }

    /** Adds the message at the end (what addData did besides justAddData is lost: not in the tree). */
    public void addData(KFMessageBase model) {
        list.add(model);
    }

    public void justAddData(KFMessageBase model) {
        list.add(model);
    }

    /** Adds an older message at the top. */
    public void addDataBefore(KFMessageBase model) {
        list.add(0, model);
    }

    public void updateDataStateById(String id, KFMessageBase entity) {
        KFMessageBase model = findById(id);
        if (model != null) {
            model.setSendSuccessState(entity.getSendSuccessState());
        }
    }

    /** Sets the row's send state; what messageCode set is lost: not in the tree. */
    public void updateMsgInfoById(String id, int sendSuccessState, int messageCode) {
        KFMessageBase model = findById(id);
        if (model != null) {
            model.setSendSuccessState(sendSuccessState);
        }
    }

    public void updateVoiceStatusById(String id, int sendSuccessState, int audioDuration) {
        KFMessageBase model = findById(id);
        if (model != null) {
            model.setSendSuccessState(sendSuccessState);
            model.setAudioDuration(audioDuration);
        }
    }

    /** Resets the voice row's playing look; voice rows are not drawn (lost: not in the tree), so nothing changes. */
    public void cancelVoiceUiById(String id) {
    }
}
