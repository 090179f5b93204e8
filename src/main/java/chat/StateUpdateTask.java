package chat;

import android.content.ContentValues;

import logging.Logger;
import storage.DatabaseTable;

/**
 * Writes a conversation's or a dialog's new state (its ordinal) to its stored row, found by the id
 * column ("conversation_id" of the conversations, "dialog_id" of the dialogs).
 */
public final class StateUpdateTask implements Runnable {
    public final DatabaseTable table;
    public final String idColumn;
    public final String id;
    public final Enum<?> state;

    public StateUpdateTask(DatabaseTable table, String idColumn, String id, Enum<?> state) {
        this.table = table;
        this.idColumn = idColumn;
        this.id = id;
        this.state = state;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("state", state.ordinal());
        int updated = table.database.update(values, idColumn + "=?", new String[]{id});
        Logger.debug("StateUpdateTask", "Updated " + updated + " rows (" + idColumn + " " + id + ") to state " + state);
    }
}
