package app.chat.dialog;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.socket.SocketManager;
import logging.Logger;

/**
 * Sends a read ack for the unread messages of a target (or, without one, of a brand) that others
 * wrote (was the merged OddsRunnable's kind 5, the message store's sendReadAckOnMessages): the
 * unread sequences of open dialogs (state above 1) are read from the store, or of state 0 when
 * there are none, and one ack (ReadAckRequest) goes out per dialog on the brand's socket.
 */
public final class UnreadMessagesAckTask implements Runnable {
    private static final String SQL = "select m.%s, c.%s, c.%s  from %s m, %s c where c.%s=? and c.%s%s? and m.%s =? and m.%s=c.%s and m.%s >= '0' and m.%s != ?";

    private final ConversationManager store;
    private final String targetId;
    private final String originatorId;
    private final String brandId;

    public UnreadMessagesAckTask(ConversationManager store, String targetId, String originatorId, String brandId) {
        this.store = store;
        this.targetId = targetId;
        this.originatorId = originatorId;
        this.brandId = brandId;
    }

    private Cursor query(String idColumn, String id, String stateOp, int state) {
        String sql = String.format(SQL, "serverSequence", "dialog_id", "conversation_id", "messages", "dialogs", idColumn,
                "state", stateOp, "status", "dialogId", "dialog_id", "serverSequence", "originatorId");
        return store.database.rawQuery(sql, id, state, 2, originatorId);
    }

    @Override
    public void run() {
        boolean byTarget = !TextUtils.isEmpty(targetId);
        if (!byTarget && TextUtils.isEmpty(brandId)) {
            return;
        }
        String idColumn = byTarget ? "target_id" : "brand_id";
        String id = byTarget ? targetId : brandId;
        Logger.debug("AmsMessages", "Get all unread messages for " + (byTarget ? "target " : "brand ") + id);
        Cursor cursor = query(idColumn, id, ">", 1);
        if (cursor != null && !cursor.moveToFirst()) {
            // Nothing found with the first state filter; retry with state 0
            cursor.close();
            cursor = query(idColumn, id, "=", 0);
        }
        if (cursor == null) {
            return;
        }
        HashMap<String, List<Integer>> sequences = new HashMap<>();
        HashMap<String, String> conversations = new HashMap<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    String dialogId = cursor.getString(cursor.getColumnIndex("dialog_id"));
                    conversations.put(dialogId, cursor.getString(cursor.getColumnIndex("conversation_id")));
                    List<Integer> list = sequences.get(dialogId);
                    if (list == null) {
                        list = new ArrayList<>();
                        sequences.put(dialogId, list);
                    }
                    list.add(cursor.getInt(cursor.getColumnIndex("serverSequence")));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        for (String dialogId : sequences.keySet()) {
            Logger.debug("AmsMessages", "Send a read ack to the server for dialog id " + dialogId + " on the following sequences: " + sequences.get(dialogId));
            SocketManager.getInstance().send(new ReadAckRequest(store.controller.accounts.getConnectionUrl(brandId), dialogId, conversations.get(dialogId), sequences.get(dialogId)));
        }
    }
}
