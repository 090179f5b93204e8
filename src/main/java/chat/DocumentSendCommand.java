/*
 * Re-sends a stored document message: instead of inserting a new row, it marks the message with
 * the given event id as QUEUED and reloads it so StoredFileMessageCallback can continue the send.
 */
package chat;

import com.evdedex.infra.database.DataBaseCommand;

import codec.EncodeInput;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.MessageState;
import app.chat.dialog.StatusUpdateTask;

import controller.AppComponent;
import threading.SdkExecutor;

public final class DocumentSendCommand extends TypedFileSendCommand {
    public final long timestamp;

    @Override
    public final void i(String dialogId, EncodeInput input) {
        ConversationManager chatStorage = this.component.repository;
        MessageState state = MessageState.QUEUED;
        SdkExecutor.post(new StatusUpdateTask(1, chatStorage, state, this.eventId));
        DataBaseCommand loadCommand = this.component.repository.loadMessage(this.eventId);
        loadCommand.listener = new StoredFileMessageCallback(this);
        loadCommand.execute();
    }

    public DocumentSendCommand(long timestamp, EncodeInput input, AppComponent component, String clientId, String recipient, String msgType,
                               String localFilePath, String filename, String mimeType, String customData) {
        // Type 0 makes getContentType report a document, and the thumbnail path is null.
        super(component, clientId, recipient, msgType, null, localFilePath, filename, input, mimeType, 0);
        this.timestamp = timestamp;
        // eventId must be the stored message's id, since i looks up the row by it.
        this.eventId = customData;
    }
}
