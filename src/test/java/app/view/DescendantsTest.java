/*
 * Checks the descendants walk reached from Java through the DescendantsKt class: it yields the
 * view itself first, then every descendant depth-first in child order.
 */
package app.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DescendantsTest {
    @Test
    public void givesTheViewThenAllItsDescendants() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        LinearLayout group = new LinearLayout(context);
        View inner = new View(context);
        View leaf = new View(context);
        group.addView(inner);
        root.addView(group);
        // Tree: root holds group (which holds inner) and then leaf, so a depth-first walk gives
        // root, group, inner, leaf, while a breadth-first one would put leaf before inner.
        root.addView(leaf);

        List<View> seen = new ArrayList<>();
        for (Iterator<View> it = DescendantsKt.getDescendants(root).iterator(); it.hasNext(); ) {
            seen.add(it.next());
        }

        assertEquals(Arrays.asList(root, group, inner, leaf), seen);
    }
}
