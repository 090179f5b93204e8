/*
 * Runs work once, on the first pre-draw of a view. The atomic getAndSet lets only the first call
 * act, and the listener then removes itself. Both runnables go to the main-thread handler, with
 * followUp at the front of the queue, so followUp runs before action.
 */
package view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * On the first pre-draw, unregisters itself, posts the action and posts the follow-up
 * at the front of the main queue.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Runnable action;
    public final Runnable followUp;
    public final Handler handler;

    public final AtomicReference<View> viewRef;

    public PreDrawListener(View view, Runnable action, Runnable followUp) {
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference<>(view);
        this.action = action;
        this.followUp = followUp;
    }

    @Override
    public boolean onPreDraw() {
        View view = viewRef.getAndSet(null);
        if (view == null) {
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);

        handler.post(action);
        handler.postAtFrontOfQueue(followUp);
        // Returning true lets the current draw go ahead on every call.
        return true;
    }
}
