package app.connection;

import java.util.concurrent.BlockingQueue;

import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationSession;
import app.messaging.events.AgentMessage;
import chat.AbstractSendCommand;
import logging.Logger;
import messaging.FetchStatus;

/**
 * Closes the +1 that FetchConversationManager.fetchMessages queued for a dialog's query-messages command (was
 * androidx.appcompat.widget.s_2): a success with success true; a failure marks the dialog's fetch FAILURE and closes it
 * with false, as the auth-failure path of AuthStateListener does. Lost: not in the tree: the status a successful
 * fetch leaves and the retry after a re-authentication (AuthStateListener's LiveStreamBridge is nowhere).
 */
public final class QueryMessagesListener implements SocketCallback {
    public final FetchConversationManager manager;
    public final ConversationSession dialog;
    public final BlockingQueue queue;
    public final int index;
    public final ConversationData conversation;
    public final AbstractSendCommand command;

    public QueryMessagesListener(FetchConversationManager manager, ConversationSession dialog, BlockingQueue queue, int index, ConversationData conversation, AbstractSendCommand command) {
        this.manager = manager;
        this.dialog = dialog;
        this.queue = queue;
        this.index = index;
        this.conversation = conversation;
        this.command = command;
    }

    @Override
    public final void onComplete() {
        Logger.debug("FetchConversationManager", "#" + index + " query messages done for dialog " + dialog.dialogId);
        FetchConversationManager.addEndMarker(manager, queue, index, conversation, true);
    }

    @Override
    public final void onFailure(AgentMessage errorType, Throwable error) {
        Logger.debug("FetchConversationManager", "#" + index + " query messages failed for dialog " + dialog.dialogId + ": " + errorType);
        FetchConversationManager.dialogFetchStatus.put(dialog.dialogId, FetchStatus.FAILURE);
        FetchConversationManager.addEndMarker(manager, queue, index, conversation, false);
    }
}
