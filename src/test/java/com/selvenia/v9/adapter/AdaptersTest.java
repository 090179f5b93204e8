/*
 * Covers two small adapters. SpinnerAdapter is expected to report one item fewer than its array
 * and to show the last element only as a hint. FloatingPagerAdapter is expected to add a given
 * page view to the container and remove it again.
 */
package com.selvenia.v9.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void spinnerHidesTheLastItemAndShowsItAsHint() {
        SpinnerAdapter<String> adapter = new SpinnerAdapter<>(context, android.R.layout.simple_spinner_item,
                new String[]{"Bank A", "Bank B", "Choose a bank"});
        FrameLayout parent = new FrameLayout(context);

        // Three strings give a count of two, so only Bank A and Bank B count as items, and the
        // last string is left for the hint.
        assertEquals(2, adapter.getCount());
        TextView hint = (TextView) adapter.getView(2, null, parent);
        // Position 2 lies past the count yet still yields a view, with empty text and the last
        // string as its hint.
        assertEquals("", hint.getText().toString());
        assertEquals("Choose a bank", hint.getHint().toString());
        assertEquals("Bank A", ((TextView) adapter.getView(0, null, parent)).getText().toString());
    }

    @Test
    public void pagerAddsAndRemovesTheGivenViews() {
        View first = new View(context);
        View second = new View(context);
        FloatingPagerAdapter adapter = new FloatingPagerAdapter();
        adapter.setViewList(Arrays.asList(first, second));
        FrameLayout container = new FrameLayout(context);

        // instantiateItem at position 1 adds the second view as the container's only child and
        // returns a key that isViewFromObject matches to that view.
        Object page = adapter.instantiateItem(container, 1);
        assertSame(second, container.getChildAt(0));
        assertEquals(true, adapter.isViewFromObject(second, page));
        adapter.destroyItem(container, 1, page);
        assertEquals(0, container.getChildCount());
    }
}
