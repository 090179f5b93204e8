/*
 * Resets one odds cell of a market row when run: it sets a background drawable on that cell's
 * layout, hides the cell's down and up arrow views, and asks the adapter to rebind the row. The
 * constructor stores the holder, adapter, row position, drawable resource id and a kind that picks
 * the cell, and run reads only these final fields. Each path through run, including the early
 * return, ends in notifyItemChanged for the stored position. Because it changes views and notifies
 * a RecyclerView adapter, the task has to run on the main thread.
 */
package app.jalvedor;

import android.app.Activity;

import androidx.core.content.ContextCompat;
import analytics.AppHelper;
import app.util.ToastManager;
import kotlin.jvm.internal.Intrinsics;
import app.util.Views;

public final class MarketUpdateTask implements Runnable {

    /**
     * Picks the cell: 0 home 1, 1 draw 6, 2 away 1, 3 home 2, 4 away 2, 5 home 6, any other value
     * away 6.
     */
    public final int kind;
    public final MarketLineViewHolder holder;
    /**
     * Drawable resource id applied as the chosen cell's background.
     */
    public final int drawableId;
    public final MarketDetailsAdapter adapter;
    /**
     * Adapter position the holder had when the task was built; run compares it with the holder's
     * current position.
     */
    public final int position;

    public MarketUpdateTask(MarketLineViewHolder marketLineViewHolder, int drawableId, MarketDetailsAdapter marketDetailsAdapter, int position, int kind) {
        this.kind = kind;
        this.holder = marketLineViewHolder;
        this.drawableId = drawableId;
        this.adapter = marketDetailsAdapter;
        this.position = position;
    }

    @Override
    public final void run() {
        ToastManager toastManager;
        int kind = this.kind;
        int position = this.position;
        int drawableId = this.drawableId;
        // Stays null when the shared toast manager is missing or has no activity, and the drawable
        // lookup then falls back to the view's own context.
        Activity currentActivity = null;
        MarketDetailsAdapter adapter = this.adapter;
        MarketLineViewHolder holder = this.holder;
        // A holder recycled for another row is left alone; the row at position is still rebound.
        if (holder.getAdapterPosition() != position) {
            adapter.notifyItemChanged(position);
            return;
        }
        // Each kind resets the background of one odds cell and hides its two indicators
        switch (kind) {
            case 0:
                // Throws if the adapter is null; the holder was already dereferenced by
                // getAdapterPosition above.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // The drawable is resolved against the activity held by the toast manager, or the
                // cell's own context when there is none.
                toastManager = AppHelper.getSharedInstance();
                if (toastManager != null) {
                    // The activity is read at run time, not when the task is built, so it is
                    // whatever the toast manager holds at that moment.
                    currentActivity = toastManager.activity;
                }
                // ContextCompat.getDrawable throws if drawableId is not a valid drawable resource.
                holder.homeMarket1Layout.setBackground(ContextCompat.getDrawable(currentActivity != null ? currentActivity : holder.homeMarket1Layout.getContext(), drawableId));
                Views.hide(holder.homeDownArrow1);
                Views.hide(holder.homeUpArrow1);
                // Requests a rebind of the row once the direct view changes are made.
                adapter.notifyItemChanged(position);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                toastManager = AppHelper.getSharedInstance();
                if (toastManager != null) {
                    currentActivity = toastManager.activity;
                }
                holder.drawMarket6Layout.setBackground(ContextCompat.getDrawable(currentActivity != null ? currentActivity : holder.drawMarket6Layout.getContext(), drawableId));
                Views.hide(holder.drawDownArrow6);
                Views.hide(holder.drawUpArrow6);
                adapter.notifyItemChanged(position);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                toastManager = AppHelper.getSharedInstance();
                if (toastManager != null) {
                    currentActivity = toastManager.activity;
                }
                holder.awayMarket1Layout.setBackground(ContextCompat.getDrawable(currentActivity != null ? currentActivity : holder.awayMarket1Layout.getContext(), drawableId));
                Views.hide(holder.awayDownArrow1);
                Views.hide(holder.awayUpArrow1);
                adapter.notifyItemChanged(position);
                break;
            // For example, kind 3 lands here and resets the second home cell: homeMarket2Layout
            // together with homeDownArrow2 and homeUpArrow2.
            case 3:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                toastManager = AppHelper.getSharedInstance();
                if (toastManager != null) {
                    currentActivity = toastManager.activity;
                }
                holder.homeMarket2Layout.setBackground(ContextCompat.getDrawable(currentActivity != null ? currentActivity : holder.homeMarket2Layout.getContext(), drawableId));
                Views.hide(holder.homeDownArrow2);
                Views.hide(holder.homeUpArrow2);
                adapter.notifyItemChanged(position);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                toastManager = AppHelper.getSharedInstance();
                if (toastManager != null) {
                    currentActivity = toastManager.activity;
                }
                holder.awayMarket2Layout.setBackground(ContextCompat.getDrawable(currentActivity != null ? currentActivity : holder.awayMarket2Layout.getContext(), drawableId));
                Views.hide(holder.awayDownArrow2);
                Views.hide(holder.awayUpArrow2);
                adapter.notifyItemChanged(position);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                toastManager = AppHelper.getSharedInstance();
                if (toastManager != null) {
                    currentActivity = toastManager.activity;
                }
                holder.homeMarket6Layout.setBackground(ContextCompat.getDrawable(currentActivity != null ? currentActivity : holder.homeMarket6Layout.getContext(), drawableId));
                Views.hide(holder.homeDownArrow6);
                Views.hide(holder.homeUpArrow6);
                adapter.notifyItemChanged(position);
                break;
            // Every kind outside 0 to 5, including negative values, reaches this branch and resets
            // the away 6 cell.
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                toastManager = AppHelper.getSharedInstance();
                if (toastManager != null) {
                    currentActivity = toastManager.activity;
                }
                holder.awayMarket6Layout.setBackground(ContextCompat.getDrawable(currentActivity != null ? currentActivity : holder.awayMarket6Layout.getContext(), drawableId));
                Views.hide(holder.awayDownArrow6);
                Views.hide(holder.awayUpArrow6);
                adapter.notifyItemChanged(position);
                break;
        }
    }
}
