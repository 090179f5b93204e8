package chat.filesharing;

import android.content.ContentValues;

import app.chat.dialog.FileTable;
import db.Task;
import logging.Logger;

/**
 * Writes one column of a stored file row, found by its row id: the file server path an upload got
 * ("swiftPath") or the local path of a downloaded file ("localUrl"). Runs as a Runnable on the SDK's
 * thread, or as a database Task whose result is the local path written.
 */
public final class FileRowUpdate implements Runnable, Task {
    public final FileTable files;
    public final long rowId;
    public final String column;
    public final String value;

    public FileRowUpdate(FileTable files, long rowId, String column, String value) {
        this.files = files;
        this.rowId = rowId;
        this.column = column;
        this.value = value;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put(column, value);
        if ("localUrl".equals(column)) {
            // A new local path makes the file the newest for the oldest-first cleanup.
            values.put("localUrlTimestamp", System.currentTimeMillis());
        }
        int updated = files.database.update(values, "_id=?", new String[]{String.valueOf(rowId)});
        Logger.debug("AmsFiles", "Updated " + updated + " file rows: " + column + " of file " + rowId);
    }

    @Override
    public Object call() {
        run();
        return value;
    }
}
