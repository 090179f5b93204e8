/*
 * Re-sends a stored image message: i marks the message with the given event id as QUEUED, loads
 * it, and leaves the rest of the send to StoredFileMessageCallback instead of inserting a new row.
 */
package chat;

import com.evdedex.infra.database.DataBaseCommand;

import codec.EncodeInput;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.MessageState;
import app.chat.dialog.StatusUpdateTask;

import controller.AppComponent;
import threading.SdkExecutor;

public final class ImageMessageCommand extends ImageBaseCommand {
    public final long timestamp;

    @Override
    public final void i(String dialogId, EncodeInput input) {
        final ConversationManager chatStorage = this.component.repository;
        final MessageState state = MessageState.QUEUED;
        SdkExecutor.post(new StatusUpdateTask(1, chatStorage, state, this.eventId));
        final DataBaseCommand loadCommand = this.component.repository.loadMessage(this.eventId);
        loadCommand.listener = new StoredFileMessageCallback(this);
        loadCommand.execute();
    }

    public ImageMessageCommand(AppComponent component, String clientId, String recipient, String msgType, String localThumbPath,
                               String localFilePath, String filename, String customData, EncodeInput input, long timestamp) {
        // msgType is passed on as the content type used in the stored row and in the data URL.
        super(component, clientId, recipient, msgType, localThumbPath, localFilePath, filename, input);
        this.timestamp = timestamp;
        // The stored message is found by this id in i.
        this.eventId = customData;
    }
}
