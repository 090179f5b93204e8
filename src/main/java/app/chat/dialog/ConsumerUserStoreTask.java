/*
 * Writes one user row for a brand: run fills a MessageEdit with the consumer id as userId, the
 * brand id as label and encryption version 1, turns it into ContentValues through
 * ConversationStore.toContentValues, and hands them to the store's database with insertOrReplace;
 * nothing is returned or notified.
 */
package app.chat.dialog;

import android.content.ContentValues;

import app.util2.EncryptionVersion;
import db.Database;

/**
 * Stores a brand's new consumer id as its user row (was app.chat.dialog.DispatchRunnable kind 1; ConversationStore
 * posts it when the id changes).
 */
public final class ConsumerUserStoreTask implements Runnable {
    public final ConversationStore conversationStore;
    public final String consumerId;
    public final String brandId;

    public ConsumerUserStoreTask(ConversationStore conversationStore, String consumerId, String brandId) {
        this.conversationStore = conversationStore;
        this.consumerId = consumerId;
        this.brandId = brandId;
    }

    @Override
    public final void run() {
        // Only userId, label and encryptVersion are set after construction; every other field
        // keeps what this constructor gives it.
        MessageEdit conversationMessage = new MessageEdit("", "", 1);
        conversationMessage.userId = consumerId;
        conversationMessage.label = brandId;
        conversationMessage.encryptVersion = EncryptionVersion.VERSION_1;
        ContentValues conversationData = ConversationStore.toContentValues(conversationMessage);
        Database database = conversationStore.database;
        database.insertOrReplace(conversationData);
    }
}
