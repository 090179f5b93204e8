package app.upload;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import logging.Logger;

/**
 * The file sharing type of a picked file (by its content type's extension) and whether a type is shared as a document
 * (code 2) rather than as a photo.
 */
public final class FileSharingTypes {
    private FileSharingTypes() {
    }

    public static FileType getFileSharingType(Context context, String uriText) {
        FileType fileType = FileType.UNKNOWN;
        try {
            String mimeType = context.getContentResolver().getType(Uri.parse(uriText));
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            return extension != null ? FileType.fromExtension(extension) : fileType;
        } catch (Exception e) {
            Logger.error("FileSharingUtils", 185, "Failed to get file sharing type.", e);
            return fileType;
        }
    }

    public static boolean isSharableType(FileType fileType) {
        return fileType != null && fileType.code == 2;
    }
}
