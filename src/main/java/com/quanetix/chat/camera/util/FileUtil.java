package com.quanetix.chat.camera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files the chat sends: a picked video or picture copied into the app's cache under a name of the SDK's, and a
 * video's thumbnail saved as a picture.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /** The file name's ending from its last dot (".mp4"), or "" when it has none. */
    public static String getFileEndWith(String path) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(dot) : "";
    }

    /** Copies the picked file (its uri; the path it was picked as is not read) into the cache as fileName. */
    public static String saveImageFile(Context context, Uri uri, String fileName, String path) throws IOException {
        File file = new File(context.getCacheDir(), fileName);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Saves the bitmap as a JPEG of this quality and gives its path ("" when it could not be written). It takes no
     * context: the folder the SDK saved into is lost: not in the tree; it goes to the temporary folder.
     */
    public static String saveBitmap(int quality, Bitmap bitmap) {
        try {
            File file = File.createTempFile("kf_thumb", ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
