/*
 * Builds a conversation row for one message and its file attachment and hands it to the store's
 * callbacks, with call() doing all the work. It first asks the ConversationManager for a cached
 * message. Only when none is cached does it query the database for the message that owns the given
 * file row, joining dialog and user data, and turn the first row into a MessagingChatMessage. An
 * exception during that lookup leaves the message null, and buildMessageRow still runs with it, so
 * onConversationUpdated is reached whether or not the lookup succeeds.
 */
package app.chat.dialog;

import android.database.Cursor;

import app.util2.EncryptionVersion;
import db.Database;
import db.Task;
import app.crypto.Decryptor;

/**
 * The three fields are set once at construction and only read by call().
 */
public final class ConversationSync implements Task {
    public final long mFileRowId;
    public final long mMessageRowId;
    public final ConversationManager messageStore;

    public ConversationSync(ConversationManager messageStore, long messageRowId, long fileRowId) {
        this.messageStore = messageStore;
        this.mMessageRowId = messageRowId;
        this.mFileRowId = fileRowId;
    }

    @Override
    public final Object call() {
        ConversationManager store = this.messageStore;
        long messageRowId = this.mMessageRowId;
        long fileRowId = this.mFileRowId;
        // A cache hit skips the database entirely, so the file-based query below runs only for
        // messages not held in memory.
        MessagingChatMessage extraByMessageId = store.getCachedMessage(messageRowId);
        if (extraByMessageId == null) {
            // Not cached: load the message that owns the given file from the database
            try {
                // The inner join on files picks the message whose _id equals the file's
                // relatedMessageRowID, filtered by the file row id, and LIMIT 1 means at most one
                // row is read. The two encryptVer columns get aliases so the message and user
                // versions can be read separately.
                String pstmtSyncMessageFileMetaData = "select messages._id, serverSequence,text,contentType,dialogId,type,status,messages.eventId,messages.encryptVer AS message_encryptVer,users.encryptVer AS user_encryptVer,nickname,messages.originatorId,timeStamp,messages.encryptVer,description,firstName,lastName,phoneNumber,userType,email,profileImage,coverImage from messages left join dialogs on messages.dialogId=dialogs.dialog_id left join users on messages.originatorId=users.originatorId inner join files on files.relatedMessageRowID = messages._id where files._id = ? LIMIT 1";
                Database database = store.database;
                Cursor messageCursor = database.rawQuery(pstmtSyncMessageFileMetaData, fileRowId);
                try {
                    if (messageCursor.moveToFirst()) {
                        // The message's own row id, which is stored in lastUpdate on the built
                        // message below.
                        long rowId = messageCursor.getLong(messageCursor.getColumnIndex("_id"));
                        String originatorIdString = messageCursor.getString(messageCursor.getColumnIndex("originatorId"));
                        String textString = messageCursor.getString(messageCursor.getColumnIndex("text"));
                        long timeStamp = messageCursor.getLong(messageCursor.getColumnIndex("timeStamp"));
                        // Type and status are stored as enum ordinals, so an out-of-range number
                        // throws ArrayIndexOutOfBoundsException, which the outer catch turns into
                        // a null message.
                        MessageType messageType = MessageType.values()[messageCursor.getInt(messageCursor.getColumnIndex("type"))];
                        MessageState messageState = MessageState.values()[messageCursor.getInt(messageCursor.getColumnIndex("status"))];
                        String dialogIdString = messageCursor.getString(messageCursor.getColumnIndex("dialogId"));
                        String eventIdString = messageCursor.getString(messageCursor.getColumnIndex("eventId"));
                        int sequence = messageCursor.getInt(messageCursor.getColumnIndex("serverSequence"));
                        // The message version goes into the constructed message, while the user
                        // version is used only to decrypt the profile fields that follow.
                        EncryptionVersion msgVersion = EncryptionVersion.forValue(messageCursor.getInt(messageCursor.getColumnIndex("message_encryptVer")));
                        EncryptionVersion userVersion = EncryptionVersion.forValue(messageCursor.getInt(messageCursor.getColumnIndex("user_encryptVer")));
                        Decryptor.decrypt(userVersion, messageCursor.getString(messageCursor.getColumnIndex("profileImage")));
                        Decryptor.decrypt(userVersion, messageCursor.getString(messageCursor.getColumnIndex("nickname")));
                        MessagingChatMessage constructedMessage = new MessagingChatMessage(originatorIdString, textString, timeStamp, dialogIdString, eventIdString, messageType, messageState, msgVersion);
                        constructedMessage.serverSequence = sequence;
                        constructedMessage.lastUpdate = rowId;
                        if (constructedMessage.messageType == MessageType.CONSUMER_IMAGE
                                || constructedMessage.messageType == MessageType.CONSUMER_DOCUMENT
                                || constructedMessage.messageType == MessageType.CONSUMER_IMAGE_MASKED
                                || constructedMessage.messageType == MessageType.CONSUMER_VOICE
                                || constructedMessage.messageType == MessageType.AGENT_IMAGE
                                || constructedMessage.messageType == MessageType.AGENT_DOCUMENT) {
                            FileAttachment.fromCursorOrNull(messageCursor);
                        }
                        extraByMessageId = constructedMessage;
                    } else {
                        extraByMessageId = null;
                    }
                    // Closes the cursor on the success path. On failure the catch closes it
                    // instead, attaches any close error to the original throwable as suppressed,
                    // and rethrows it.
                    messageCursor.close();
                } catch (Throwable th) {
                    if (messageCursor != null) {
                        try {
                            messageCursor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            } catch (Exception e) {
                // A failure in the query, the cursor reads or decryption falls back to a null
                // message rather than aborting the task.
                extraByMessageId = null;
            }
        }
        // The possibly null message and both row ids go to buildMessageRow, and the resulting row
        // is pushed to the callbacks. call() returns null whenever it completes.
        FullMessageRow messageRow = store.buildMessageRow(messageRowId, extraByMessageId, fileRowId);
        ConversationCallbacks messageStoreController = store.getCallbacks();
        messageStoreController.onConversationUpdated(messageRow);
        return null;
    }
}
