package requests;

import controller.AppComponent;

/** The publish of a file message: its payload is the command's FilePublishMessage. */
public class FilePublishRequest extends PublishRequest {
    public FilePublishRequest(AppComponent component, String eventId, String targetId, String brandId, String dialogId,
                              String conversationId) {
        super(component, eventId, targetId, brandId, dialogId, conversationId);
    }

    /** hosted/file */
    @Override
    public int getContentType() {
        return 4;
    }

    @Override
    public String getCategory() {
        return "SendFileRequest";
    }
}
