package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util2.PerfTracker;

/**
 * The handler on a PerfTracker's looper: each message goes to the tracker's current messageHandler (which its
 * owner may replace after start).
 */
public final class PerfHandler extends Handler {
    public final PerfTracker tracker;

    public PerfHandler(Looper looper, PerfTracker tracker) {
        super(looper);
        this.tracker = tracker;
    }

    @Override
    public void handleMessage(Message message) {
        this.tracker.messageHandler.handleMessage(message);
    }
}
