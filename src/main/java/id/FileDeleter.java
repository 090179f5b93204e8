/*
 * Deletes one named file from the app's private files directory through Context.deleteFile. Calls
 * on the same instance are serialized.
 */
package id;

import android.content.Context;

import java.util.HashMap;

public final class FileDeleter {

    public static final HashMap cache = new HashMap<>();

    public final Context context;

    public final String fileName;

    public FileDeleter(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public final synchronized void delete() {
        this.context.deleteFile(this.fileName);
    }
}
