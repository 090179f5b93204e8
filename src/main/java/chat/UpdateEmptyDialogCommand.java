package chat;

import java.util.ArrayList;

import app.connection.SocketCallback;
import app.messaging.events.AgentMessage;
import controller.AppComponent;
import infra.DialogCallback;

/**
 * Records a dialog whose history fetch timed out as having no messages, without asking the server (the kind-0 form of
 * the merged app.connection.ActivityResultHandler; the SDK's twin is com.evdedex...UpdateEmptyDialogCommand). The
 * arguments are taken in QueryMessagesCommand's order, so messageId holds the dialog id; the result callback, when
 * set, hears how the save ended.
 */
public final class UpdateEmptyDialogCommand extends AbstractSendCommand {

    public UpdateEmptyDialogCommand(AppComponent session, String brandId, String conversationId, String dialogId, boolean updateUI) {
        super(session, brandId, conversationId, dialogId, updateUI);
    }

    @Override
    public final void execute() {
        // saved as an empty dialog (0 messages)
        session.dialogs.processMessages(messageId, new ArrayList(), true, flag, new DialogCallback() {
            @Override
            public void onSuccess(Object response) {
                SocketCallback callback = result;
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                SocketCallback callback = result;
                // Any save failure is reported as a QUERY_MESSAGES error, without the original exception.
                if (callback != null) {
                    callback.onFailure(AgentMessage.QUERY_MESSAGES, new Exception("unexpected QueryMessages"));
                }
            }
        });
    }
}
