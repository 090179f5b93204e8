/*
 * Runs one of three posted jobs chosen by kind, and reads owner, text, extra and time differently
 * for each. Kind 0 finds the list row whose message has a given event id, attaches a file to it,
 * stamps its update time and tells the adapter. Kind 1 inserts a placeholder conversation row for
 * a brand. Any other kind writes a file row's upload status and then calls an optional listener.
 * MessagesListLoader posts kind 0 to the list's view, so that job runs on the view's thread.
 */
package app.messages.list;

import android.content.ContentValues;
import android.os.Bundle;

import java.util.Iterator;
import java.util.Objects;

import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.FileAttachment;
import app.chat.dialog.FileStatusListener;
import app.chat.dialog.FileTable;
import app.chat.dialog.FullMessageRow;
import app.chat.dialog.ConversationSync;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import logging.Logger;
import app.chat.dialog.MessagingChatMessage;
import storage.DatabaseTable;
import chat.storage.UploadState;
import app.upload.LocalUploadSource;
import app.upload.UploadTask;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run: 0 and 1 have their own branches, and every other value takes the
     * file-status branch.
     */
    public final int kind;
    public final Object owner;
    public final Object text;
    public final Object extra;
    public final long time;

    /**
     * Kind 0 needs a MessagesListLoader owner, an event id as text and a FileAttachment as extra;
     * kind 1 needs a ConversationManager2 owner, a brand id as text and a conversation id as
     * extra.
     */
    public DeferredAction(Object owner, String text, Object extra, long time, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
        this.extra = extra;
        this.time = time;
    }

    /**
     * Always builds the file-status job; here time carries the file row's _id, not a clock value.
     */
    public DeferredAction(FileTable fileTable, UploadState uploadState, long time, FileStatusListener taggedCallback) {
        this.kind = 2;
        this.owner = fileTable;
        this.text = uploadState;
        this.time = time;
        this.extra = taggedCallback;
    }

    @Override
    public final void run() {
        Object text = this.text;
        int kind = this.kind;
        long time = this.time;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                MessagesListLoader messagesListLoader = (MessagesListLoader) owner;
                String eventId = (String) text;
                FileAttachment fileAttachment = (FileAttachment) extra;
                MessageList messageList = messagesListLoader.state;
                Iterator iterator = messageList.items.iterator();
                FullMessageRow fullMessageRow;
                // Linear scan for the first row whose message event id equals eventId. Rows
                // without a message are skipped, and Objects.equals lets a null id match a null
                // id. When nothing matches, fullMessageRow stays null and the job does nothing.
                while (true) {
                    if (!iterator.hasNext()) {
                        fullMessageRow = null;
                        break;
                    }
                    fullMessageRow = (FullMessageRow) iterator.next();
                    MessagingChatMessage message = fullMessageRow.messagingChatMessage;
                    if (message != null && Objects.equals(message.eventId, eventId)) {
                        break;
                    }
                }
                if (fullMessageRow != null) {
                    fullMessageRow.fileMessage = fileAttachment;
                    fullMessageRow.messagingChatMessage.lastUpdate = time;
                    // The position sent to the adapter comes from indexOf, so it is the position
                    // of the first equal row.
                    int indexOf = messageList.items.indexOf(fullMessageRow);
                    Bundle bundle = new Bundle();
                    messageList.adapter.onMessageUpdated(indexOf, bundle);
                }
                return;
            }
            case 1: {
                DatabaseTable conversationsTable = (ConversationManager2) owner;
                String brandId = (String) text;
                String conversationId = (String) extra;
                conversationsTable.getClass();
                // The same brand id fills both brand_id and target_id, and the row's
                // start_timestamp is the job's time.
                ContentValues contentValues = new ContentValues();
                contentValues.put("brand_id", brandId);
                contentValues.put("target_id", brandId);
                contentValues.put("conversation_id", conversationId);
                contentValues.put("state", (Integer) 1);
                contentValues.put("ttr_type", (Integer) 1);
                contentValues.put("request_id", (Integer) (-1));
                contentValues.put("unread_msg_count", (Integer) (-1));
                contentValues.put("start_timestamp", Long.valueOf(time));
                conversationsTable.database.insert(contentValues);
                Logger.log("AmsConversations", "created dummy conversation for first message- startTime = " + time);
                return;
            }
            default: {
                DatabaseTable fileTable = (FileTable) owner;
                UploadState uploadState = (UploadState) text;
                FileStatusListener listener = (FileStatusListener) extra;
                fileTable.getClass();
                ContentValues contentValues2 = new ContentValues();
                // The status is stored as the enum ordinal, so the order of the UploadState
                // constants is part of the stored data.
                contentValues2.put("loadStatus", Integer.valueOf(uploadState.ordinal()));
                // time is the row key: for time 42 the selection argument becomes "42".
                fileTable.database.update(contentValues2, "_id =? ", new String[]{String.valueOf(time)});
                Logger.log("AmsFiles", "updateStatus :" + uploadState + " file:" + time);
                // The listener is optional and is called after the update call, whatever that call
                // changed.
                if (listener != null) {
                    listener.onStatusUpdated();
                }
                return;
            }
        }
    }
}
