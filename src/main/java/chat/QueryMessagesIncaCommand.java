package chat;

import app.messaging.events.AgentMessage;
import controller.AppComponent;
import logging.Logger;

/**
 * Queries a closed dialog's messages from the message history (INCA; the kind-1 form of the merged
 * app.connection.ActivityResultHandler, FetchConversationManager's provider 2), taking its arguments in
 * QueryMessagesCommand's order. Lost: not in the tree: the history's query-messages path is nowhere (only the
 * conversation list and file-sharing paths are; its reply is read by app.inca.requests.IncaResponseCallback kind 1), so
 * execute() reports the QUERY_MESSAGES failure that reply handler gives on an error.
 */
public final class QueryMessagesIncaCommand extends AbstractSendCommand {

    public QueryMessagesIncaCommand(AppComponent session, String brandId, String conversationId, String dialogId, boolean updateUI) {
        super(session, brandId, conversationId, dialogId, updateUI);
    }

    @Override
    public final void execute() {
        Exception failure = new IllegalStateException("lost: the history query-messages path is not in the tree");
        Logger.error("QueryMessagesINCACommand", 205, "Exception", failure);
        if (result != null) {
            result.onFailure(AgentMessage.QUERY_MESSAGES, failure);
        }
    }
}
