/*
 * Checks DebouncedTouchListener with synthetic down and up touch pairs. A second tap inside the
 * debounce window must not reach the click callback. A Long left in the view's tag carries the
 * last click over to a fresh listener on the same view, which also stays silent. A filter that
 * returns true stops the click entirely.
 */
package app.ui.support;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebouncedTouchListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private int clicks;

    @Test
    public void aSecondTapWithinTheDebounceIsIgnored() {
        View button = new View(context);
        // The first argument, 60_000, is far wider than the gap between the two back-to-back taps.
        // The null third argument means no filter runs.
        DebouncedTouchListener listener = new DebouncedTouchListener(60_000, button, null, v -> { clicks++; return Unit.INSTANCE; });

        tap(listener, button);
        tap(listener, button);

        assertEquals(1, clicks);
        // The tag, not the listener, holds the debounce state, which is why the new listener below
        // still sees the earlier click.
        assertEquals(Long.class, button.getTag().getClass());
        // a new listener on the same view keeps honouring the last click
        tap(new DebouncedTouchListener(60_000, button, null, v -> { clicks++; return Unit.INSTANCE; }), button);
        assertEquals(1, clicks);
    }

    @Test
    public void theFilterCanSwallowTheClick() {
        View button = new View(context);
        // The filter returns true and the count stays 0, so a true filter result swallows the tap.
        tap(new DebouncedTouchListener(500, button, v -> true, v -> { clicks++; return Unit.INSTANCE; }), button);
        assertEquals(0, clicks);
    }

    /**
     * One tap is a down at time 0 and an up at time 10, both at (5, 5). The click counting depends
     * on the listener seeing the whole pair.
     */
    private static void tap(DebouncedTouchListener listener, View view) {
        listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        listener.onTouch(view, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
