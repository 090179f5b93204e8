package app.connection;

import com.evdedex.infra.database.DataBaseCommand;

import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationQuery;
import logging.Logger;

/**
 * Refreshes the brand's conversations that still have requests in progress (ChatSyncTask type 3): the stored ones
 * are looked up (ConversationQuery mode 2) and handed to the task's callback.
 * lost: not in the tree: that callback (app.dispatch.TaggedCallback kind 20, which no file holds) and what it did
 * with the conversations; the look-up runs without it.
 */
public final class NotUpdatedConversationsRefresh implements Runnable {
    public final ChatSyncTask target;

    public NotUpdatedConversationsRefresh(ChatSyncTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ChatSyncTask chatSyncTask = this.target;
        Logger.debug("RefreshNotUpdatedConversationsTask", "run RefreshNotUpdatedConversationsTask");
        ConversationManager2 conversationRepository = chatSyncTask.session.amsConversations;
        String accountId = chatSyncTask.label;
        DataBaseCommand command = new DataBaseCommand(new ConversationQuery(conversationRepository, accountId, 2));
        command.execute();
    }
}
