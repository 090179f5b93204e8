/*
 * Handles a dialog button by starting one of two requests for conversationId, once
 * validateSendState returns 0. When a session is open and DialogsSupport allows dialogs, it
 * executes a g_2 task built from the dialog manager, the session's dialogId and the connection
 * URL. Otherwise it executes an r_2 task built from the conversations store. A failed check is
 * shown as a toast, and the dialog is dismissed either way.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;

import androidx.emoji2.text.r_2;

import app.chat.dialog.ConversationSession;
import controller.AppComponent;
import callbacks.CreateConversationCallback;
import requests.RequestTask;
import conversation.DialogsSupport;

public final class OpenConversationDialogListener implements DialogInterface.OnClickListener {
    public final ConversationActions owner;
    public final String conversationId;
    public final Context context;

    public OpenConversationDialogListener(ConversationActions owner, String conversationId, Context context) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int result = 0;
        AppComponent component = owner.controller;
        // conversationId is passed as both arguments here.
        result = component.validateSendState(conversationId, conversationId);
        if (result == 0) {
            ConversationSession session = component.dialogs.getActiveDialog();
            // A null session counts as not open, which sends control to the r_2 path.
            boolean isSessionOpen = session != null && session.isOpen();
            if (isSessionOpen && DialogsSupport.isSupportingDialogs()) {
                androidx.fragment.app.g_2 task = new androidx.fragment.app.g_2(component.dialogs, session.dialogId, component.accounts.getConnectionUrl(conversationId));
                CreateConversationCallback createCallback = new CreateConversationCallback(component, task, conversationId);
                // The same CreateConversationCallback is stored in the task's e field and, when f
                // holds a RequestTask, on that request too, all before execute() runs.
                task.e = createCallback;
                RequestTask requestTask = (RequestTask) task.f;
                if (requestTask != null) {
                    requestTask.callback = createCallback;
                }
                task.execute();
            } else {
                new r_2(component.amsConversations, conversationId, component.accounts.getConnectionUrl(conversationId)).execute();
            }
            result = 0;
        }
        // Only a non-zero validateSendState result produces a toast.
        ConversationActions.showResultToast(context, result);
        dialog.dismiss();
    }
}
