package app.connection;

import java.util.concurrent.BlockingQueue;

import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;
import db.TaskListener;

/**
 * After a closed conversation from the server was stored (FetchConversationManager.handleState): as for an open one,
 * its participants' details are fetched and, when asked, the messages of each of its dialogs.
 */
public final class MessageSender implements TaskListener {
    public final FetchConversationManager manager;
    public final ConversationData conversation;
    public final boolean fetchMessages;
    public final int providerId;
    public final BlockingQueue queue;
    public final int index;

    public MessageSender(FetchConversationManager manager, ConversationData conversation, boolean fetchMessages, int providerId, BlockingQueue queue, int index) {
        this.manager = manager;
        this.conversation = conversation;
        this.fetchMessages = fetchMessages;
        this.providerId = providerId;
        this.queue = queue;
        this.index = index;
    }

    @Override
    public void onResult(Object result) {
        manager.fetchAgentData(conversation, fetchMessages, queue, index);
        if (fetchMessages) {
            for (Object dialog : DialogManager.buildDialogs(conversation)) {
                manager.fetchMessages(conversation, (ConversationSession) dialog, queue, index, providerId);
            }
        }
    }
}
