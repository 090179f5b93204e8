/*
 * Pairs a chat message with the sender's avatar and nickname and, for file messages, with its
 * attachment, giving one list row per message. Rows come either from a joined database cursor or
 * from factory methods that build synthetic rows for quick replies, unread counts and loading.
 * Synthetic rows carry lastUpdate -1, and lastUpdate is the field where this code keeps the
 * database row id. compareWith decides whether two rows stand for the same message and otherwise
 * orders them by timestamp.
 */
package app.chat.dialog;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.selvenia.v9.R;

import encryption.CryptoUtils;
import app.util2.EncryptionVersion;
import logging.Logger;
import app.crypto.Decryptor;

public final class FullMessageRow {
    public final MessagingChatMessage messagingChatMessage;
    public String  agentAvatar, agentNickName;
    public FileAttachment fileMessage;

    public FullMessageRow(MessagingChatMessage messagingChatMessage, String agentAvatar, FileAttachment fileMessage) {
        this.messagingChatMessage = messagingChatMessage;
        this.agentAvatar = agentAvatar;
        this.fileMessage = fileMessage;
    }

    /**
     * Expects a cursor already positioned on a row that carries message, user and file columns.
     */
    public FullMessageRow(Cursor cursor) {
        long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
        String originatorId = cursor.getString(cursor.getColumnIndex("originatorId"));
        String text = cursor.getString(cursor.getColumnIndex("text"));
        long timeStamp = cursor.getLong(cursor.getColumnIndex("timeStamp"));
        int typeIndex = cursor.getInt(cursor.getColumnIndex("type"));
        // The type and status columns store enum ordinals. Reordering the MessageType or
        // MessageState constants therefore changes how existing rows are read, and a stored value
        // outside the range throws ArrayIndexOutOfBoundsException.
        MessageType messageType = MessageType.values()[typeIndex];
        MessageState messageState = MessageState.values()[cursor.getInt(cursor.getColumnIndex("status"))];
        String dialogId = cursor.getString(cursor.getColumnIndex("dialogId"));
        String eventId = cursor.getString(cursor.getColumnIndex("eventId"));
        int serverSequence = cursor.getInt(cursor.getColumnIndex("serverSequence"));
        EncryptionVersion messageEncryptionVersion =
                EncryptionVersion.forValue(cursor.getInt(cursor.getColumnIndex("message_encryptVer")));
        EncryptionVersion userEncryptionVersion =
                EncryptionVersion.forValue(cursor.getInt(cursor.getColumnIndex("user_encryptVer")));
        // The avatar and nickname are decrypted with the user's encryption version, not the
        // message's.
        agentAvatar = Decryptor.decrypt(userEncryptionVersion, cursor.getString(cursor.getColumnIndex("profileImage")));
        agentNickName = Decryptor.decrypt(userEncryptionVersion, cursor.getString(cursor.getColumnIndex("nickname")));
        messagingChatMessage = new MessagingChatMessage(originatorId, text, timeStamp, dialogId, eventId,
                messageType, messageState, messageEncryptionVersion);
        messagingChatMessage.serverSequence = serverSequence;
        // lastUpdate carries the database _id, and compareWith uses it to spot the same stored
        // row.
        messagingChatMessage.lastUpdate = rowId;
        MessageType type = messagingChatMessage.messageType;
        // only file based messages carry a file row
        boolean isFileMessage = type == MessageType.CONSUMER_IMAGE || type == MessageType.CONSUMER_DOCUMENT
                || type == MessageType.CONSUMER_IMAGE_MASKED || type == MessageType.CONSUMER_VOICE
                || type == MessageType.AGENT_IMAGE || type == MessageType.AGENT_DOCUMENT;
        if (isFileMessage) {
            // Every other message type leaves fileMessage null.
            fileMessage = FileAttachment.fromCursorOrNull(cursor);
        }
    }

