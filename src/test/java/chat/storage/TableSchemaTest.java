/*
 * Creates the tables for schema types 0 to 5 in an in-memory SQLite database, then inserts two
 * rows with the same conversation_id into conversations. Only the first row, with brand b1,
 * remains. The unread_msg_count column, never given, reads -1. Type 9 names UsersTable.
 */
package chat.storage;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableSchemaTest {

    @Test
    public void conversationsTableIgnoresADuplicateConversationId() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // All six statements run so the conversations table exists whichever type creates it.
        for (int type = 0; type <= 5; type++) {
            db.execSQL(new TableSchema(type).createStatement());
        }
        ContentValues row = new ContentValues();
        row.put("conversation_id", "c1");
        row.put("brand_id", "b1");
        row.put("start_timestamp", 1L);
        db.insert("conversations", null, row);
        row.put("brand_id", "b2");
        // insert reports a failed insert through its return value rather than throwing; it is
        // ignored here and the later query shows which row is kept.
        db.insert("conversations", null, row);

        Cursor cursor = db.rawQuery("select brand_id, unread_msg_count from conversations where conversation_id = ?", new String[]{"c1"});
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("b1", cursor.getString(0));
        assertEquals(-1, cursor.getInt(1));
        cursor.close();
        assertEquals("UsersTable", new TableSchema(9).tableName());
    }
}
