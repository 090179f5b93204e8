/*
 * Database listener that receives whether a dialog's "resolved" divider already exists, and adds
 * one when it is missing and allowed. It chooses the divider's author from the close reason and
 * its type from the dialog type. It stamps the divider with the dialog end time shifted by the
 * server clock offset. The outcome goes to the optional DialogCallback, either directly or through
 * a CallbackAdapter on the add-message command.
 */
package app.chat.dialog;

import com.evdedex.infra.database.DataBaseCommand;

public final class ResolveDialogCallback implements db.TaskListener {

    public final app.connection.ConversationStore store;
    public final ConversationSession dialog;
    public final infra.DialogCallback callback;
    public final app.model2.CloseReason closeReason;
    public final String targetId;
    public final String agentId;
    public final boolean notifyUi;

    public ResolveDialogCallback(app.connection.ConversationStore conversationStore, ConversationSession dialog, infra.DialogCallback callback, app.model2.CloseReason closeReason, String targetId, String agentId, boolean notifyUi) {
        this.store = conversationStore;
        this.dialog = dialog;
        this.callback = callback;
        this.closeReason = closeReason;
        this.targetId = targetId;
        this.agentId = agentId;
        this.notifyUi = notifyUi;
    }

    /**
     * The result must be a non-null Boolean: true means the divider already exists. callback may
     * be null, and every direct use checks for that.
     */
    @Override
    public final void onResult(Object result) {
        String resolvedMessage;
        MessageType messageType;
        String targetId;
        String dialogTextToDialogState = null;
        boolean booleanValue = (Boolean) result;
        infra.DialogCallback callback = this.callback;
        ConversationSession resolved = this.dialog;
        if (booleanValue) {
            logging.Logger.debug("DialogUtils", "resolved divider for dialog: " + resolved.dialogId + " already exists!");
            if (callback != null) {
                callback.onSuccess(null);
            }
        } else if (resolved.channelType == 2) {
            if (callback != null) {
                RuntimeException error = new RuntimeException("Probably empty cursor. Look at AmsMessages.isResolveMessageForDialogAdded(...) method");
                logging.Logger.warnWithCause("DialogUtils", "Probably empty cursor", error);
                callback.onError(error);
            }
        } else {
            app.model2.CloseReason consumer = app.model2.CloseReason.CONSUMER;
            // Author of the divider: the consumer id for a consumer close, nobody for TIMEOUT or
            // SYSTEM, and the agent otherwise.
            if (this.closeReason == consumer) {
                dialogTextToDialogState = ((controller.AppComponent) this.store.target).queue.getConsumerId(this.targetId);
            } else if (!(this.closeReason == app.model2.CloseReason.TIMEOUT || this.closeReason == app.model2.CloseReason.SYSTEM)) {
                dialogTextToDialogState = this.agentId;
            }
            logging.Logger.debug("DialogUtils", "adding resolved divider for dialog: " + resolved.dialogId);
            Long offset = app.user.UserInfo.clockDiff;
            // The divider's timestamp is the dialog end time plus the clock offset. For example,
            // 5000 + 200 gives 5200, and the event id becomes "5200_-2".
            long summonRequestId = resolved.endTimestamp + (offset == null ? 0L : offset.longValue());
            // Type 1 dialogs closed by TIMEOUT or SYSTEM get no divider and report an error. Other
            // type 1 closes get an empty SYSTEM_RESOLVED message, and all other dialog types get
            // SYSTEM_DIALOG_RESOLVED with the text "dialog closed".
            if (resolved.dialogType == 1) {
                if (this.closeReason == app.model2.CloseReason.TIMEOUT || this.closeReason == app.model2.CloseReason.SYSTEM) {
                    logging.Logger.debug("DialogUtils", "This conversation was Auto closed - Don't add Resolved message");
                    if (callback != null) {
                        callback.onError(new Exception("This conversation timed out or Auto closed"));
                    }
                    return;
                } else {
                    messageType = MessageType.SYSTEM_RESOLVED;
                    targetId = resolved.dialogId;
                    resolvedMessage = "";
                }
            } else {
                messageType = MessageType.SYSTEM_DIALOG_RESOLVED;
                targetId = resolved.dialogId;
                resolvedMessage = "dialog closed";
            }
            logging.Logger.debug("DialogUtils", "creating message resolve at time: " + summonRequestId + " timestamp: " + summonRequestId);
            // The resolve divider is stored as a local message with sequence -2
            MessagingChatMessage chatMessage = new MessagingChatMessage(dialogTextToDialogState, resolvedMessage, summonRequestId, targetId, summonRequestId + "_-2", messageType, MessageState.RECEIVED, app.util2.EncryptionVersion.NONE);
            chatMessage.serverSequence = -2;
            DataBaseCommand task = ((controller.AppComponent) this.store.target).repository.addMessage(chatMessage, this.notifyUi);
            task.listener = new CallbackAdapter(callback, 1);
            task.execute();
        }
    }
}
