package com.quanetix.chat.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.ListView;

import com.quanetix.chat.adapter.KFMsgAdapter;
import com.quanetix.chat.api.KFApiFactory;
import com.quanetix.chat.api.kfmodel.KFMessageBase;

import java.io.File;
import java.util.Calendar;

/**
 * The chat screen's file sends: the visitor's row of a file or video being uploaded (sender type "1", sending), and a
 * picture's upload. The message types of file, picture and video rows are lost: not in the tree (rows keep 0).
 */
public final class ChatUtils {
    private ChatUtils() {
    }

    public static KFMessageBase getUploadFileModel(Context context, String tmpMsgId, File file) {
        KFMessageBase model = new KFMessageBase();
        model.setId(tmpMsgId);
        model.setMsgContent(file.getAbsolutePath());
        model.setSenderType("1");
        model.setSendSuccessState(KFMsgAdapter.SEND_STATE_SENDING);
        model.setT(Calendar.getInstance().getTime().getTime() + "");
        return model;
    }

    /** The video's row; where its thumbnail goes in the row is lost: not in the tree. */
    public static KFMessageBase getUploadVideoModel(String tmpMsgId, File file, String videoThumb) {
        return getUploadFileModel(null, tmpMsgId, file);
    }

    /**
     * Uploads the picture as the chat uploads other files (a task under a temporary id, a row in the list). The size
     * limit, what cid, the handler and isPicTextTask are for, are lost: not in the tree.
     */
    public static void sendPicLimitBySize(String path, String cid, String userId, Handler handler, Context context, ListView listView, KFMsgAdapter adapter, boolean isPicTextTask) {
        String tmpMsgId = String.valueOf(System.currentTimeMillis());
        KFApiFactory.createApi(context).addUploadFileTask(false, tmpMsgId, userId, path, null);
        adapter.addData(getUploadFileModel(context, tmpMsgId, new File(path)));
        adapter.notifyDataSetChanged();
    }
}
