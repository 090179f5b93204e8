/*
 * Sends a file message for a stream-based upload: the constructor records the stream's byte
 * length, and submit gathers the upload source's fields into a FileMessage, stores it, then calls
 * sendFile.
 */
package app.bet.ticket;

import app.messaging.events.AppComponent;
import app.messaging.events.AppContainer;

import app.upload.StreamUploadSource;
import app.upload.UriUploadSource;

import chat.FileMessage;

import filesharing.FileSubmitter;

import metadata.Metadata;

public final class TicketSubmitter extends FileSubmitter {
    public TicketSubmitter(StreamUploadSource streamSource, Integer tag) {
        super(streamSource, tag);
        this.byteLength = streamSource.byteLength;
    }

    // Builds the file message from the upload source and sends it.
    @Override
    public final void submit(String contentId, String submitterId) {
        AppComponent appComponent = (AppComponent) AppContainer.getInstance().component;
        UriUploadSource source1 = this.source;
        String uri = source1.location;
        String displayName = source1.name;
        String mimeType = source1.mime;
        String extension = source1.extension;
        Metadata metadata = source1.metadata;

        // The cast throws ClassCastException if source is not a StreamUploadSource.
        long byteLength = ((StreamUploadSource) source1).byteLength;
        String fileUri = uri;
        String contentStr = displayName;

        String nodeId = (String) this.tag;
        String sign = ((StreamUploadSource) source1).contentId;

        // Caller-supplied contentId and submitterId sit beside the source's fields, while the
        // final argument takes the source's own contentId.
        this.message = new FileMessage(byteLength, metadata, appComponent, fileUri, contentStr, mimeType, contentId, submitterId, extension, nodeId, sign);
        this.sendFile();
    }
}
