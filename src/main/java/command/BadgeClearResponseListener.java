package command;

import infra.DialogCallback;
import logging.Logger;

/**
 * The pusher's answer to a clear-badge-count request: the request is no longer in progress, and the
 * command's callback (when it has one) gets the answer or the failure.
 */
public final class BadgeClearResponseListener implements DialogCallback {
    private final ClearBadgeCountCommand command;

    public BadgeClearResponseListener(ClearBadgeCountCommand command) {
        this.command = command;
    }

    @Override
    public void onSuccess(Object response) {
        ClearBadgeCountCommand.inProgress = false;
        Logger.info("ClearUnreadMessagesCountCommand", "Badge count cleared");
        if (command.callback != null) {
            command.callback.onSuccess(response);
        }
    }

    @Override
    public void onError(Throwable error) {
        ClearBadgeCountCommand.inProgress = false;
        Logger.warn("ClearUnreadMessagesCountCommand", "Failed to clear badge count: " + error);
        if (command.callback != null) {
            command.callback.onError(error);
        }
    }
}
