/*
 * Restores one side of a basketball event row when run. It sets the given background on the home
 * market layout (kind 0) or the away layout (any other kind), hides that side's up and down
 * arrows, and asks the adapter to rebind the row. The holder and position are captured at
 * construction. When the holder no longer shows that position, the runnable only requests a rebind
 * of the position.
 */
package app.jalvedor;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastManager;
import kotlin.jvm.internal.Intrinsics;
import analytics.AppHelper;
import app.util.Views;

public final class MarketUpdateRunnable implements Runnable {
    /**
     * 0 selects the home side; any other value selects the away side.
     */
    public final int kind;
    public final EventViewHolder3 host;
    /**
     * The drawable resource id set as that side's background.
     */
    public final int backgroundRes;
    public final BasketballEventAdapter adapter;
    /**
     * The adapter position the runnable was created for, compared with the holder's current
     * position when it runs.
     */
    public final int position;

    @Override
    public final void run() {
        int kind = this.kind;
        int position = this.position;
        int backgroundRes = this.backgroundRes;
        Activity activity = null;
        RecyclerView.Adapter adapter = this.adapter;
        EventViewHolder3 host = this.host;
        // A holder recycled for another row is left alone; the row at position is still rebound.
        if (host.getAdapterPosition() != position) {
            adapter.notifyItemChanged(position);
            return;
        }
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ToastManager toastManager = AppHelper.getSharedInstance();
                if (toastManager != null) {
                    activity = toastManager.activity;
                }
                // Without an activity held by the toast manager the row's own context is used.
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : host.homeMarketLayout.getContext(), backgroundRes);
                host.homeMarketLayout.setBackground(drawable);
                Views.hide(host.homeDownArrow);
                Views.hide(host.homeUpArrow);
                // The rebind runs after the direct view changes, so the adapter's own bind for
                // this position also takes effect.
                adapter.notifyItemChanged(position);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ToastManager toastManager = AppHelper.getSharedInstance();
                if (toastManager != null) {
                    activity = toastManager.activity;
                }
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : host.awayMarketLayout.getContext(), backgroundRes);
                host.awayMarketLayout.setBackground(drawable);
                Views.hide(host.awayDownArrow);
                Views.hide(host.awayUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
        }
    }

    public MarketUpdateRunnable(EventViewHolder3 host, int backgroundRes, BasketballEventAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.backgroundRes = backgroundRes;
        this.adapter = adapter;
        this.position = position;
    }
}
