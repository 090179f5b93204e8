package app.ui.clicks;

import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

import java.io.IOException;

import logging.Logger;

/**
 * The conversation's picked or captured image files (spelled with the minified {@code c0_2.x/y}): the file path of an
 * image Uri, the rotation its Exif orientation asks for, and the file a camera capture is written to.
 */
public final class ImageFiles {
    private ImageFiles() {
    }

    /** The file path of the image: a file Uri's path, a camera capture's file, a content Uri's {@code _data} column, else null. */
    public static String getImagePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A capture Uri of createCameraImageUri: the SDK's provider has no _data column, the file is in the camera folder.
        if (("com.evdedex.infra.provider." + context.getApplicationInfo().packageName).equals(uri.getAuthority())) {
            return new File(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "lp_camera"), uri.getLastPathSegment()).getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("_data");
                return column >= 0 ? cursor.getString(column) : null;
            }
        } catch (RuntimeException e) {
            Logger.warn("ImageFiles", "getImagePath: cannot read the image's path");
        }
        return null;
    }

    /** Degrees (0, 90, 180, 270) to turn the image at this path by, from its Exif orientation; 0 when unreadable. */
    public static int getImageOrientation(String path, boolean fromCamera) {
        if (path == null) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Logger.warn("ImageFiles", "getImageOrientation: cannot read " + (fromCamera ? "the captured" : "the picked") + " image");
            return 0;
        }
    }

    /**
     * A new file for a camera capture of this brand's conversation (under the app's pictures folder), as a Uri of the
     * SDK's file provider (the authority the conversation also shares its files with).
     */
    public static Uri createCameraImageUri(Context context, String brandId) {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "lp_camera");
        folder.mkdirs();
        File file = new File(folder, brandId + "_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, "com.evdedex.infra.provider." + context.getApplicationInfo().packageName, file);
    }
}