    /**
     * Builds a synthetic row placed just after its message: a message at timestamp 1000 gives a
     * row at 1001, so compareWith orders it later. A fresh random eventId keeps the row from
     * matching others by eventId, and lastUpdate -1 keeps it out of the row-id match.
     */
    public static FullMessageRow createAgentQuickRepliesRow(long msgTimeStamp, String jsonStr,
                                                            String dialogId) {
        MessagingChatMessage message = new MessagingChatMessage(null,
                jsonStr, msgTimeStamp + 1, dialogId, CryptoUtils.randomId(),
                MessageType.AGENT_QUICK_REPLIES, MessageState.READ,
                EncryptionVersion.NONE);
        message.serverSequence = -6;
        message.lastUpdate = -1;
        Logger.debug("FullMessageRow", "generateAgentQuickReplyMessage: add the quick replies json to the message");
        return new FullMessageRow(message, null, null);
    }

    public static FullMessageRow createUnreadIndicatorRow(Context context, long timeStamp,
                                                          int unreadCount) {
        // The quantity string is chosen by unreadCount and then formatted with it; for example, 3
        // selects the resource's form for 3 and inserts 3.
        String unread = String.format(
            context.getResources().getQuantityString(R.plurals.lp_unread_message, unreadCount), unreadCount
        );
        // Empty dialogId and eventId mean that any two rows built here or in createLoadingRow
        // match each other through the eventId test in compareWith.
        MessagingChatMessage message = new MessagingChatMessage(null, unread, timeStamp, "", "",
                MessageType.UNREAD_INDICATOR, MessageState.RECEIVED, EncryptionVersion.NONE);
        message.serverSequence = -1;
        message.lastUpdate = -1;
        return new FullMessageRow(message, null, null);
    }

    public static FullMessageRow createLoadingRow(Context context, long timeStamp,
                                                  boolean addStillLoadingText) {
        String messageText = addStillLoadingText ?
                context.getString(R.string.lp_still_loading_message) : "";
        MessagingChatMessage loadingMessage =
                new MessagingChatMessage(null, messageText, timeStamp, "", "", MessageType.LOADING,
                        MessageState.RECEIVED, EncryptionVersion.NONE);
        loadingMessage.serverSequence = -1;
        loadingMessage.lastUpdate = -1;
        return new FullMessageRow(loadingMessage, null, null);
    }

    @Override
    public String toString() {
        return "FullMessageRow{" +
                "messagingChatMessage=" + messagingChatMessage +
                ", agentAvatar='" + agentAvatar + '\'' +
                ", agentNickName='" + agentNickName + '\'' +
                ", fileMessage=" + fileMessage +
                '}';
    }

    /**
     * Returns 0 when both rows stand for the same message: the same positive row id and the same
     * type, or the same eventId, or, when this row's serverSequence is not -1, the same
     * serverSequence in the same dialog. Otherwise it returns 1 if this row's timestamp is greater
     * and -1 if not, so equal timestamps give -1. Example: rows with ids -1, distinct eventIds,
     * sequences -1 and timestamps 2000 and 1500 give 1 when called on the first.
     */
    public int compareWith(FullMessageRow fullMessageRow) {
        boolean hasSameRowId = messagingChatMessage.lastUpdate == fullMessageRow.messagingChatMessage.lastUpdate;//lastUpdate is the rowId
        boolean hasServerSequence = messagingChatMessage.serverSequence != -1;
        boolean timeStampSmaller = messagingChatMessage.serverSequence == fullMessageRow.messagingChatMessage.serverSequence;
        boolean isFromSameDialog = TextUtils.equals(messagingChatMessage.dialogId, fullMessageRow.messagingChatMessage.dialogId);
        boolean isFromSameOrigin = TextUtils.equals(messagingChatMessage.eventId, fullMessageRow.messagingChatMessage.eventId);
        boolean currTimeStampSmaller = messagingChatMessage.timeStamp > fullMessageRow.messagingChatMessage.timeStamp;
        int result;
        // Math.max of two equal ids is that id, so this branch needs a row id above 0; two
        // synthetic rows with id -1 skip it.
        if (hasSameRowId
                && Math.max(messagingChatMessage.lastUpdate, fullMessageRow.messagingChatMessage.lastUpdate) > 0L
                && messagingChatMessage.messageType == fullMessageRow.messagingChatMessage.messageType) {
            result = 0;
        } else if (isFromSameOrigin || (hasServerSequence && timeStampSmaller && isFromSameDialog)) {
            result = 0;
        } else {
            result = currTimeStampSmaller ? 1 : -1;
        }
        return result;
    }
}
