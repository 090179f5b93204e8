/*
 * Resets the background and the direction arrows of one side, home or away, of a market cell in a
 * BetType4ViewHolder, then asks MarketDetailAdapter to rebind that row. The holder, a drawable
 * resource id, the adapter, the row position and a style index are fixed at construction, and run
 * reads them once. If the holder no longer sits at the stored position, only the rebind happens.
 * Otherwise the style index picks the side; the drawable is resolved and set as that side's
 * background; both of that side's arrows go to OddsArrows.resetArrow; and the row is notified.
 * Because run touches views, it must execute on the main thread.
 */
package app.jalvedor;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import app.lobby.events.WagerHelpers;
import app.velderio.ui.MarketDetailAdapter;
import app.util.ToastManager;

public final class OddsBackgroundUpdater implements Runnable {
    /**
     * The adapter that owns the row. Every path through run notifies it, so the row at position is
     * always rebound.
     */
    public final MarketDetailAdapter adapter;
    /**
     * Passed straight to ContextCompat.getDrawable, so it must be a resource id that resolves to a
     * drawable; an id that does not resolve makes the lookup throw Resources.NotFoundException.
     */
    public final int colorRes;
    /**
     * The holder whose cell is restyled; its current adapter position is checked against position
     * before any view is touched.
     */
    public final BetType4ViewHolder owner;
    /**
     * The adapter position captured when this runnable was built; it serves both as the check
     * against the holder and as the row passed to notifyItemChanged.
     */
    public final int position;
    /**
     * Chooses the home or the away side. Values 0 to 18 are matched explicitly, and any other
     * value, negatives included, falls to default and restyles the away side.
     */
    public final int styleIndex;

