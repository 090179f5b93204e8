/*
 * URI-based upload source that also records a byte length and a content id.
 */
package app.upload;

public final class StreamUploadSource extends UriUploadSource {
    public long byteLength;
    public String contentId;
}
