/*
 * Trims the locally stored shared files for one conversation target down to a limit. In the
 * listener role, onResult receives how many local files exist and, if that count exceeds limit,
 * builds a second instance over the file table with the excess as its limit. It runs that
 * instance's call() synchronously and posts the returned paths and the target id to the owning
 * manager. In the query role, call() selects the oldest local urls for the target, optionally
 * filtered by file type, and returns them as a list.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;


import controller.AppComponent;
import app.messaging.events.AppContainer;
import db.Task;
import db.TaskListener;
import chat.filesharing.FileSharingManager;
import logging.Logger;
import storage.DatabaseTable;
import app.chat.dialog.FileTable;
import app.util2.PerfTracker;
import app.util.SharedUtils;

// One class serves two roles: a count listener and a query task.
public final class FileCleanupTask implements TaskListener, Task {
    /**
     * Holds a FileSharingManager in the listener role and a FileTable in the query role; each
     * method casts it to the type it expects.
     */
    public final Object owner;
    /**
     * In the listener role, the number of files to keep; in the query role, the most rows to
     * return.
     */
    public final int limit;
    public final Object targetId;
    public final Object fileType;

    @Override
    public final void onResult(Object o) {
        PerfTracker tracker = (FileSharingManager) this.owner;
        String fileTypes = (String) this.fileType;
        String target = (String) this.targetId;
        Integer integer = (Integer) o;
        int sequence = FileSharingManager.requestCounter;
        tracker.getClass();
        Logger logger = Logger.instance;
        Logger.log("FileSharingManager", "removeMultipleOlderFiles: number of localUrl exist in DB: " + integer + " (fileTypeString = " + fileTypes + ")");
        int intValue = integer;
        int limit = this.limit;
        // Example: 12 stored files with limit 10 give an excess of 2, so the two oldest paths are
        // queried and sent; at or below the limit nothing happens.
        if (intValue > limit) {
            FileTable fileTable = ((AppComponent) AppContainer.getInstance().component).listener;
            int i = integer.intValue() - limit;
            fileTable.getClass();
            FileCleanupTask task = new FileCleanupTask(fileTable, target, fileTypes, i);
            new Handler(Looper.getMainLooper());
            ArrayList list = (ArrayList) task.call();
            Logger.log("FileSharingManager", "removeMultipleOlderFiles: going to remove older files: " + list);
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            // The manager receives the paths under uriList and the target under targetId, with
            // arg1 set to 5 and no delay.
            message.arg1 = 5;
            bundle.putStringArrayList("uriList", list);
            bundle.putString("targetId", target);
            message.setData(bundle);
            tracker.sendMessageDelayed(message, 0);
        }
    }

    @Override
    public final Object call() {
        DatabaseTable table = (FileTable) this.owner;
        String target = (String) this.targetId;
        String fileTypes = (String) this.fileType;
        table.getClass();
        ArrayList list = new ArrayList();
        // the target id sits inside a quoted SQL literal, so its quotes are doubled
        StringBuilder builder = new StringBuilder("select localUrl from files, messages, dialogs where dialogs.target_id='").append(String.valueOf(target).replace("'", "''")).append("' and localUrl <> '' ");
        // When fileTypes is null, files of every type match. Otherwise the text goes verbatim into
        // the IN list and is compared with the lowercased file type, so it must already be a
        // quoted, comma-separated, lowercase list.
        if (fileTypes != null) {
            builder.append(" and LOWER(files.fileType) in (");
            builder.append(fileTypes);
            builder.append(") ");
        }
        // Ascending localUrlTimestamp order with the limit returns the oldest files first.
        String s = builder.append(" and dialogs.dialog_id=messages.dialogId and files.relatedMessageRowID=messages._id order by localUrlTimestamp limit ").append(this.limit).append(";").toString();
        Logger logger = Logger.instance;
        SharedUtils.sendConcatenated("query: ", s, "AmsFiles");
        Cursor cursor = table.database.query(s);
        // A null cursor or empty result gives an empty list; the finally block closes the cursor
        // even if reading fails.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String string = cursor.getString(0);
                        Logger logger1 = Logger.instance;
                        Logger.log("AmsFiles", "getMultipleOldestLocalPathFromDB: Add to list old file with local url: " + string);
                        list.add(string);
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Listener-role constructor; owner must be the FileSharingManager that receives the removal
     * message.
     */
    public FileCleanupTask(FileSharingManager owner, String targetId, int limit, String fileType) {
        this.owner = owner;
        this.targetId = targetId;
        this.limit = limit;
        this.fileType = fileType;
    }

    /**
     * Query-role constructor; owner must be the FileTable whose database call() queries.
     */
    public FileCleanupTask(FileTable owner, String targetId, String fileType, int limit) {
        this.owner = owner;
        this.targetId = targetId;
        this.fileType = fileType;
        this.limit = limit;
    }
}
