/*
 * Drives RefreshHeaderViewAlt through two onMoving calls under Robolectric and reads the
 * visibility of its binding's root view. A call with true, 0.5f and 100 must leave it VISIBLE, and
 * a following call with false and zero values must leave it GONE.
 */
package app.ui.input;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefreshHeaderViewTest {

    @Test
    public void theHeaderShowsWhilePulledAndHidesWhenBackAtRest() {
        RefreshHeaderViewAlt header = new RefreshHeaderViewAlt(RuntimeEnvironment.getApplication());

        header.onMoving(true, 0.5f, 100, 200, 300);
        assertEquals(View.VISIBLE, header.binding.getRoot().getVisibility());

        header.onMoving(false, 0f, 0, 200, 300);
        assertEquals(View.GONE, header.binding.getRoot().getVisibility());
    }
}
