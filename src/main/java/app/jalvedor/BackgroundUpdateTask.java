/*
 * Deferred UI step for one odds cell in a market row: when run, it replaces the cell's background
 * with a drawable resource, hides that cell's up and down arrows, and then asks the adapter to
 * rebind the row. The constructor captures the holder, the drawable id, the adapter, the row
 * position and an action code. run() uses the code to pick which of the holder's layout and arrow
 * pairs to change. The view changes apply only while the holder is still bound to the captured
 * position, but the adapter notification always follows.
 */
package app.jalvedor;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AppHelper;
import app.util.ToastManager;
import app.velderio.ui.MarketDetailAdapter;
import app.util.Views;

// Restores an odds cell's background and hides its change indicators
public final class BackgroundUpdateTask implements Runnable {

    /**
     * Selects the cell. 0 and 6 pick the home cell and 5 and 7 the away cell. 1 picks the third
     * draw cell, 2 and 3 the sixth home and away cells, 4 the fifth home layout and 8 the third
     * home cell. Any other value, including negatives, falls to the default branch and picks the
     * third away cell.
     */
    public final int action;
    /**
     * Row holder whose views are changed directly. Its live adapter position decides whether those
     * changes are applied at all.
     */
    public final MarketLineViewHolder2 holder;

    /**
     * Drawable resource id, loaded with AppCompatResources.getDrawable and set as the chosen
     * layout's background.
     */
    public final int id;

    /**
     * Adapter that is told about the change through notifyItemChanged. Only the
     * RecyclerView.Adapter API is used on it.
     */
    public final MarketDetailAdapter marketDetailAdapter;
    /**
     * Row position captured when the task was built. It guards against a holder that now shows
     * another row, and it names the row to notify.
     */
    public final int position;

