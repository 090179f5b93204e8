package chat;

import codec.EncodeInput;
import app.chat.dialog.MessageType;
import controller.AppComponent;

public class ImageBaseCommand extends FileSendCommand {
    @Override
    public final MessageType getContentType(EncodeInput encodeInput) {
        // Chooses the masked image type by the masked flag of the given input, not of messageInput.
        return encodeInput.masked ? MessageType.CONSUMER_IMAGE_MASKED : MessageType.CONSUMER_IMAGE;
    }

    public ImageBaseCommand(AppComponent component, String customData, String clientId, String contentType,
                            String thumbnailPath, String filePath, String fileName, EncodeInput inputData) {
        super(component, customData, clientId, contentType, thumbnailPath, filePath, fileName, inputData);
    }
}
