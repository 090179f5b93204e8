package app.chat.dialog;

import android.content.ContentValues;
import android.database.Cursor;

import com.evdedex.infra.database.DataBaseCommand;

import java.util.ArrayList;

import app.util2.EncryptionVersion;
import controller.AppComponent;
import forms.FormRepository;
import app.crypto.Decryptor;
import storage.DatabaseTable;

/**
 * The messaging SDK's message store (the messages table): rows to and from messages, the rows the conversation
 * screen shows (a message with its sender's avatar and nickname and its file), and the screen's notices when rows
 * change. Message text is kept encrypted (encryptVer names the version).
 */
public final class ConversationManager extends DatabaseTable {

    /** Told when the stored welcome message's row is ready. */
    public interface RowListener {
        void onLoaded(FullMessageRow row);
    }

    /** A message row with its sender (users) and its file (files), as FullMessageRow(Cursor) reads it. */
    private static final String ROWS = "select messages._id, serverSequence, text, contentType, dialogId, type, status,"
            + " messages.eventId, messages.encryptVer AS message_encryptVer, users.encryptVer AS user_encryptVer,"
            + " nickname, profileImage, messages.originatorId, timeStamp, files._id AS file_row_id, preview,"
            + " swiftPath, fileType, localUrl, loadStatus, relatedMessageRowID from messages"
            + " left join users on messages.originatorId=users.originatorId"
            + " left join files on files.relatedMessageRowID=messages._id where ";

    public final AppComponent controller;
    public ConversationCallbacks callbackListener;
    public RowListener welcomeMessageCallback;
    public boolean welcomeMessagePending;
    public final PendingPublishes messageStore = new PendingPublishes();
    /** The conversation's secure forms by invitation id. */
    public final FormRepository forms = new FormRepository();
    /** Messages stored in this session, by their row id (ConversationSync reads the database only on a miss). */
    private final java.util.concurrent.ConcurrentHashMap<Long, MessagingChatMessage> messagesByRowId = new java.util.concurrent.ConcurrentHashMap<>();

    public ConversationManager(AppComponent controller) {
        super("messages");
        this.controller = controller;
    }

    public ConversationCallbacks getCallbacks() {
        return callbackListener;
    }

    public static ContentValues toContentValues(MessagingChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("eventId", message.eventId);
        values.put("serverSequence", message.serverSequence);
        values.put("dialogId", message.dialogId);
        values.put("text", Decryptor.encrypt(EncryptionVersion.VERSION_1, message.message));
        values.put("contentType", message.contentType);
        values.put("type", message.messageType.ordinal());
        values.put("status", message.messageState.ordinal());
        values.put("originatorId", message.originatorId);
        values.put("timeStamp", message.timeStamp);
        values.put("encryptVer", EncryptionVersion.VERSION_1.ordinal());
        return values;
    }

    /** The message of the cursor's current messages row; its row id goes into lastUpdate. */
    public static MessagingChatMessage messageFromCursor(Cursor cursor) {
        MessagingChatMessage message = new MessagingChatMessage(
                cursor.getString(cursor.getColumnIndex("originatorId")),
                cursor.getString(cursor.getColumnIndex("text")),
                cursor.getLong(cursor.getColumnIndex("timeStamp")),
                cursor.getString(cursor.getColumnIndex("dialogId")),
                cursor.getString(cursor.getColumnIndex("eventId")),
                MessageType.values()[cursor.getInt(cursor.getColumnIndex("type"))],
                MessageState.values()[cursor.getInt(cursor.getColumnIndex("status"))],
                cursor.getInt(cursor.getColumnIndex("serverSequence")),
                cursor.getString(cursor.getColumnIndex("contentType")),
                EncryptionVersion.forValue(cursor.getInt(cursor.getColumnIndex("encryptVer"))));
        message.lastUpdate = cursor.getLong(cursor.getColumnIndex("_id"));
        return message;
    }

    /**
     * The messages of a dialog (first argument) in a state (second argument) that may be sent again; the rows whose
     * file is still uploading (third argument, when there are any) are left out.
     */
    public static String getResendSelection(String inProgressUploadRowIds) {
        String selection = "dialogId=? AND status=?";
        return inProgressUploadRowIds == null || inProgressUploadRowIds.isEmpty() ? selection
                : selection + " AND (',' || replace(?, ' ', '') || ',') NOT LIKE ('%,' || _id || ',%')";
    }

    /** The row the screen shows for a message stored under rowId, with the file stored under fileRowId (or none). */
    public FullMessageRow buildMessageRow(long rowId, MessagingChatMessage message, long fileRowId) {
        message.lastUpdate = rowId;
        FileAttachment file = fileRowId >= 0 ? controller.listener.findById(fileRowId) : null;
        return new FullMessageRow(message, null, file);
    }

    /** Stores a message; the command answers with its row id and, when notify is set, tells the screen. */
    public DataBaseCommand addMessage(MessagingChatMessage message, boolean notify) {
        return new DataBaseCommand(() -> {
            long rowId = database.insert(toContentValues(message));
            if (rowId >= 0) {
                messagesByRowId.put(rowId, message);
            }
            if (notify) {
                notifyMessageChanged(message.eventId);
            }
            return rowId;
        });
    }

    /** The message stored in this session under this row id, or null. */
    public MessagingChatMessage getCachedMessage(long rowId) {
        return messagesByRowId.get(rowId);
    }

