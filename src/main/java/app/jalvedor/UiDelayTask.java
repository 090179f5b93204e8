/*
 * Defers a row update. When the timer fires, it looks up the shared activity from AppHelper and
 * posts a HolderUpdateRunnable carrying the same six values to the main thread. If the shared
 * instance or its activity is null, the run does nothing.
 */
package app.jalvedor;

import android.app.Activity;

import com.n8.sbk.model.sbkmodel.im.Event;

import app.util.ToastManager;
import kotlin.jvm.internal.Ref;
import analytics.AppHelper;

import java.util.TimerTask;

public final class UiDelayTask extends TimerTask {
    /**
     * The runnable receives these same IntRef objects, so it sees their values as they stand when
     * it runs, not as they were when this task was built.
     */
    public final Ref.IntRef firstItem;
    public final Ref.IntRef secondItem;
    public final String text;

    public final EventViewHolder4 holder;
    public final EventListAdapter2 adapter;
    public final Event event;

    @Override
    public final void run() {
        ToastManager sharedInstance = AppHelper.getSharedInstance();
        if (sharedInstance != null) {
            Activity activity = sharedInstance.activity;
            if (activity != null) {
                // Timer threads cannot touch views, so hand the update to the main thread
                activity.runOnUiThread(new HolderUpdateRunnable(firstItem, secondItem, text, holder, adapter, event));
            }
        }
    }

    public UiDelayTask(Ref.IntRef firstItem, Ref.IntRef secondItem, String text, EventViewHolder4 holder, EventListAdapter2 adapter, Event event) {
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.text = text;
        this.holder = holder;
        this.adapter = adapter;
        this.event = event;
    }
}
