/*
 * Restores one odds cell of a tennis event row after an odds change: mode 0 acts on the home cell
 * and any other mode on the away cell. It sets the cell background to the stored drawable
 * resource, resets that side's down and up arrow animations, and asks the adapter to rebind the
 * row. The position guard runs first, so the holder is changed only while it still shows the row
 * it was built for.
 */
package app.jalvedor;

import android.app.Activity;

import analytics.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastManager;

public final class MarketUpdateTask2 implements Runnable {
    public final int mode;
    public final EventViewHolder holder;
    /**
     * Drawable resource id applied as the cell background. It is resolved only when run executes,
     * not at construction.
     */
    public final int drawableRes;
    public final TennisEventAdapter adapter;
    public final int position;

    public MarketUpdateTask2(EventViewHolder eventViewHolder, int drawableRes, TennisEventAdapter tennisEventAdapter, int position, int mode) {
        this.mode = mode;
        this.holder = eventViewHolder;
        this.drawableRes = drawableRes;
        this.adapter = tennisEventAdapter;
        this.position = position;
    }

    @Override
    public final void run() {
        // Position captured at construction; it is compared with the holder's current adapter
        // position.
        int position = this.position;
        int resId = this.drawableRes;
        TennisEventAdapter adapter = this.adapter;
        EventViewHolder holder = this.holder;
        Activity activity = null;

        // A holder recycled for another row is left alone; the row at position is still rebound.
        if (holder.getAdapterPosition() != position) {
            adapter.notifyItemChanged(position);
            return;
        }
        switch (this.mode) {
            case 0 : {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // The drawable is resolved against the current activity, or the cell's own context
                // when there is none.
                ToastManager current = AppHelper.getSharedInstance();
                if (current != null) {
                    activity = current.activity;
                }
                holder.homeTeamMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.homeTeamMarketLayout.getContext(), resId));
                // Both arrows are reset, down then up, whichever one was playing.
                OddsArrows.resetArrow(holder.downArrowHomeAnim);
                OddsArrows.resetArrow(holder.upArrowHomeAnim);
                // The row is rebound after the reset so the adapter redraws it from its data.
                adapter.notifyItemChanged(position);
                return;
            }
            default : {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ToastManager current = AppHelper.getSharedInstance();
                if (current != null) {
                    activity = current.activity;
                }
                // Same steps as case 0, applied to the away cell and its arrows.
                holder.awayTeamMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.awayTeamMarketLayout.getContext(), resId));
                OddsArrows.resetArrow(holder.downArrowAwayAnim);
                OddsArrows.resetArrow(holder.upArrowAwayAnim);
                adapter.notifyItemChanged(position);
                return;
            }
        }
    }
}