    /** Stores the outbound (welcome) message of the welcome dialog; the command answers with its row id. */
    public DataBaseCommand addWelcomeMessage(MessagingChatMessage message, boolean notify) {
        return addMessage(message, notify);
    }

    /** Loads the stored message with this event id; the command answers with it, or null. */
    public DataBaseCommand loadMessage(String eventId) {
        return new DataBaseCommand(() -> {
            Cursor cursor = database.rawQuery("select * from messages where eventId=?", eventId);
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? messageFromCursor(cursor) : null;
            } finally {
                cursor.close();
            }
        });
    }

    /** Removes the outbound (welcome) message the conversation showed before the consumer wrote. */
    public DataBaseCommand removeOutboundMessage() {
        return new DataBaseCommand(new WelcomeMessageTask(this, 0));
    }

    /**
     * What the store flushes when the app goes to the background for a brand with no account (AppComponent.
     * moveToBackground). Lost: not in the tree: the command does nothing.
     */
    public DataBaseCommand flushPending() {
        return new DataBaseCommand(() -> null);
    }

    /**
     * Called after the welcome's quick replies were queued again (AppComponent.sendQuickReplies). Lost: not in the
     * tree: nothing is done.
     */
    public void refreshQueue() {
    }

    public void notifyMessageChanged(String eventId) {
        ArrayList<FullMessageRow> rows = loadRows("messages.eventId=?", eventId);
        if (callbackListener != null && !rows.isEmpty()) {
            callbackListener.onConversationUpdated(rows.get(0));
        }
    }

    public void onMessageDialogUpdated(long rowId) {
        ArrayList<FullMessageRow> rows = loadRows("messages._id=?", rowId);
        if (callbackListener != null && !rows.isEmpty()) {
            callbackListener.onConversationUpdated(rows.get(0));
        }
    }

    public void notifyDialogMessagesChanged(String dialogId) {
        ArrayList<FullMessageRow> rows = loadRows("dialogId=? order by timeStamp", dialogId);
        if (callbackListener != null) {
            callbackListener.onMessagesLoaded(rows);
        }
    }

    /**
     * An agent's details (name, picture) arrived for a dialog or a conversation (the id is either): the messages
     * of its dialogs are loaded again with the stored user rows and handed to the screen.
     */
    public void updateAgentDetails(String id) {
        ArrayList<FullMessageRow> rows = loadRows("dialogId in (select dialog_id from dialogs where dialog_id=?1 or conversation_id=?1) order by timeStamp", id);
        if (callbackListener != null) {
            callbackListener.onMessagesLoaded(rows);
        }
    }

    /** Sets the state of the messages with these event ids and tells the screen about each of them. */
    public void updateMessagesState(ArrayList eventIds, MessageState state) {
        ContentValues values = new ContentValues();
        values.put("status", state.ordinal());
        for (Object eventId : eventIds) {
            database.update(values, "eventId=?", new String[]{String.valueOf(eventId)});
            notifyMessageChanged(String.valueOf(eventId));
        }
    }

    /** Tells the screen that a conversation's fetch was handled (emptyNotification: nothing new came). */
    public void notifyConversationHandled(boolean emptyNotification) {
        if (callbackListener != null) {
            callbackListener.onConversationHandled(emptyNotification);
        }
    }

    /** The messages moved from the temporary dialog to dialogId. */
    public void onDialogIdUpdated(String dialogId) {
        notifyDialogMessagesChanged(dialogId);
    }

    /** Sets every stored message of the dialog to state (ERROR when a new conversation fails) and tells the screen. */
    public void updateAllMessagesStateByDialogId(String targetId, String dialogId, MessageState state) {
        ContentValues values = new ContentValues();
        values.put("status", state.ordinal());
        database.update(values, "dialogId=?", new String[]{dialogId});
        notifyDialogMessagesChanged(dialogId);
    }

    /**
     * The rows of a target, conversation or dialog, oldest first: at most limit rows (-1: all), only those not
     * newer than olderThan and not older than newerThan (-1: no bound); with a limit, the newest of them.
     */
    public ArrayList<FullMessageRow> getMessages(TargetType type, String id, int limit, long olderThan, long newerThan) {
        StringBuilder where = new StringBuilder(type == TargetType.DialogId ? "dialogId=?"
                : type == TargetType.ConversationId ? "dialogId in (select dialog_id from dialogs where conversation_id=?)"
                : "dialogId in (select dialog_id from dialogs where target_id=?)");
        ArrayList<Object> args = new ArrayList<>();
        args.add(id);
        if (olderThan >= 0) {
            where.append(" and timeStamp<=?");
            args.add(olderThan);
        }
        if (newerThan >= 0) {
            where.append(" and timeStamp>=?");
            args.add(newerThan);
        }
        where.append(" order by timeStamp desc");
        if (limit > 0) {
            where.append(" limit ?");
            args.add(limit);
        }
        ArrayList<FullMessageRow> rows = new ArrayList<>();
        Cursor cursor = database.rawQuery(ROWS + where, args.toArray());
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    rows.add(0, new FullMessageRow(cursor));
                }
            } finally {
                cursor.close();
            }
        }
        return rows;
    }

    private ArrayList<FullMessageRow> loadRows(String where, Object arg) {
        ArrayList<FullMessageRow> rows = new ArrayList<>();
        Cursor cursor = database.rawQuery(ROWS + where, arg);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    rows.add(new FullMessageRow(cursor));
                }
            } finally {
                cursor.close();
            }
        }
        return rows;
    }
}
