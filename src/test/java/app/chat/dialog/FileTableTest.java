/*
 * Inserts one file row through FileTable and looks it up both by its related message's row id and
 * by its own row id.
 */
package app.chat.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import app.database.DatabaseRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileTableTest {

    @Test
    public void findsTheFileOfAMessageRowInTheSdkDatabase() {
        DatabaseRegistry.init(RuntimeEnvironment.getApplication());
        FileTable files = new FileTable();
        ContentValues row = new ContentValues();
        row.put("fileType", "jpg");
        row.put("localUrl", "/cache/a.jpg");
        row.put("swiftPath", "brand/a.jpg");
        row.put("loadStatus", 0);
        row.put("relatedMessageRowID", 42L);
        // insert returns the new row id, which both lookups are matched against.
        long rowId = files.database.insert(row);

        FileAttachment byMessage = files.findByRelatedMessageRowId(42L);
        assertEquals(rowId, byMessage.fileRowId);
        assertEquals("/cache/a.jpg", files.findById(rowId).localUrl);
        // A message row id with no file gives null rather than an exception.
        assertNull(files.findByRelatedMessageRowId(7L));
    }
}
