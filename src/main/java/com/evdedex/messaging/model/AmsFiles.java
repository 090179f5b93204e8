package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.evdedex.infra.database.BaseDBRepository;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.DataBaseExecutor;
import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.MessagingFactory;

import java.util.ArrayList;

/**
 * Repository over the "files" table. Each row links to a message through relatedMessageRowID, and
 * messages link to dialogs through dialogId. Load status is stored as its enum ordinal, so
 * reordering FilesTable.LoadStatus changes the meaning of rows already stored.
 */
public class AmsFiles extends BaseDBRepository {
    private static final String TAG = "AmsFiles";

    public AmsFiles() {
        super("files");
    }

    /**
     * A DataBaseCommand that inserts the FileMessage from the parameter into the files table.
     *
     * @param messageRowId the row id of the message this file belongs to
     * @param fileMessage  The FileMessage that should be inserted into the DB
     * @return the _id value of the row created in the files table
     */
    public DataBaseCommand<Long> addFile(final long messageRowId, final FileMessage fileMessage) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Long>() {
            @Override
            public Long query() {
                LPMobileLog.d(TAG, "Adding file: " + fileMessage.getLocalUrl() + " type: " + fileMessage.getFileType());

                ContentValues contentValues = new ContentValues();
                contentValues.put("preview", fileMessage.getPreview());

                // localUrlTimestamp is written only together with localUrl. It orders the
                // oldest-first lookup, so a file saved without a local path gets no timestamp
                // here.
                if (fileMessage.getLocalUrl() != null) {
                    contentValues.put("localUrl", fileMessage.getLocalUrl());
                    contentValues.put("localUrlTimestamp", System.currentTimeMillis());
                }

                contentValues.put("fileType", fileMessage.getFileType());
                contentValues.put("loadStatus", fileMessage.getLoadStatus().ordinal());

                contentValues.put("swiftPath", fileMessage.getSwiftPath());
                contentValues.put("relatedMessageRowID", messageRowId);

                return getDB().insert(contentValues);
            }
        });
    }

    /**
     * Runs on DataBaseExecutor and returns before the write happens. A null id becomes the string
     * "null" and matches no row.
     */
    public void updateRelativePath(final Long fileRowID, final String swiftPath) {
        DataBaseExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues contentValues = new ContentValues();
                contentValues.put("swiftPath", swiftPath);

                String selection = "_id" + " =? ";
                getDB().update(contentValues, selection, new String[]{String.valueOf(fileRowID)});
            }
        });
    }

    /**
     * Asynchronous, like updateRelativePath. The log line is written after the update has been
     * issued.
     */
    public void updateStatus(final long fileRowID, final FilesTable.LoadStatus status) {
        DataBaseExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues contentValues = new ContentValues();
                contentValues.put("loadStatus", status.ordinal());

                String selection = "_id" + " =? ";
                getDB().update(contentValues, selection, new String[]{String.valueOf(fileRowID)});

                LPMobileLog.d(TAG, "updateStatus :" + String.valueOf(status) + " file:" + fileRowID);
            }
        });
    }


    /**
     * The argument is matched against the files table's own _id. Refreshing localUrlTimestamp
     * makes this file the newest, so it drops to the end of getMultipleOldestLocalPathFromDB.
     */
    public DataBaseCommand<Void> updateLocalPath(final long messageId, final String localPath) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Void>() {
            @Override
            public Void query() {
                ContentValues contentValues = new ContentValues();
                contentValues.put("localUrl", localPath);
                contentValues.put("localUrlTimestamp", System.currentTimeMillis());

                String selection = "_id" + " =? ";
                getDB().update(contentValues, selection, new String[]{String.valueOf(messageId)});
                return null;
            }
        });
    }

    /**
     * Getting by LUT as index the old localPath
     *
     * @param targetId - relative targetID
     * @return the oldest local paths currently in the table, up to the given limit
     */
    public DataBaseCommand<ArrayList<String>> getMultipleOldestLocalPathFromDB(final String targetId, final int limit, final String fileTypes) {
        // Files in the target's dialogs that have a local path, oldest localUrlTimestamp first, at
        // most limit entries. Only targetId is bound as a parameter. fileTypes is pasted into the
        // IN (...) list as given, so it must already be comma-separated quoted literals in lower
        // case, since the column is lowercased before comparing. A null fileTypes applies no type
        // filter.
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<ArrayList<String>>() {
            @Override
            public ArrayList<String> query() {
                ArrayList<String> localUrlList = new ArrayList<>();
                StringBuilder sb = new StringBuilder();
                sb.append("select ").append("localUrl");
                sb.append(" from ").append("files").append(", ").append("messages").append(", ").append("dialogs");
                sb.append(" where ").append("dialogs").append(".").append("target_id").append("=?");
                // A NULL localUrl makes this comparison NULL, so rows never given a path are
                // excluded along with rows cleared to "".
                sb.append(" and ").append("localUrl").append(" <> '' ");
                if (fileTypes != null) {
                    sb.append(" and ").append("LOWER(").append("files").append(".").append("fileType").append(") in (").append(fileTypes).append(") ");
                }
                sb.append(" and ").append("dialogs").append(".").append("dialog_id").append("=").append("messages").append(".").append("dialogId");
                sb.append(" and ").append("files").append(".").append("relatedMessageRowID").append("=").append("messages").append(".").append("_id");
                // Keep the filters identical to getNumOfLocalPathFromDB, so the count and this
                // list describe the same set of rows.
                sb.append(" order by ").append("localUrlTimestamp").append(" limit ").append(limit).append(";");
                String query = sb.toString();

                LPMobileLog.d(TAG, "query: " + query);

                Cursor res = getDB().rawQuery(query, String.valueOf(targetId));
                if (res != null) {
                    try {
                        if (res.moveToFirst()) {
                            do {
                                String localUrl = res.getString(0);
                                LPMobileLog.d(TAG, "getMultipleOldestLocalPathFromDB: Add to list old file with local url: " + localUrl);
                                localUrlList.add(localUrl);
                            } while (res.moveToNext());
                        }
                    } finally {
                        res.close();
                    }
                }
                // Empty when nothing matches or the cursor is null; never null.
                return localUrlList;
            }
        });
    }

    /**
     * Remove the given local path from the files table.
     * Trigger messageModel as message updated
     *
     * @param targetId    - relative targetID
     * @param localUrl    - local path to remove from file entries
     */
    public DataBaseCommand<Integer> removeLocalPathFromDB(final String targetId, final String localUrl) {
        // Clears every row holding this local path and resets it to NOT_STARTED. The column is set
        // to "" rather than NULL, and both are excluded by the local-path queries. Returns the
        // number of rows changed.
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Integer>() {
            @Override
            public Integer query() {
                LPMobileLog.d(TAG, "query: searching and removing localUrl: " + localUrl);

                ContentValues contentValues = new ContentValues();
                contentValues.put("localUrl", "");// just clean the column
                contentValues.put("loadStatus", FilesTable.LoadStatus.NOT_STARTED.ordinal());

                // Get message row id of updated file for updated message
                FileMessage fileMessage = getFileByLocalUrl(localUrl);
                long messageRowId = fileMessage != null ? fileMessage.getRelatedMessageRowID() : -1;

                int updatedEntities = getDB().update(contentValues, "localUrl" + "=?", new String[]{localUrl});

                // messageRowId is -1 when no file matched the local url
                MessagingFactory.getInstance().getController().amsMessages.updateMessageFileChanged(targetId, messageRowId);

                LPMobileLog.d(TAG, "query: removed " + updatedEntities + " records");
                return updatedEntities;
            }
        });
    }

    /**
     * Gives back the number of local path urls that are in the DB
     *
     * @param targetId - relative targetID
     * @return Number of local urls in table
     */
    public DataBaseCommand<Integer> getNumOfLocalPathFromDB(final String targetId, final String fileTypes) {
        // count(*) always yields one row. 0 is returned only when the cursor is null.
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Integer>() {
            @Override
            public Integer query() {
                StringBuilder sb = new StringBuilder();
                sb.append("select count(*) from ").append("files").append(", ").append("messages").append(", ").append("dialogs");
                sb.append(" where ").append("dialogs").append(".").append("target_id").append("=?");
                sb.append(" and ").append("localUrl").append(" <> '' ");
                if (fileTypes != null) {
                    sb.append(" and ").append("LOWER(").append("files").append(".").append("fileType").append(") in (").append(fileTypes).append(") ");
                }
                sb.append(" and ").append("dialogs").append(".").append("dialog_id").append("=").append("messages").append(".").append("dialogId");
                sb.append(" and ").append("files").append(".").append("relatedMessageRowID").append("=").append("messages").append(".").append("_id");

                String query = sb.toString();

                int numOfRecords = 0;
                Cursor res = getDB().rawQuery(query, String.valueOf(targetId));
                if (res != null) {
                    try {
                        if (res.moveToFirst()) {
                            numOfRecords = res.getInt(0);
                            LPMobileLog.d(TAG, "query: number of records with localUrl: " + numOfRecords);
                        }
                    } finally {
                        res.close();
                    }
                }
                return numOfRecords;
            }
        });
    }

    /**
     * Get the file according to its row id, synchronously
     *
     * @param fileRowID the file row ID to search by
     */
    public FileMessage getFileByFileRowIdOnDbThread(long fileRowID) {
        // Synchronous; callers are expected to be on the database thread already. Returns null
        // when no row has this id.
        Cursor cur = getDB().rawQuery("SELECT * FROM " + "files" + " WHERE " + "_id" + "=? ", String.valueOf(fileRowID));
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    return FileMessage.fromCursor(cur);
                }
            } finally {
                cur.close();
            }
        }
        return null;
    }

    /**
     * Get the file according to its row id, asynchronously
     *
     * @param fileRowID the file row ID to search by
     */
    public DataBaseCommand<FileMessage> getFileByFileRowId(final long fileRowID) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<FileMessage>() {
            @Override
            public FileMessage query() {
                return getFileByFileRowIdOnDbThread(fileRowID);
            }
        });
    }

    /**
     * Get the file according to relatedMessageRowID column sync
     *
     * @param messageRowID the message ID to search by
     */
    public FileMessage getFileByMessageRowId(long messageRowID) {
        // Synchronous. If several files point at the same message, only the first row the cursor
        // returns is used.
        Cursor cur = getDB().rawQuery("SELECT * FROM " + "files" + " WHERE " + "relatedMessageRowID" + "=? ", String.valueOf(messageRowID));
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    return FileMessage.fromCursor(cur);
                }
            } finally {
                cur.close();
            }
        }
        return null;
    }

    /**
     * Get the file by its local url.
     *
     * @param fileUrl the file url to search by
     * @return the matching file, or null if none
     */
    private FileMessage getFileByLocalUrl(String fileUrl) {
        // A null column list selects all columns, which FileMessage.fromCursor reads.
        Cursor cur = getDB().query(null, "localUrl" + "=? ", new String[]{fileUrl}, null, null, null);
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    return FileMessage.fromCursor(cur);
                }
            } finally {
                cur.close();
            }
        }
        return null;
    }
}
