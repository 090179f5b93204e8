package controller;

import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;
import app.model2.DialogState;
import app.socket.SocketManager;
import messages.PresenceUpdate;
import presence.PresenceStatus;

/**
 * Sends the consumer's presence for the active dialog on the brand's socket (was the merged
 * Context2's kind 4, built by AppComponent.sendPresenceStatus): nothing is sent unless there is
 * an active dialog in the OPEN state.
 */
public final class PresenceSender {
    private final DialogManager dialogs;
    private final String connectionUrl;
    private final PresenceStatus status;

    public PresenceSender(DialogManager dialogs, String connectionUrl, PresenceStatus status) {
        this.dialogs = dialogs;
        this.connectionUrl = connectionUrl;
        this.status = status;
    }

    public void execute() {
        ConversationSession active = dialogs.getActiveDialog();
        if (active != null && active.state == DialogState.OPEN) {
            SocketManager.getInstance().send(new PresenceUpdate(connectionUrl, active.dialogId, active.conversationId, status));
        }
    }
}
