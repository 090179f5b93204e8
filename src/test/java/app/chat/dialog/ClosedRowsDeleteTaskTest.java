/*
 * Runs ClosedRowsDeleteTask over a dialogs table opened through DatabaseRegistry, then checks
 * which rows it removed and which it left.
 */
package app.chat.dialog;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.DatabaseRegistry;
import storage.DatabaseTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClosedRowsDeleteTaskTest {

    @Test
    public void deletesOnlyTheClosedDialogsOfTheBrandTarget() {
        // The registry is initialised with the application before any table's database is used.
        DatabaseRegistry.init(RuntimeEnvironment.getApplication());
        // An anonymous subclass gives a DatabaseTable over the dialogs table.
        DatabaseTable dialogs = new DatabaseTable("dialogs") { };
        // Only d1 is both brandA and in state 0, so it is the one row deleted; d2 differs in state
        // and d3 in target.
        insert(dialogs, "d1", "brandA", 0);
        insert(dialogs, "d2", "brandA", 2);
        insert(dialogs, "d3", "brandB", 0);

        // call returns the number of deleted rows.
        assertEquals(1, new ClosedRowsDeleteTask(dialogs, "brandA").call());

        Cursor left = dialogs.database.query(new String[]{"dialog_id"}, null, null);
        assertEquals(2, left.getCount());
        left.close();
        // The brandA row left behind must be d2.
        Cursor kept = dialogs.database.query(new String[]{"dialog_id"}, "target_id=?", new String[]{"brandA"});
        kept.moveToFirst();
        assertEquals("d2", kept.getString(0));
        kept.close();
    }

    /**
     * Writes one dialog row; start_timestamp is 0 for every row, and the other columns vary per
     * call.
     */
    private static void insert(DatabaseTable table, String dialogId, String targetId, int state) {
        ContentValues row = new ContentValues();
        row.put("dialog_id", dialogId);
        row.put("target_id", targetId);
        row.put("state", state);
        row.put("start_timestamp", 0L);
        table.database.insert(row);
    }
}
