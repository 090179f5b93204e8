/*
 * Turns a saved file attachment into a send request for FileSharingManager. onResult packs the
 * target, event, file row, local file and thumbnail paths, file type and caption into a Message
 * with arg1 set to 2. It tags the message with a fresh request id in arg2 and registers the
 * SendResultListener under that id in the manager's callbacks before queuing the message, so the
 * outcome can be matched to it.
 */
package chat.filesharing;

import android.os.Bundle;
import android.os.Message;

import app.chat.dialog.FileAttachment;

import app.upload.FileType;

import db.TaskListener;

public final class FileSendMessageCallback implements TaskListener {
    public final String brandId;
    public final String caption;
    public final long fileRowId;
    public final FileType fileType;
    public final FileSharingManager manager;
    public final long originalMessageTime;
    public final SendResultListener sendCallback;
    public final String eventId;
    public final String targetId;

    public FileSendMessageCallback(FileSharingManager fileSharingManager, String brandId, String targetId, String eventId, long originalMessageTime, long fileRowId, FileType fileType, String caption, SendResultListener sendResultListener) {
        this.manager = fileSharingManager;
        this.brandId = brandId;
        this.targetId = targetId;
        this.eventId = eventId;
        this.originalMessageTime = originalMessageTime;
        this.fileRowId = fileRowId;
        this.fileType = fileType;
        this.caption = caption;
        this.sendCallback = sendResultListener;
    }

    @Override
    public final void onResult(Object obj) {
        FileAttachment fileAttachment = (FileAttachment) obj;
        FileSharingManager fileSharingManager = this.manager;
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        message.arg1 = 2;
        bundle.putString("brandId", brandId);
        bundle.putString("targetId", targetId);
        bundle.putString("EVENT_ID", eventId);
        bundle.putLong("ORIGINAL_MESSAGE_TIME", originalMessageTime);
        bundle.putLong("fileRowId", fileRowId);
        bundle.putString("ORIGINAL_LOCAL_URI_PATH", fileAttachment.localUrl);
        bundle.putString("THUMBNAIL_LOCAL_URI_PATH", fileAttachment.preview);
        // Only the ordinal is sent, so the reader must map it back using the same FileType order.
        bundle.putInt("fileSharingType", fileType.ordinal());
        bundle.putString("caption", caption);
        message.setData(bundle);
        // Post-increment of the shared static counter: if it holds 7, this message gets id 7 and
        // the next one gets 8.
        int requestId = FileSharingManager.requestCounter;
        FileSharingManager.requestCounter = requestId + 1;
        message.arg2 = requestId;
        // Registered before sending so the id is already in the map when the message is handled.
        fileSharingManager.callbacks.put(requestId, sendCallback);
        fileSharingManager.sendMessageDelayed(message, 0);
    }
}
