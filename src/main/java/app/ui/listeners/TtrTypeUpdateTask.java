package app.ui.listeners;

import android.content.ContentValues;

import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationManager2;
import app.model2.TtrType;
import logging.Logger;

/**
 * Writes a conversation's new time-to-respond type through to its stored row (ConversationActions.updateTtrType, was
 * the merged androidx.emoji2.text.n_2 kind 24), as the conversations table stores it: the type's ordinal, -1 for none.
 */
public final class TtrTypeUpdateTask implements Runnable {
    public final ConversationManager2 conversations;
    public final TtrType ttrType;
    public final Conversation conversation;

    public TtrTypeUpdateTask(ConversationManager2 conversations, TtrType ttrType, Conversation conversation) {
        this.conversations = conversations;
        this.ttrType = ttrType;
        this.conversation = conversation;
    }

    @Override
    public final void run() {
        ContentValues values = new ContentValues();
        values.put("ttr_type", Integer.valueOf(ttrType != null ? ttrType.ordinal() : -1));
        int count = conversations.database.update(values, "conversation_id=?", new String[]{String.valueOf(conversation.conversationId)});
        Logger.debug("AmsConversations", "Updated ttr type of " + count + " conversation row(s) to " + ttrType);
    }
}
