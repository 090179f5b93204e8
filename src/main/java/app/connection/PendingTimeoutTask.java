package app.connection;

import com.selvenia.v9.R;

import app.chat.dialog.ConversationManager;
import runnables.IndexedRunnable;
import store.MessageTimeoutTask;
import threading.SdkExecutor;

/**
 * After the pending messages were marked failed (PendingMessagesTask): the brand's message jobs on the database
 * thread, then the timeout of messages still sending after the configured minutes.
 */
public final class PendingTimeoutTask implements Runnable {
    public final PendingMessagesTask target;

    public PendingTimeoutTask(PendingMessagesTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        PendingMessagesTask pendingMessagesTask = (PendingMessagesTask) obj;
        String accountId = pendingMessagesTask.label;
        ConversationManager conversationManager = pendingMessagesTask.messageStore;
        // Messages still sending after this many minutes are handled by MessageTimeoutTask
        // on the DB thread, queued after the IndexedRunnable.
        long timeoutMinutes = app.messaging.util.AppConfig.getIntConfig(R.integer.sendingMessageTimeoutInMinutes);
        SdkExecutor.runOnDbThread(new IndexedRunnable(conversationManager, 28, accountId));
        SdkExecutor.runOnDbThread(new MessageTimeoutTask(conversationManager, accountId, timeoutMinutes));
    }
}
