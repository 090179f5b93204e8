/*
 * Holds one file attached to a chat message, built either from a joined message/file cursor row or
 * from values of a new upload. Its upload state starts at NOT_STARTED for new files.
 * fromCursorOrNull gates cursor construction so that rows without file columns give no attachment.
 * Equality and hashing cover every field.
 */
package app.chat.dialog;

import android.database.Cursor;

import java.util.Objects;

public final class FileAttachment {

    /**
     * Left at 0 by the value constructor until the file row exists.
     */
    public long fileRowId;
    public String preview;
    public final String fileType;
    public String localUrl;
    public chat.storage.UploadState loadStatus;
    public final long relatedMessageRowId;
    public String swiftPath;

    public FileAttachment(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("file_row_id");
        // Prefers a "file_row_id" column, which a joined query supplies, and falls back to "_id"
        // when the cursor is the file table itself.
        this.fileRowId = cursor.getLong(columnIndex == -1 ? cursor.getColumnIndex("_id") : columnIndex);
        // Read with getInt, so the id is limited to int range even though the field is a long.
        this.relatedMessageRowId = cursor.getInt(cursor.getColumnIndex("relatedMessageRowID"));
        this.preview = cursor.getString(cursor.getColumnIndex("preview"));
        this.fileType = cursor.getString(cursor.getColumnIndex("fileType"));
        this.localUrl = cursor.getString(cursor.getColumnIndex("localUrl"));
        // loadStatus is stored as an UploadState ordinal. A stored value outside the enum's range
        // throws here.
        this.loadStatus = chat.storage.UploadState.values()[cursor.getInt(cursor.getColumnIndex("loadStatus"))];
        this.swiftPath = cursor.getString(cursor.getColumnIndex("swiftPath"));
    }

    public FileAttachment(String preview, String fileType, String localUrl, String swiftPath, long relatedMessageRowId) {
        this.preview = preview;
        this.fileType = fileType;
        this.localUrl = localUrl;
        this.loadStatus = chat.storage.UploadState.NOT_STARTED;
        this.relatedMessageRowId = relatedMessageRowId;
        this.swiftPath = swiftPath;
    }

    public static FileAttachment fromCursorOrNull(Cursor cursor) {
        // Returns null for cursors that have no file columns at all.
        if (cursor.getColumnIndex("relatedMessageRowID") == -1) {
            return null;
        }
        // Also for a message row whose left-joined file columns are null (before its file row is added).
        if (cursor.isNull(cursor.getColumnIndex("relatedMessageRowID"))) {
            return null;
        }
        return new FileAttachment(cursor);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FileAttachment.class != o.getClass()) {
            return false;
        }
        FileAttachment other = (FileAttachment) o;
        // Mutable fields such as loadStatus and localUrl are part of equality and the hash.
        // Changing them while the object sits in a hash-based collection leaves it under the wrong
        // bucket.
        return this.fileRowId == other.fileRowId && this.relatedMessageRowId == other.relatedMessageRowId && Objects.equals(this.preview, other.preview) && Objects.equals(this.swiftPath, other.swiftPath) && Objects.equals(this.fileType, other.fileType) && Objects.equals(this.localUrl, other.localUrl) && this.loadStatus == other.loadStatus;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.fileRowId), this.preview, this.swiftPath, this.fileType, this.localUrl, Long.valueOf(this.relatedMessageRowId), this.loadStatus);
    }
}
