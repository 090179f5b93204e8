package app.chat.dialog;

import android.content.ContentValues;

import logging.Logger;

/** Stores a conversation fetched from the server (FetchConversationManager, an open one): its row is updated, or added when new. */
public final class ConversationSaveTask implements Runnable {
    public final ConversationManager2 conversations;
    public final Conversation conversation;

    public ConversationSaveTask(ConversationManager2 conversations, Conversation conversation) {
        this.conversations = conversations;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        ContentValues values = ConversationManager2.toContentValues(conversation);
        int rows = conversations.database.update(values, "conversation_id=?", new String[]{conversation.conversationId});
        if (rows == 0) {
            conversations.database.insert(values);
        }
        Logger.debug("AmsConversations", "stored conversation " + conversation.conversationId + (rows == 0 ? " (new)" : " (updated)"));
    }
}