    @Override
    public final void run() {
        // Fields are copied into locals once, so every branch works with the same values.
        int style = this.styleIndex;
        int colorRes = this.colorRes;
        int position = this.position;
        MarketDetailAdapter adapter = this.adapter;
        BetType4ViewHolder holder = this.owner;
        // A holder recycled for another row is left alone; the row at position is still rebound.
        if (holder.getAdapterPosition() != position) {
            // Example: built with position 4, but the holder was rebound to row 9, or
            // getAdapterPosition returns NO_POSITION (-1) while unbound. The check fails, row 4 is
            // notified, and the holder's cell keeps whatever styling it has.
            adapter.notifyItemChanged(position);
            return;
        }
        // Each style resets either the home or the away market cell.
        switch (style) {
            // Home side. Home is chosen by 0, 1, 3 and every even value from 6 to 18; away is
            // chosen by 2, 4, 5, every odd value from 7 to 17, and default.
            case 0: {
                Activity activity;
                // createPresenter receives the holder and the adapter, each paired with a label,
                // and may return null; only the activity field of its result is used here.
                ToastManager clause = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (clause != null) {
                    activity = clause.activity;
                } else {
                    activity = null;
                }
                // colorRes is resolved against the activity just found, or the cell's own context
                // when none was found.
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.homeMarketContainer.getContext(), colorRes);
                // The resolved drawable replaces the home cell's background; if getDrawable
                // returned null, the cell is left with no background.
                holder.homeMarketContainer.setBackground(resolve);
                // Both home-side arrow animations go to OddsArrows.resetArrow, down arrow first,
                // before the rebind is requested.
                OddsArrows.resetArrow(holder.homeDownArrow);
                OddsArrows.resetArrow(holder.homeUpArrow);
                // RecyclerView binds row position again, on top of the background and arrows just
                // reset.
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 1 takes the same home-side steps as style 0.
            case 1: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.homeMarketContainer.getContext(), colorRes);
                holder.homeMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.homeDownArrow);
                OddsArrows.resetArrow(holder.homeUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 2 is the first away-side case. Example: styleIndex 2 and position 3, with the
            // holder still at 3, gives the away cell the drawable colorRes, resets both away
            // arrows and rebinds row 3.
            case 2: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                // The fallback context comes from the away container, the same view whose
                // background changes.
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.awayMarketContainer.getContext(), colorRes);
                holder.awayMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.awayDownArrow);
                OddsArrows.resetArrow(holder.awayUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 3 returns to the home side.
            case 3: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.homeMarketContainer.getContext(), colorRes);
                holder.homeMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.homeDownArrow);
                OddsArrows.resetArrow(holder.homeUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 4 restyles the away side.
            case 4: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.awayMarketContainer.getContext(), colorRes);
                holder.awayMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.awayDownArrow);
                OddsArrows.resetArrow(holder.awayUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 5 also restyles the away side, so styles 4 and 5 behave the same.
            case 5: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.awayMarketContainer.getContext(), colorRes);
                holder.awayMarketContainer.setBackground(drawable);
                OddsArrows.resetArrow(holder.awayDownArrow);
                OddsArrows.resetArrow(holder.awayUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // From 6 upward the side alternates: even values pick home and odd values pick away.
            case 6: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable bg = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.homeMarketContainer.getContext(), colorRes);
                holder.homeMarketContainer.setBackground(bg);
                OddsArrows.resetArrow(holder.homeDownArrow);
                OddsArrows.resetArrow(holder.homeUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 7, odd, restyles the away side.
            case 7: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.awayMarketContainer.getContext(), colorRes);
                holder.awayMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.awayDownArrow);
                OddsArrows.resetArrow(holder.awayUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 8, even, restyles the home side.
            case 8: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.homeMarketContainer.getContext(), colorRes);
                holder.homeMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.homeDownArrow);
                OddsArrows.resetArrow(holder.homeUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 9, odd, restyles the away side.
            case 9: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable bg = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.awayMarketContainer.getContext(), colorRes);
                holder.awayMarketContainer.setBackground(bg);
                OddsArrows.resetArrow(holder.awayDownArrow);
                OddsArrows.resetArrow(holder.awayUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 10, even, restyles the home side.
            case 10: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable bg = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.homeMarketContainer.getContext(), colorRes);
                holder.homeMarketContainer.setBackground(bg);
                OddsArrows.resetArrow(holder.homeDownArrow);
                OddsArrows.resetArrow(holder.homeUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 11, odd, restyles the away side.
            case 11: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable bg = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.awayMarketContainer.getContext(), colorRes);
                holder.awayMarketContainer.setBackground(bg);
                OddsArrows.resetArrow(holder.awayDownArrow);
                OddsArrows.resetArrow(holder.awayUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 12, even, restyles the home side.
            case 12: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.homeMarketContainer.getContext(), colorRes);
                holder.homeMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.homeDownArrow);
                OddsArrows.resetArrow(holder.homeUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 13, odd, restyles the away side.
            case 13: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.awayMarketContainer.getContext(), colorRes);
                holder.awayMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.awayDownArrow);
                OddsArrows.resetArrow(holder.awayUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 14, even, restyles the home side.
            case 14: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.homeMarketContainer.getContext(), colorRes);
                holder.homeMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.homeDownArrow);
                OddsArrows.resetArrow(holder.homeUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 15, odd, restyles the away side.
            case 15: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.awayMarketContainer.getContext(), colorRes);
                holder.awayMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.awayDownArrow);
                OddsArrows.resetArrow(holder.awayUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 16, even, restyles the home side.
            case 16: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.homeMarketContainer.getContext(), colorRes);
                holder.homeMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.homeDownArrow);
                OddsArrows.resetArrow(holder.homeUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 17, odd, restyles the away side.
            case 17: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.awayMarketContainer.getContext(), colorRes);
                holder.awayMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.awayDownArrow);
                OddsArrows.resetArrow(holder.awayUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // Style 18 is the last explicit case and the last home-side one; 19 or more, or any
            // negative value, reaches default.
            case 18: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.homeMarketContainer.getContext(), colorRes);
                holder.homeMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.homeDownArrow);
                OddsArrows.resetArrow(holder.homeUpArrow);
                adapter.notifyItemChanged(position);
                return;
            }
            // The default branch restyles the away side, so an out-of-range style index still gets
            // the reset and the rebind.
            default: {
                Activity activity;
                ToastManager presenter = WagerHelpers.createPresenter(holder, "this$0", adapter, "this$1");
                if (presenter != null) {
                    activity = presenter.activity;
                } else {
                    activity = null;
                }
                Drawable resolve = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : holder.awayMarketContainer.getContext(), colorRes);
                holder.awayMarketContainer.setBackground(resolve);
                OddsArrows.resetArrow(holder.awayDownArrow);
                OddsArrows.resetArrow(holder.awayUpArrow);
                // Every branch ends with this rebind and a return, so nothing runs after the
                // switch.
                adapter.notifyItemChanged(position);
                return;
            }
        }
    }

    /**
     * Stores the five values for run. The argument order is holder, colorRes, adapter, position,
     * styleIndex, which differs from the field order, so callers pass colorRes second and
     * styleIndex last.
     */
    public OddsBackgroundUpdater(BetType4ViewHolder betType4ViewHolder, int colorRes, MarketDetailAdapter marketDetailAdapter, int position, int styleIndex) {
        this.styleIndex = styleIndex;
        this.owner = betType4ViewHolder;
        this.colorRes = colorRes;
        this.adapter = marketDetailAdapter;
        this.position = position;
    }
}
