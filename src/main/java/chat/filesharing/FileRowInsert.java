package chat.filesharing;

import android.content.ContentValues;

import app.chat.dialog.FileAttachment;
import app.chat.dialog.FileTable;
import db.Task;
import logging.Logger;

/**
 * Stores a message's file (its preview, type, local path, load status, file server path and the
 * message's row id) as a new file row; the result is the new row's id.
 */
public final class FileRowInsert implements Task {
    public final FileTable files;
    public final FileAttachment file;

    public FileRowInsert(FileTable files, FileAttachment file) {
        this.files = files;
        this.file = file;
    }

    @Override
    public Object call() {
        ContentValues values = new ContentValues();
        values.put("preview", file.preview);
        values.put("fileType", file.fileType);
        // The local path's time orders the oldest-first cleanup, so it is written only with a path.
        if (file.localUrl != null) {
            values.put("localUrl", file.localUrl);
            values.put("localUrlTimestamp", System.currentTimeMillis());
        }
        values.put("loadStatus", file.loadStatus.ordinal());
        values.put("relatedMessageRowID", file.relatedMessageRowId);
        values.put("swiftPath", file.swiftPath);
        long rowId = files.database.insert(values);
        Logger.debug("AmsFiles", "Added file " + rowId + " of message " + file.relatedMessageRowId);
        return rowId;
    }
}
