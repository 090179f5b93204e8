/*
 * Handles a dialog choice that switches a conversation's TTR type: kind 0 requests URGENT and any
 * other kind NORMAL. Both branches run the same checks in order: validateSendState, then
 * resolveDialogState on the active dialog, then whether targetId's conversation is active. A
 * ChangeTtrTypeCommand goes through SocketManager only when all three pass. The first non-zero
 * check result is shown as a toast, and the dialog is dismissed on every path.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;

import app.chat.dialog.ConversationManager2;
import controller.AppComponent;
import commands.ChangeTtrTypeCommand;
import logging.Logger;
import app.socket.SocketManager;
import app.model2.TtrType;

public final class ConversationTtrDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConversationActions owner;
    public final String targetId;
    public final String conversationId;
    public final Context context;

    public ConversationTtrDialogClickListener(ConversationActions owner, String targetId, String conversationId, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.targetId = targetId;
        this.conversationId = conversationId;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int result = 0;
        switch (kind) {
            case 0: {
                AppComponent componentUrgent = owner.controller;
                // A non-zero result skips the dialog-state check, so the toast reports the first
                // check that failed.
                result = componentUrgent.validateSendState(targetId, conversationId);
                if (result == 0) {
                    result = AppComponent.resolveDialogState(componentUrgent.dialogs.getActiveDialog());
                    if (result == 0) {
                        ConversationManager2 conversationsUrgent = componentUrgent.amsConversations;
                        // getConnectionUrl is looked up with conversationId, while the active
                        // check and the command's conversation use targetId.
                        String brandIdUrgent = componentUrgent.accounts.getConnectionUrl(conversationId);
                        // An inactive conversation only logs a warning. result stays 0, so no
                        // toast appears even though no command was sent.
                        if (!conversationsUrgent.isConversationActive(targetId)) {
                            Logger logTarget = Logger.instance;
                            Logger.warn("ChangeConversationTTRCommand", "No open conversation found. aborting changing ttr type command");
                        } else {
                            // The command carries the conversationId stored on the manager's
                            // conversation, not this listener's conversationId field.
                            ChangeTtrTypeCommand changeConversationTtrTypeCommand = new ChangeTtrTypeCommand(brandIdUrgent, conversationsUrgent.getConversation(targetId).conversationId, TtrType.URGENT);
                            SocketManager instanceUrgent = SocketManager.getInstance();
                            instanceUrgent.send(changeConversationTtrTypeCommand);
                        }
                    }
                }
                ConversationActions.showResultToast(context, result);
                dialog.dismiss();
                break;
            }
            default: {
                AppComponent componentNormal = owner.controller;
                result = componentNormal.validateSendState(targetId, conversationId);
                if (result == 0) {
                    result = AppComponent.resolveDialogState(componentNormal.dialogs.getActiveDialog());
                    if (result == 0) {
                        ConversationManager2 conversationsNormal = componentNormal.amsConversations;
                        String brandIdNormal = componentNormal.accounts.getConnectionUrl(conversationId);
                        if (!conversationsNormal.isConversationActive(targetId)) {
                            Logger logTarget = Logger.instance;
                            Logger.warn("ChangeConversationTTRCommand", "No open conversation found. aborting changing ttr type command");
                        } else {
                            // Matches the urgent branch except for TtrType.NORMAL, so any change
                            // to the checks must be made in both branches.
                            ChangeTtrTypeCommand changeConversationTtrTypeCommand = new ChangeTtrTypeCommand(brandIdNormal, conversationsNormal.getConversation(targetId).conversationId, TtrType.NORMAL);
                            SocketManager instanceNormal = SocketManager.getInstance();
                            instanceNormal.send(changeConversationTtrTypeCommand);
                        }
                    }
                }
                ConversationActions.showResultToast(context, result);
                dialog.dismiss();
                break;
            }
        }
    }
}
