/*
 * Checks the group tab view under Robolectric by giving it three labels and then driving it only
 * through its child views' clicks. It reads back the selected label, the child count, each child's
 * selected state and what the callback recorded.
 */
package com.v9.app.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tabs of the group tab view: the first is selected when set, a tap selects another and reports it. */
@RunWith(RobolectricTestRunner.class)
public class V9GroupTabViewTest {

    @Test
    public void tappingAnotherTabSelectsAndReportsItButTheSelectedOneIsIgnored() {
        V9GroupTabView view = new V9GroupTabView(RuntimeEnvironment.getApplication());
        List<Object> reported = new ArrayList<>();
        // The list records each item the callback receives, so its size and contents show how many
        // reports came and in what order.
        view.setOnTabSelected(item -> reported.add(item));

        view.setItems(Arrays.asList("GROUP", "KNOCKOUT", "FINAL"), false);

        assertSame("GROUP", view.getSelectedTab());
        assertEquals(3, view.getChildCount());
        assertEquals(0, reported.size());

        // The second click on the same child must not report again: after the first click, index 2
        // is already selected, so the list ends as just FINAL.
        view.getChildAt(2).performClick();
        view.getChildAt(2).performClick();

        assertSame("FINAL", view.getSelectedTab());
        assertEquals(Arrays.asList("FINAL"), reported);
        assertEquals(true, view.getChildAt(2).isSelected());
        assertEquals(false, view.getChildAt(0).isSelected());
    }
}
