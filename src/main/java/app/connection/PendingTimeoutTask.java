package app.connection;

import com.selvenia.v9.R;

import logging.Logger;

/**
 * After the pending messages were marked failed (PendingMessagesTask): the brand's message jobs on the database
 * thread, then the timeout of messages still sending after the configured minutes.
 * lost: not in the tree: both jobs (runnables.IndexedRunnable kind 28 and store.MessageTimeoutTask, as
 * messaging.ui.ActionTask kind 9; the timeout queue's adds and firing are nowhere either, see PendingPublishes): they are logged.
 */
public final class PendingTimeoutTask implements Runnable {
    public final PendingMessagesTask target;

    public PendingTimeoutTask(PendingMessagesTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        PendingMessagesTask pendingMessagesTask = this.target;
        String accountId = pendingMessagesTask.label;
        // Messages still sending after this many minutes would be handled by the lost MessageTimeoutTask.
        long timeoutMinutes = app.messaging.util.AppConfig.getIntConfig(R.integer.sendingMessageTimeoutInMinutes);
        Logger.debug("HandlePendingMessagesTask", "message jobs and the " + timeoutMinutes + " min sending timeout of brand "
                + accountId + " are not in the tree");
    }
}
