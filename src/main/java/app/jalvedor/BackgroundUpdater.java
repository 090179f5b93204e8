/*
 * Sets a drawable as the background of one side of an event row and hides that side's up and down
 * arrows, packaged as a Runnable with everything it needs held in final fields. The mode picks the
 * side: 0 means the home views, any other value the away views. Each path through run, including
 * the early exit, ends with notifyItemChanged on the stored position, so the adapter rebinds that
 * row whatever happened to the views.
 */
package app.jalvedor;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import analytics.AppHelper;
import app.util.ToastManager;
import app.util.Views;

public final class BackgroundUpdater implements Runnable {

    /**
     * 0 selects the home-side layout and arrows; any other value, negative included, falls to the
     * away side.
     */
    public final int mode;

    public final EventViewHolder2 owner;

    public final int drawableResId;

    public final EventListAdapter adapter;

    /**
     * Adapter position captured when this was created; run compares it with the holder's current
     * position before touching any view.
     */
    public final int position;

    /**
     * Mode is the last argument although it is the first field, so calls pass holder, drawable id,
     * adapter, position, then mode.
     */
    public BackgroundUpdater(EventViewHolder2 eventViewHolder, int drawableResId, EventListAdapter eventListAdapter, int position, int mode) {
        this.mode = mode;
        this.owner = eventViewHolder;
        this.drawableResId = drawableResId;
        this.adapter = eventListAdapter;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int position = this.position;
        int drawableResId = this.drawableResId;
        // Starts null and stays null unless the shared instance exists and holds an activity.
        Activity activity = null;
        EventListAdapter adapter = this.adapter;
        EventViewHolder2 owner = this.owner;
        // A holder recycled for another row is left alone; the row at position is still rebound.
        if (owner.getAdapterPosition() != position) {
            adapter.notifyItemChanged(position);
            return;
        }
        switch (mode) {
            case 0:
                {
                    // Home side: new background, arrows hidden
                    ToastManager toastManager = AppHelper.getSharedInstance();
                    if (toastManager != null) {
                        activity = toastManager.activity;
                    }
                    // Without the shared instance or its activity the row's own context is used.
                    Drawable resolve1 = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : owner.homeTeamMarketLayout.getContext(), drawableResId);
                    owner.homeTeamMarketLayout.setBackground(resolve1);
                    Views.hide(owner.homeDownArrow);
                    Views.hide(owner.homeUpArrow);
                    // The rebind is requested only after the background and arrow changes, the
                    // same order as in the away branch.
                    adapter.notifyItemChanged(position);
                    return;
                }
            default:
                {
                    // Away side: new background, arrows hidden
                    ToastManager toastManager = AppHelper.getSharedInstance();
                    if (toastManager != null) {
                        activity = toastManager.activity;
                    }
                    Drawable resolve1 = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : owner.awayTeamMarketLayout.getContext(), drawableResId);
                    owner.awayTeamMarketLayout.setBackground(resolve1);
                    Views.hide(owner.awayDownArrow);
                    Views.hide(owner.awayUpArrow);
                    adapter.notifyItemChanged(position);
                    return;
                }
        }
    }
}
