package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PerfTrackerTest {

    @Test
    public void messagesAndRunnablesRunOnTheTrackersOwnThread() throws Exception {
        ArrayBlockingQueue<Object> seen = new ArrayBlockingQueue<>(4);
        PerfTracker tracker = new PerfTracker("ChatQueue");
        tracker.messageHandler = message -> seen.add(message.arg1 + "@" + Thread.currentThread().getName());
        Message message = Message.obtain();
        message.arg1 = 5;
        tracker.sendMessageDelayed(message, 0);
        tracker.post(() -> seen.add(Thread.currentThread()));

        assertEquals("5@ChatQueue", seen.poll(5, TimeUnit.SECONDS));
        Object runner = seen.poll(5, TimeUnit.SECONDS);
        assertTrue(runner instanceof Thread);
        assertNotSame(Thread.currentThread(), runner);
        tracker.quit();
    }
}
