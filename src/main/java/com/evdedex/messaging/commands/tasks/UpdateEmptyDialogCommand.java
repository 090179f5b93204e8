/*
 * Records a dialog as having no messages by saving an empty message list marked as the last page.
 * The result goes to mResponseCallBack when one is set. controller, dialogId and mUpdateUI come
 * from the BasicQueryMessagesCommand constructor.
 */
package com.evdedex.messaging.commands.tasks;

import com.evdedex.infra.ICallback;
import controller.AppComponent;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.commands.BasicQueryMessagesCommand;
import app.chat.dialog.ConversationSession;

import java.util.ArrayList;

public class UpdateEmptyDialogCommand extends BasicQueryMessagesCommand {

    public UpdateEmptyDialogCommand(AppComponent controller, String brandId,
                                    String dialogId, String originatorId, String eventId, final boolean updateUI) {
        super(controller, brandId, dialogId, originatorId, eventId, updateUI);
    }

    @Override
    public void execute() {
        // save them as empty Conversation (0 messages)
        controller.dialogs.saveMessagesResult(dialogId, new ArrayList<>(), true /* isLast */, mUpdateUI, new ICallback<ConversationSession, Exception>() {

            @Override
            public void onSuccess(ConversationSession result) {
                // The response callback is optional. Without it the save still happens and the
                // outcome is dropped.
                if (mResponseCallBack != null) {
                    mResponseCallBack.onTaskSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                // The save's own exception is not forwarded. The callback receives a
                // QUERY_MESSAGES failure with a fixed message.
                if (mResponseCallBack != null) {
                    mResponseCallBack.onTaskError(SocketTaskType.QUERY_MESSAGES, new Exception("unexpected QueryMessages"));
                }
            }
        });
    }
}
