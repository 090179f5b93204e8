/*
 * Fills a FilterView from two elements with counts 3 and 0 through submitFilters, then clicks the
 * second chip through a FilterClickListener over the view's items. The mapper builds a FilterData
 * whose label is the element itself and which is selected only for "all". The submit callback and
 * the click listener both add to the same picked list. The final check therefore also shows that
 * submitting added nothing.
 */
package com.v9.app.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.input.FilterClickListener;
import app.ui.input.FilterData;
import app.ui.input.FilterItem;

/** FilterView rows: counts by position (zero hidden), and a click selects only the clicked chip and hands back its element. */
@RunWith(RobolectricTestRunner.class)
public class FilterViewTest {
    @Test
    public void submitsFiltersAndSelectsTheClickedChip() {
        Context context = RuntimeEnvironment.getApplication();
        FilterView view = new FilterView(context, null);
        List<Object> picked = new ArrayList<>();
        FilterView.submitFilters(view, Arrays.asList("all", "live"), Arrays.asList(3, 0),
                it -> new FilterData(it, (String) it, null, null, "all".equals(it), null, null), false, false,
                it -> picked.add(it), 0);

        assertEquals(2, view.items.size());
        FilterItem all = (FilterItem) view.items.get(0);
        FilterItem live = (FilterItem) view.items.get(1);
        assertEquals(Integer.valueOf(3), all.count);
        // A count of 0 is stored as null on the item, not as 0.
        assertNull(live.count);
        assertEquals(2, view.getAdapter().getItemCount());

        // The listener gets the view's own items list, so selecting live changes the same
        // FilterItem objects the view holds, and all loses its selection.
        new FilterClickListener(view, view.items, it -> picked.add(it)).onItemClick(live, view);
        assertFalse(all.isSelected);
        assertTrue(live.isSelected);
        assertEquals(Arrays.asList("live"), picked);
    }
}
