/*
 * Drives AutoLogout's static timer on Robolectric's main looper by advancing virtual time,
 * counting how often the logout callback fires.
 */
package app.popup;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoLogoutTest {
    @After
    public void reset() {
        // AutoLogout keeps its state in static fields, so this clears the flag, the listeners and
        // the handler to keep one test from affecting another.
        AutoLogout.active = false;
        AutoLogout.listeners.clear();
        AutoLogout.handler = null;
    }

    @Test
    public void theCallbackRunsAfterThirtyIdleMinutesAndEachResetRestartsTheWait() {
        AtomicInteger loggedOut = new AtomicInteger();
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = () -> {
            loggedOut.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        };
        AutoLogout.active = true;
        AutoLogout.startAutoLogout(callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        // Starting again at minute 29 restarts the wait, so 58 minutes in all pass with nothing
        // fired. Two more minutes make 31 since the restart, past 30, and the callback runs once.
        AutoLogout.startAutoLogout(callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertEquals(0, loggedOut.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(1, loggedOut.get());
    }
}
