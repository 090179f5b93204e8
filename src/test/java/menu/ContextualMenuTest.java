/*
 * Walks a ContextualMenuFooter from a selection given at construction through toggling ids on and
 * off until none is left.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextualMenuTest {
    @Test
    public void restoredSelectionTogglesOffAndEndsSelectionMode() {
        // The list already holds id 7, and the first assertion shows the menu starts in selection
        // mode.
        ContextualMenu menu = new ContextualMenuFooter(new Fragment(), new ArrayList<>(Arrays.asList(7)), true);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) { };
        assertTrue(menu.isSelectionMode());
        // Binding a message whose id is selected marks the holder's view as selected.
        menu.onMessageBound(7, holder, null);
        assertTrue(holder.itemView.isSelected());

        assertTrue(menu.toggleSelection(9, holder, null));
        assertEquals(Arrays.asList(7, 9), menu.getState());
        // Removing an id returns false. Removing the last one, 9, ends selection mode, and both
        // isActive and getFileState read false afterwards.
        assertFalse(menu.toggleSelection(7, holder, null));
        assertFalse(menu.toggleSelection(9, holder, null));
        assertFalse(menu.isActive());
        assertFalse(menu.getFileState());
    }
}
