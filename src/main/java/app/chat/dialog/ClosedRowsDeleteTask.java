package app.chat.dialog;

import db.Task;
import storage.DatabaseTable;

/**
 * Deletes a brand's rows in state 0 from a store's table (the conversations or the dialogs) on the
 * database thread; the result is the number of rows deleted.
 */
public final class ClosedRowsDeleteTask implements Task {
    public final DatabaseTable table;
    public final String targetId;

    public ClosedRowsDeleteTask(DatabaseTable table, String targetId) {
        this.table = table;
        this.targetId = targetId;
    }

    @Override
    public Object call() {
        return table.database.delete("target_id=? and state=?", new String[]{targetId, String.valueOf(0)});
    }
}
