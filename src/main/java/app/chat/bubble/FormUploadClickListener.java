package app.chat.bubble;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.chat.dialog.ConversationSession;
import app.chat.dialog.Form;
import app.chat.dialog.FormTokenCallback;
import app.messaging.events.AppContainer;
import app.request.DialogActionRequest;
import app.socket.SocketManager;
import controller.AppComponent;
import infra.InternetConnectionService;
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
        AppComponent bankService = (AppComponent) AppContainer.getInstance().component;
        // Without a network or an open socket for this brand, the branch returns before
        // the button turns into the spinner, so the user can try again.
        if (!InternetConnectionService.isNetworkAvailable() || !bankService.connections.isSocketOpen(convId)) {
            Toast.makeText(context, R.string.lp_no_network_toast_message,
                    Toast.LENGTH_LONG).show();
            return;
        }
        // The button gives way to the spinner before any form lookup.
        chatManager.setLoading(false);
        Form form = bankService.repository.forms.getForm(chatManager.invitationId);
        if (form == null) {
            Logger.warn("c", "form not found");
        } else if (!bankService.isDialogClosed(form.dialogId)) {
            String formId = chatManager.formId;
            String invitationId = chatManager.invitationId;
            ConversationSession activeDialog = bankService.dialogs.getActiveDialog();
            // With no active dialog there is nothing to ask a token against. The form is
            // marked with status 4 (ERROR) and the branch returns without sending a request.
            // lost: the store's updateFormStatus(form, ERROR) body is not in the tree.
            if (activeDialog == null) {
                Logger.error("Messaging", 111, "Failed to generate upload token, there's no active dialog!");
                bankService.repository.forms.getForm(invitationId).setFormStatus(4);
                return;
            }
            // The token is asked with the active dialog's id, not the form's own dialogId
            // (ms.GenerateUploadToken on the brand's socket); the reply goes to
            // FormTokenCallback for the same invitation.
            DialogActionRequest request = new DialogActionRequest(bankService.accounts.getConnectionUrl(convId),
                    activeDialog.dialogId, formId, invitationId, 0);
            request.callback = new FormTokenCallback(bankService, invitationId);
            SocketManager.getInstance().send(request);
            return;
        }
        // This point is reached when the dialog is closed or the form was missing. The
        // upload state and the form status are set to aborted.
        Toast.makeText(context, R.string.lp_resend_failed_conversation_closed, Toast.LENGTH_LONG)
                .show();
        chatManager.showState(5);
        // lost: the store's updateFormStatus(form, ABORTED) body is not in the tree.
        if (form != null) {
            form.setFormStatus(5);
        }
    }
}
