/*
 * Inserts a FileAttachment row with FileRowInsert, whose call result is the new row id. It then
 * sets the row's swiftPath with FileRowUpdate and reads the row back through FileTable.findById.
 * DatabaseRegistry.init runs before the FileTable is created.
 */
package chat.filesharing;

import static org.junit.Assert.assertEquals;

import app.chat.dialog.FileAttachment;
import app.chat.dialog.FileTable;
import app.database.DatabaseRegistry;
import chat.storage.UploadState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileRowInsertTest {

    @Test
    public void storesASentFileAndThenItsFileServerPath() {
        DatabaseRegistry.init(RuntimeEnvironment.getApplication());
        FileTable files = new FileTable();
        FileAttachment sent = new FileAttachment("data:image/png;base64,QUJD", "PNG", "/cache/a.png", null, 4711L);

        // call returns Object here, so the row id is cast to Long before it is used as a long.
        long rowId = (Long) new FileRowInsert(files, sent).call();
        new FileRowUpdate(files, rowId, "swiftPath", "brand/1/a.png").run();

        FileAttachment stored = files.findById(rowId);
        assertEquals(4711L, stored.relatedMessageRowId);
        assertEquals("/cache/a.png", stored.localUrl);
        // A newly inserted file starts in NOT_STARTED.
        assertEquals(UploadState.NOT_STARTED, stored.loadStatus);
        assertEquals("brand/1/a.png", stored.swiftPath);
    }
}
