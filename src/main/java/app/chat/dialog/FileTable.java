/*
 * Looks up rows of the files table and turns the first matching row into a FileAttachment, either
 * by row id or by the id of the message the file belongs to. Both lookups return null when the
 * query yields no cursor or no row.
 */
package app.chat.dialog;

import android.database.Cursor;

import storage.DatabaseTable;

public final class FileTable extends DatabaseTable {

    public FileTable() {
        super("files");
    }

    /**
     * The finally block closes the cursor even after the early return, so callers never own it.
     */
    public FileAttachment findById(long rowId) {
        Cursor curMessages = database.rawQuery("SELECT * FROM files WHERE _id=? ", String.valueOf(rowId));

        if (curMessages != null) {
            try {
                if (curMessages.moveToFirst()) {
                    return FileAttachment.fromCursorOrNull(curMessages);
                }
            } finally {
                curMessages.close();
            }
        }

        return null;
    }

    /**
     * When several files share one relatedMessageRowID, only the first row the query returns is
     * used.
     */
    public FileAttachment findByRelatedMessageRowId(long relatedMessageRowId) {
        Cursor curMessages = database.rawQuery("SELECT * FROM files WHERE relatedMessageRowID=? ",
                String.valueOf(relatedMessageRowId));

        if (curMessages != null) {
            try {
                if (curMessages.moveToFirst()) {
                    return FileAttachment.fromCursorOrNull(curMessages);
                }
            } finally {
                curMessages.close();
            }
        }

        return null;
    }

}
