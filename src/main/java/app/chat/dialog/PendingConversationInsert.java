package app.chat.dialog;

import android.content.ContentValues;

import logging.Logger;

/**
 * Stores a temporary (pending) conversation (ConversationManager2.createTempConversation), then tells listeners it
 * changed. State and TTR type are stored as ordinals; the unread count starts at -1 and the start time is the device
 * clock's.
 */
public final class PendingConversationInsert implements Runnable {
    public final ConversationManager2 conversations;
    public final Conversation conversation;

    public PendingConversationInsert(ConversationManager2 conversations, Conversation conversation) {
        this.conversations = conversations;
        this.conversation = conversation;
    }

    @Override
    public final void run() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("brand_id", conversation.brandId);
        contentValues.put("target_id", conversation.targetId);
        contentValues.put("conversation_id", conversation.conversationId);
        contentValues.put("state", Integer.valueOf(conversation.state.ordinal()));
        contentValues.put("ttr_type", Integer.valueOf(conversation.ttrType.ordinal()));
        contentValues.put("request_id", Long.valueOf(conversation.requestId));
        contentValues.put("unread_msg_count", Integer.valueOf(-1));
        contentValues.put("start_timestamp", Long.valueOf(System.currentTimeMillis()));
        conversations.database.insert(contentValues);
        Logger.debug("AmsConversations", "create New Pending Conversation - tempID = " + conversation.conversationId);
        // The row is inserted before the broadcast, so listeners that query the database find it.
        ConversationManager2.broadcastConversationUpdate(conversation);
    }
}