    @Override
    public final void run() {
        // All fields are copied to locals first, and the branches read only these locals.
        int action = this.action;
        int position = this.position;
        int id = this.id;
        Activity activity = null;
        RecyclerView.Adapter adapter = this.marketDetailAdapter;
        MarketLineViewHolder2 holder = this.holder;
        // Every branch runs the same four steps and ends in return, so nothing runs after the
        // switch. The branches differ only in which layout and arrow pair they touch.
        switch (action) {
            case 0:
                {
                    // Fails fast when the holder or the adapter is null, before the shared
                    // activity is looked up or any view is touched. The this$0 and this$1 names
                    // appear only in the failure message.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                    // The drawable is resolved against the activity kept by AppHelper, or the
                    // view's own context when there is no shared activity.
                    ToastManager activityHolder = AppHelper.getSharedInstance();
                    if (activityHolder != null) {
                        activity = activityHolder.activity;
                    }
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder's
                    // item is no longer available, so the check then fails for any real position.
                    // For example, a task built for position 3 whose row was removed before it ran
                    // sees -1 and leaves the views alone.
                    if (holder.getAdapterPosition() == position) {
                        // The context is used only to resolve and theme the drawable. The shared
                        // activity is preferred, and the layout's own context covers the case
                        // where AppHelper holds none.
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity != null ? activity : holder.homeMarketLayout.getContext(), id);
                        holder.homeMarketLayout.setBackground(drawable);
                        Views.hide(holder.homeDownArrow);
                        Views.hide(holder.homeUpArrow);
                    }
                    // The item is notified after the views are changed directly, so the adapter
                    // rebinds the row at position. If the holder now shows a different row, the
                    // direct view changes are skipped.
                    adapter.notifyItemChanged(position);
                    return;
                }
            case 1:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                    ToastManager activityHolder = AppHelper.getSharedInstance();
                    if (activityHolder != null) {
                        activity = activityHolder.activity;
                    }
                    if (holder.getAdapterPosition() == position) {
                        // This variant changes drawMarketLayout3 and its own draw arrow pair, not
                        // a home or away cell.
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity != null ? activity : holder.drawMarketLayout3.getContext(), id);
                        holder.drawMarketLayout3.setBackground(drawable);
                        Views.hide(holder.drawDownArrow3);
                        Views.hide(holder.drawUpArrow3);
                    }
                    adapter.notifyItemChanged(position);
                    return;
                }
            case 2:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                    ToastManager activityHolder = AppHelper.getSharedInstance();
                    if (activityHolder != null) {
                        activity = activityHolder.activity;
                    }
                    if (holder.getAdapterPosition() == position) {
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity != null ? activity : holder.homeMarketLayout6.getContext(), id);
                        holder.homeMarketLayout6.setBackground(drawable);
                        Views.hide(holder.homeDownArrow6);
                        Views.hide(holder.homeUpArrow6);
                    }
                    adapter.notifyItemChanged(position);
                    return;
                }
            case 3:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                    ToastManager activityHolder = AppHelper.getSharedInstance();
                    if (activityHolder != null) {
                        activity = activityHolder.activity;
                    }
                    if (holder.getAdapterPosition() == position) {
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity != null ? activity : holder.awayMarketLayout6.getContext(), id);
                        holder.awayMarketLayout6.setBackground(drawable);
                        Views.hide(holder.awayDownArrow6);
                        Views.hide(holder.awayUpArrow6);
                    }
                    adapter.notifyItemChanged(position);
                    return;
                }
            case 4:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                    ToastManager activityHolder = AppHelper.getSharedInstance();
                    if (activityHolder != null) {
                        activity = activityHolder.activity;
                    }
                    if (holder.getAdapterPosition() == position) {
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity != null ? activity : holder.homeMarketLayout5.getContext(), id);
                        holder.homeMarketLayout5.setBackground(drawable);
                        // The arrows in this branch carry no home or away prefix, unlike those of
                        // the other branches.
                        Views.hide(holder.downArrow5);
                        Views.hide(holder.upArrow5);
                    }
                    adapter.notifyItemChanged(position);
                    return;
                }
            case 5:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                    ToastManager activityHolder = AppHelper.getSharedInstance();
                    if (activityHolder != null) {
                        activity = activityHolder.activity;
                    }
                    if (holder.getAdapterPosition() == position) {
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity != null ? activity : holder.awayMarketLayout.getContext(), id);
                        holder.awayMarketLayout.setBackground(drawable);
                        Views.hide(holder.awayDownArrow);
                        Views.hide(holder.awayUpArrow);
                    }
                    adapter.notifyItemChanged(position);
                    return;
                }
            case 6:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                    ToastManager activityHolder = AppHelper.getSharedInstance();
                    if (activityHolder != null) {
                        activity = activityHolder.activity;
                    }
                    if (holder.getAdapterPosition() == position) {
                        // Same cell and same steps as action 0, so codes 0 and 6 behave
                        // identically.
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity != null ? activity : holder.homeMarketLayout.getContext(), id);
                        holder.homeMarketLayout.setBackground(drawable);
                        Views.hide(holder.homeDownArrow);
                        Views.hide(holder.homeUpArrow);
                    }
                    adapter.notifyItemChanged(position);
                    return;
                }
            case 7:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                    ToastManager activityHolder = AppHelper.getSharedInstance();
                    if (activityHolder != null) {
                        activity = activityHolder.activity;
                    }
                    if (holder.getAdapterPosition() == position) {
                        // Same cell and same steps as action 5.
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity != null ? activity : holder.awayMarketLayout.getContext(), id);
                        holder.awayMarketLayout.setBackground(drawable);
                        Views.hide(holder.awayDownArrow);
                        Views.hide(holder.awayUpArrow);
                    }
                    adapter.notifyItemChanged(position);
                    return;
                }
            case 8:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                    ToastManager activityHolder = AppHelper.getSharedInstance();
                    if (activityHolder != null) {
                        activity = activityHolder.activity;
                    }
                    if (holder.getAdapterPosition() == position) {
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity != null ? activity : holder.homeMarketLayout3.getContext(), id);
                        holder.homeMarketLayout3.setBackground(drawable);
                        Views.hide(holder.homeDownArrow3);
                        Views.hide(holder.homeUpArrow3);
                    }
                    adapter.notifyItemChanged(position);
                    return;
                }
            // Catches every code not listed above, so an unexpected action value updates the third
            // away cell instead of doing nothing.
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                    ToastManager activityHolder = AppHelper.getSharedInstance();
                    if (activityHolder != null) {
                        activity = activityHolder.activity;
                    }
                    if (holder.getAdapterPosition() == position) {
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity != null ? activity : holder.awayMarketLayout3.getContext(), id);
                        holder.awayMarketLayout3.setBackground(drawable);
                        Views.hide(holder.awayDownArrow3);
                        Views.hide(holder.awayUpArrow3);
                    }
                    // Runs whether or not the guard passed, so the row at position is still
                    // rebound from the adapter's data even when the holder has moved on.
                    adapter.notifyItemChanged(position);
                    return;
                }
        }
    }

    /**
     * Arguments arrive as holder, id, adapter, position, action, which is not the field order. id,
     * position and action are all int, so a swapped call still compiles and shows up only as the
     * wrong drawable, row or cell.
     */
    public BackgroundUpdateTask(MarketLineViewHolder2 holder, int id, MarketDetailAdapter adapter, int position, int action) {
        this.action = action;
        this.holder = holder;
        this.id = id;
        this.marketDetailAdapter = adapter;
        this.position = position;
    }
}
