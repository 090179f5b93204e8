/*
 * TaskListener that chains two database cleanups for one brand and ignores the result it is
 * handed. In mode 0 it removes the brand's dialogs and runs a ClosedRowsDeleteTask over the
 * DialogManager, whose listener is a new ConversationCallback in mode 1. That mode-1 callback then
 * clears the dialogs, removes the brand's conversations and runs the same kind of delete over
 * ConversationManager2, ending with a TaskResultHandler. Starting it in mode 0 therefore runs both
 * steps in order.
 */
package app.messaging.events;

import controller.AppComponent;
import com.evdedex.infra.database.DataBaseCommand;

import app.chat.dialog.ConversationManager2;
import app.chat.dialog.DialogManager;

import app.dispatch.TaskResultHandler;

import app.chat.dialog.ClosedRowsDeleteTask;

import db.TaskListener;

public final class ConversationCallback implements TaskListener {

    public final int mode;
    public final AppComponent owner;
    public final String brandId;

    public ConversationCallback(AppComponent owner, String brandId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.brandId = brandId;
    }

    @Override
    public final void onResult(Object result) {
        switch (mode) {
            case 0:
                DialogManager dialogManager = owner.dialogs;
                TaskListener conversationCallback = new ConversationCallback(owner, brandId, 1);
                dialogManager.removeAllDialogs(brandId);
                DataBaseCommand dialogTask = new DataBaseCommand(new ClosedRowsDeleteTask(dialogManager, brandId));
                // The listener is set before execute so the conversation cleanup begins from this
                // command's result.
                dialogTask.listener = conversationCallback;
                dialogTask.execute();
                break;
            default:
                owner.dialogs.clearAll();
                ConversationManager2 conversationManager = owner.amsConversations;
                conversationManager.removeConversations(brandId);
                DataBaseCommand conversationTask = new DataBaseCommand(new ClosedRowsDeleteTask(conversationManager, brandId));
                // This is the end of the chain; no further ConversationCallback is created.
                conversationTask.listener = new TaskResultHandler(13);
                conversationTask.execute();
        }
    }
}
