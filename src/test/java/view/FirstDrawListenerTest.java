/*
 * Checks under Robolectric that a FirstDrawListener on a plain View runs its action once, even
 * though onDraw is called twice and the main looper is drained before the count is read.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstDrawListenerTest {

    @Test
    public void runsTheActionOnlyOnTheFirstDraw() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger runs = new AtomicInteger();
        FirstDrawListener listener = new FirstDrawListener(view, runs::incrementAndGet);
        listener.onDraw();
        listener.onDraw();
        // Runs anything queued on the main looper by either onDraw call, so a second run posted
        // there would still be counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs.get());
    }
}
