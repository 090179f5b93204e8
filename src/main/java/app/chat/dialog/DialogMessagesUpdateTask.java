/*
 * Re-encrypts the preview texts of queried messages and writes them into one dialog's stored
 * message rows, matching each row on dialog id and server sequence. call takes the writable
 * database from the registry, runs updateTexts inside a transaction, and commits only when
 * updateTexts returns normally. updateTexts skips four kinds of entry: those with no event,
 * accept-status events, events with no payload, and type-1 payloads whose preview text is empty.
 * Each kept entry is written with the current encryption version's ordinal and its text encrypted
 * with that version.
 */
package app.chat.dialog;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.crypto.Decryptor;
import app.database.DatabaseRegistry;
import app.request.EventType;
import app.util2.EncryptionVersion;
import chat.message.PublishMessage;
import db.Task;
import logging.Logger;
import messaging.MessageContent;

/**
 * Writes the texts of a closed dialog's queried messages into the messages table (was DispatchRunnable kind 0) in one
 * transaction on the database thread. A null list writes nothing.
 */
public final class DialogMessagesUpdateTask implements Task {
    public final ConversationManager messages;
    public final ArrayList queried;
    public final String dialogId;

    public DialogMessagesUpdateTask(ConversationManager messages, ArrayList queried, String dialogId) {
        this.messages = messages;
        this.queried = queried;
        this.dialogId = dialogId;
    }

    @Override
    public Object call() {
        if (queried != null) {
            Logger.debug("AmsMessages", "updateMultipleMessages: Start updating messages for dialogId = " + dialogId);
            SQLiteDatabase db = DatabaseRegistry.getInstance().helper.getWritableDatabase();
            // setTransactionSuccessful is reached only when updateTexts returns normally, so an
            // exception leaves the transaction unmarked and endTransaction rolls it back instead
            // of committing.
            db.beginTransaction();
            try {
                updateTexts();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return null;
    }

    private void updateTexts() {
        Iterator iterator = queried.iterator();
        while (iterator.hasNext()) {
            // The list is raw, so each element is cast; an element that is not a MessageContent
            // throws here and ends the whole update.
            MessageContent messageContent = (MessageContent) iterator.next();
            var conversationMessage = messageContent.event;
            if (conversationMessage == null || conversationMessage.type == EventType.AcceptStatusEvent) {
                Logger.info("AmsMessages", "updateMultipleMessages: Ignore messages with empty or are of type AcceptStatusEvent");
                continue;
            }
            PublishMessage contentDetails = conversationMessage.message;
            int sequence = messageContent.sequence;
            // Only type 1 is checked for an empty preview; payloads of other types are written
            // even when their preview text is empty.
            if (contentDetails == null || (contentDetails.getType() == 1 && TextUtils.isEmpty(contentDetails.getPreviewText()))) {
                Logger.warn("AmsMessages", 125, "updateMultipleMessages: Text message received in query messages is empty :| shouldn't happen! dialogId = " + dialogId + " , sequence = " + sequence);
                continue;
            }
            String sequenceText = String.valueOf(sequence);
            ContentValues values = new ContentValues();
            // The version is read again for each message, and the same value supplies both the
            // stored ordinal and the encryption, so the two columns always agree.
            EncryptionVersion encryptionVersion = app.chat.AppServices.getEncryptionVersion();
            values.put("encryptVer", Integer.valueOf(encryptionVersion.ordinal()));
            values.put("text", Decryptor.encrypt(encryptionVersion, contentDetails.getPreviewText()));
            Logger.debug("AmsMessages", "updateMultipleMessages: Updating message with sequence: " + sequenceText);
            // The sequence must be passed as a string, e.g. dialog "d1" with sequence 7 binds
            // {"d1", "7"}; if no row matches, zero rows change and nothing is inserted.
            messages.database.update(values, "dialogId = ? AND serverSequence = ?", new String[]{dialogId, sequenceText});
        }
    }
}
