/*
 * Upload source identified by a URI; prepare fills in the derived fields from it and returns the
 * same object, so it can be chained.
 */
package app.upload;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import codec.EncodeInput;

public class UriUploadSource extends UploadSource {
    public String extension;
    public String filePath;
    public int flags;
    public EncodeInput metadata;
    public String mime;
    public Uri uri;

    /**
     * Requires uri to be set. It stores flags and the URI path, keeps the extension in upper case,
     * and looks up the MIME type from its lower-case form; for example, ".../a.png" gives "PNG"
     * and "image/png".
     */
    public UriUploadSource prepare(int flags) {
        this.flags = flags;
        this.filePath = this.uri.getPath();
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(this.uri.toString());
        if (fileExtensionFromUrl != null) {
            this.extension = fileExtensionFromUrl.toUpperCase();
        }
        String str = this.extension;
        if (str != null) {
            this.mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(str.toLowerCase());
        }
        return this;
    }
}
