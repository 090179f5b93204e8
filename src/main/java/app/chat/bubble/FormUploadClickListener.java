package app.chat.bubble;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FileUploadTask;

import callbacks.UploadCallback;
import chatmodel.ChatDialog;
import formstate.FormStatus;
import messaging.MessagingController;
import messaging.MessagingProvider;

import app.chat.dialog.Form;
import com.selvenia.v9.R;
import logging.Logger;

/**
 * The form invitation's button (was app.ui.clicks.ClickDispatcher kind 1): asks for the form's upload token against
 * the active dialog, or marks the form aborted when its dialog is closed.
 */
public final class FormUploadClickListener implements View.OnClickListener {
    public final FormInvitationViewHolder secondary;
    public final String primary;

    public FormUploadClickListener(FormInvitationViewHolder secondary, String primary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public void onClick(View v) {
        FormInvitationViewHolder chatManager = secondary;
        String convId = primary;

        Context context = v.getContext();
        MessagingController bankService = (MessagingController) MessagingProvider.getInstance().controller;
        // Without a network or an open connection for this conversation, the branch
        // returns before hiding the retry control, so the user can try again.
        if (!bankService.connection.isNetworkAvailable(convId) || !bankService.connection.isConnected(convId)) {
            Toast.makeText(context, R.string.lp_no_network_toast_message,
                    Toast.LENGTH_LONG).show();
            return;
        }
        // Retry is hidden before any form lookup. Every later path leaves it hidden.
        chatManager.setRetryVisible(false);
        Form form = bankService.conversationData.forms.get(chatManager.invitationId);
        if (form == null) {
            Logger.warn("c", "form not found");
        } else if (!bankService.isDialogClosed(form.dialogId)) {
            String uploadName = chatManager.uploadName;
            String invitationId = chatManager.invitationId;
            ChatDialog activeDialog = bankService.dialogs.getActiveDialog();
            // With no active dialog there is nothing to upload against. The form is marked
            // with state 4 and FormStatus.ERROR, and the branch returns without starting a
            // task.
            if (activeDialog == null) {
                Logger.error("Messaging", 111, "Failed to generate upload token, there's no active dialog!");
                ((MessagingController) MessagingProvider.getInstance().controller).conversationData.forms
                        .get(invitationId).setState(4);
                ((MessagingController) MessagingProvider.getInstance().controller).conversationData
                        .updateFormStatus(((MessagingController) MessagingProvider.getInstance().controller)
                                .conversationData.forms.get(invitationId), FormStatus.ERROR);
                return;
            }
            // The upload uses the active dialog's id, not the form's own dialogId. The
            // task reports back through UploadCallback for the same invitation.
            new FileUploadTask(bankService.accounts.getUploadDomain(convId), uploadName,
                    activeDialog.dialogId, invitationId,
                    new UploadCallback(bankService, 3, invitationId)).execute();
            return;
        }
        // This point is reached when the dialog is closed or the form was missing. The
        // upload state and the form status are set to aborted.
        Toast.makeText(context, R.string.lp_resend_failed_conversation_closed, Toast.LENGTH_LONG)
                .show();
        chatManager.setUploadState(5);
        ((MessagingController) MessagingProvider.getInstance().controller).conversationData
                .updateFormStatus(form, FormStatus.ABORTED);
    }
}
