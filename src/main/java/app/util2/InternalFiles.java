package app.util2;

import android.content.Context;

import java.io.File;

import logging.Logger;

/**
 * Files in the app's private files folder (the messaging SDK keeps its saved documents there).
 */
public final class InternalFiles {
    private InternalFiles() {
    }

    /**
     * The file {@code name} in the folder {@code path} under the files folder (path starts with "/"); the folder is
     * made when missing. Null when it cannot be made.
     */
    public static File createFile(Context context, String path, String name) {
        File folder = new File(context.getFilesDir() + path);
        if (!folder.exists() && !folder.mkdirs()) {
            Logger.error("InternalFiles", "createFile: folder could not be created: " + path);
            return null;
        }
        return new File(folder, name);
    }
}
