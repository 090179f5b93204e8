package view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * On the first draw of the view, posts the action at the front of the main queue
 * and unregisters itself on the next global layout.
 */
public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {

    public final Runnable action;
    public final Handler handler;

    public final AtomicReference<View> viewRef;


    public FirstDrawListener(View view, Runnable action) {
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference<>(view);
        this.action = action;
    }

    @Override
    public void onDraw() {
        // getAndSet(null) lets only the first onDraw run the action, even if later draws come
        // before removal.
        View view = viewRef.getAndSet(null);
        if (view == null) {
            return;
        }

        // Removal is deferred because removing an OnDrawListener during onDraw throws.
        ViewTreeObserver.OnGlobalLayoutListener
                onLayoutListener = new LayoutDrawUnsubscriber(this, view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(onLayoutListener);
        // Goes ahead of messages already queued on the main thread.
        handler.postAtFrontOfQueue(action);
    }
}
