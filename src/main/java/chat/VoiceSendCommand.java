/*
 * Re-sends a stored voice message: i marks the message with the given event id as QUEUED, loads it
 * and leaves the send to StoredFileMessageCallback rather than inserting a new row.
 */
package chat;

import com.evdedex.infra.database.DataBaseCommand;

import codec.EncodeInput;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.MessageState;
import app.chat.dialog.StatusUpdateTask;

import controller.AppComponent;
import threading.SdkExecutor;

public final class VoiceSendCommand extends TypedFileSendCommand {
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

    public VoiceSendCommand(long timestamp, EncodeInput input, AppComponent component, String clientId, String recipient, String msgType,
                            String localThumbPath, String localFilePath, String filename, String mimeType, String customData) {
        // Type 1 makes getContentType report a voice message, and mimeType goes into the data URL.
        super(component, clientId, recipient, msgType, localThumbPath, localFilePath, filename, input, mimeType, 1);
        this.timestamp = timestamp;
        // i finds the stored message by this id.
        this.eventId = customData;
    }
}
