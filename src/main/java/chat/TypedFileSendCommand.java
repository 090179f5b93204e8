/*
 * File send command whose type number picks the message type (0 document, any other voice) and
 * whose mimeType, not the inherited contentType, goes into the thumbnail data URL.
 */
package chat;

import codec.EncodeInput;
import app.chat.dialog.MessageType;
import controller.AppComponent;

public class TypedFileSendCommand extends FileSendCommand {
    public final int type;
    public final String mimeType;

    @Override
    public final void setFileData(String relativePath, String fileType, String thumbnailBase64) {
        // Both cases do the same work: the superclass sets path and type, then dataUrl is rebuilt,
        // e.g. mimeType "application/pdf" and base64 "QUJD" give
        // "data:application/pdf;base64,QUJD".
        switch (this.type) {
            case 0:
                super.setFileData(relativePath, fileType, thumbnailBase64);
                this.dataUrl = "data:" + this.mimeType + ";base64," + thumbnailBase64;
                return;
            default:
                super.setFileData(relativePath, fileType, thumbnailBase64);
                this.dataUrl = "data:" + this.mimeType + ";base64," + thumbnailBase64;
                return;
        }
    }

    @Override
    public final MessageType getContentType(EncodeInput inputData) {
        // type 0 is a document, anything else a voice message
        switch (this.type) {
            case 0:
                return MessageType.CONSUMER_DOCUMENT;
            default:
                return MessageType.CONSUMER_VOICE;
        }
    }

    public TypedFileSendCommand(AppComponent component, String clientId, String recipient, String msgType,
                                String localThumbPath, String localFilePath, String filename, EncodeInput input, String mimeLabel,
                                int type) {
        super(component, clientId, recipient, msgType, localThumbPath, localFilePath, filename, input);
        this.type = type;
        // mimeLabel is stored as mimeType and read only in setFileData.
        this.mimeType = mimeLabel;
    }
}
