package chat;

import android.content.Context;
import android.content.Intent;

import infra.IntentListener;

/**
 * Waits for the completion broadcast of a query-messages command ("MESSAGE_EVENT_COMPLETED" + its
 * message id): the command stops listening and tells its result callback.
 */
public final class QueryCompletedListener implements IntentListener {
    public final QueryMessagesCommand command;

    public QueryCompletedListener(QueryMessagesCommand command) {
        this.command = command;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        command.pendingTask.unregister();
        if (command.result != null) {
            command.result.onComplete();
        }
    }
}
