/*
 * Cleans up a connection's leftover state, with the task's label as the target of every step. It
 * starts marking the target's pending messages as failed. It closes the stored conversation and
 * the active dialog when either is still pending or queued, and queues both updates to run off the
 * calling thread. It then reports completion and only afterwards flushes the messages waiting on
 * the socket, so the listener hears nothing about the flush.
 */
package app.connection;


import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationDbTask;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;
import app.chat.dialog.DialogUpdateTask;
import threading.SdkExecutor;
import logging.Logger;
import controller.AppComponent;
import app.model2.ConversationState;
import app.model2.DialogState;
import app.socket.SocketConnection;
import app.socket.SocketManager;
import app.user.UserInfo;
import app.connection.PendingTimeoutTask;

import java.util.LinkedList;

/*
 * Marks 'pending' (transient) messages as failed, closes pending or queued conversations
 * and sends the messages waiting on the socket.
 */
public final class PendingMessagesTask
        extends ListenableTask {

    /**
     * messageStore and database are both filled from the session's repository field, so they refer
     * to the same object.
     */
    public final ConversationManager messageStore;
    public final ConversationManager2 conversationStore;
    public final ConversationManager database;
    public final DialogManager userStore;

    public PendingMessagesTask(AppComponent appSession) {
        this.messageStore = appSession.repository;
        this.conversationStore = appSession.amsConversations;
        this.userStore = appSession.dialogs;
        this.database = appSession.repository;
    }

    @Override
    public final void execute() {
        Logger.info("HandlePendingMessagesTask", "Running mark all pending messages as failed task...");

        //-----------------------------------------------
        // Mark all pending messages as failed
        //-----------------------------------------------

        PendingMessagesFailTask task1 = new PendingMessagesFailTask(database, label, new PendingTimeoutTask(this));
        task1.execute();

        String target1 = label;
        Conversation conv1 = conversationStore.getConversation(target1);

        // Only PENDING and QUEUED conversations are closed; any other state keeps its end
        // timestamp untouched.
        if (conv1 != null && (conv1.state == ConversationState.PENDING || conv1.state == ConversationState.QUEUED)) {
            conv1.state = ConversationState.CLOSE;
            conv1.endTimestamp = System.currentTimeMillis();
        }

        // runAsync may finish this write after execute returns, so the store can briefly lag the
        // in-memory state.
        SdkExecutor.runAsync(new ConversationDbTask(conversationStore, target1, 3));

        String target2 = label;
        DialogManager store = userStore;
        ConversationSession userOp = store.activeDialog;

        if (userOp != null && (userOp.state == DialogState.PENDING || userOp.state == DialogState.QUEUED)) {
            userOp.setState(DialogState.CLOSE);
            long now = System.currentTimeMillis();
            Long serverGap = UserInfo.clockDiff;
            // The dialog end time is shifted by the stored clock difference, and local time is
            // used as is when none is stored; for example, now 1000 with a gap of 250 gives 1250.
            userOp.endTimestamp = now + (serverGap == null ? 0L : serverGap.longValue());
        }

        SdkExecutor.runAsync(new DialogUpdateTask(store, target2, 1));

        listener.onComplete();

        String targetConversation = label;
        // The socket is looked up by the target's connection URL; with no socket open for it,
        // nothing is flushed.
        SocketConnection socket = SocketManager.getInstance().getSocket(conversationStore.service.accounts.getConnectionUrl(targetConversation));
        if (socket != null) {
            StringBuilder prefix = new StringBuilder("sendPendingMessages # msg: ");
            LinkedList<String> pendingMessages1 = socket.pendingMessages;
            // Logs -1 for a null queue, which keeps it distinct from an empty one.
            Logger.debug("SocketHandler", prefix.append(pendingMessages1 != null ? pendingMessages1.size() : -1).toString());

                // Every message is taken off the queue as it is sent, so each queued message is
                // sent at most once from here.
                socket.sendPendingMessages();
        }
    }
}
