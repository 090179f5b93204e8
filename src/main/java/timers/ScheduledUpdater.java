package timers;

import android.os.Handler;
import android.os.Looper;

/**
 * One pending update on the main thread: schedule() (re)posts it after a delay, cancel() drops it. The conversation
 * screen's campaign helper keeps two (the TTR notice's end and the end of the off hours) and cancels both when the
 * screen is destroyed.
 */
public final class ScheduledUpdater {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable update;

    public ScheduledUpdater(Runnable update) {
        this.update = update;
    }

    public void schedule(long delayMillis) {
        handler.removeCallbacks(update);
        handler.postDelayed(update, Math.max(0L, delayMillis));
    }

    public void cancel() {
        handler.removeCallbacks(update);
    }
}
