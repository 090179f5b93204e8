package app.chat.dialog;

import db.Task;

/**
 * Finds a brand's conversation by its id on the database thread: the store's in-memory cache first, the
 * conversations table only on a miss (null when neither holds it).
 */
public final class ConversationLookupTask implements Task {
    public final ConversationManager2 conversations;
    public final String conversationId;
    public final String targetId;

    public ConversationLookupTask(ConversationManager2 conversations, String conversationId, String targetId) {
        this.conversations = conversations;
        this.conversationId = conversationId;
        this.targetId = targetId;
    }

    @Override
    public Object call() {
        Conversation cached = (Conversation) conversations.conversationsById.get(conversationId);
        // The arguments follow the placeholder order target_id then conversation_id.
        return cached == null
                ? ConversationManager2.conversationFromCursor(conversations.database
                .query(null, "target_id=? and conversation_id=? ", new String[]{targetId, conversationId})) : cached;
    }
}
