/*
 * Asks for messages of one dialog from a sequence number on: execute hands the sequence, session,
 * ids and flag to the session's connectionState.subscribe. setResult stores the callback and
 * registers a receiver for this message's completion event, handled by QueryCompletedListener.
 */
package chat;

import app.connection.SocketCallback;

import infra.ReceiverRegistration;
import infra.SessionContext;
import controller.AppComponent;
import logging.Logger;

public final class QueryMessagesCommand extends AbstractSendCommand {
    public final int sequence;
    public ReceiverRegistration pendingTask;

    @Override
    public final void setResult(SocketCallback callback) {
        this.result = callback;
        // Register once for the completion event of this message
        if (this.pendingTask == null) {
            SessionContext sessionContext = new SessionContext();
            // E.g. message id "m1" gives the action "MESSAGE_EVENT_COMPLETEDm1".
            sessionContext.addAction("MESSAGE_EVENT_COMPLETED" + this.messageId);
            this.pendingTask = new ReceiverRegistration(sessionContext, new QueryCompletedListener(this));
        }
        this.pendingTask.register();
    }

    @Override
    public final void execute() {
        StringBuilder sb = new StringBuilder("Sending query messages from sequence ");
        Logger.debug("QueryMessagesUMSCommand", sb.append(this.sequence).toString());
        AppComponent appComponent = this.session;
        appComponent.connectionState.subscribe(this.sequence, appComponent, this.dialogId, this.brandId, this.messageId, this.flag);
    }

    public QueryMessagesCommand(int i, AppComponent msgSession, String str, String codeName, String str3,
                                boolean z) {
        // str is the dialog id, codeName the brand id, str3 the message id and z the flag.
        super(msgSession, str, codeName, str3, z);
        this.sequence = i;
    }
}
