/*
 * Upload source for a local file, adding a context, name, size, last-modified time and path to the
 * base fields.
 */
package app.upload;

import android.content.Context;

public final class LocalUploadSource extends UploadSource {
    public Context context;
    public String fileName;
    public long fileSize;
    public long lastModified;
    public String path;
}
