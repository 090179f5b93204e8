/*
 * Resolves a picked URI's MIME type and upper-case extension for upload. Content URIs ask the
 * ContentResolver for the MIME type and derive the extension from it. Other URIs go the other way:
 * the extension comes from the URL and the MIME type from the extension.
 */
package app.documents;

import android.content.ContentResolver;
import android.content.Context;
import android.webkit.MimeTypeMap;

import app.upload.UriUploadSource;

public final class DocumentInfo extends UriUploadSource {

  public String fileName;
  public long size;

  public final void resolveFileInfo(Context context, int flags) {
    this.flags = flags;
    // filePath holds the URI string, and UploadDocumentTask falls back to it when its local copy
    // fails.
    this.filePath = uri.toString();
    String uriScheme = this.uri.getScheme();
    if ((uriScheme != null) && uriScheme.equals(ContentResolver.SCHEME_CONTENT)) {
      ContentResolver contentResolver = context.getContentResolver();
      MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
      mime = contentResolver.getType(uri);
      // With no MIME type, the extension is left as it was.
      if (mime != null) {
        String extension = mimeTypeMap.getExtensionFromMimeType(mime);
        if (extension != null) {
          this.extension = extension.toUpperCase();
        }
      }
    } else {
      String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
      if (extension != null) {
        this.extension = extension.toUpperCase();
      }
      if (this.extension != null) {
        // The extension is lowered again because MimeTypeMap lookups use lower-case keys.
        mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.extension.toLowerCase());
      }
    }
  }

  @Override
  public final UriUploadSource prepare(int flags) {
    // Always fails with a NullPointerException.
    throw null;
  }
}
