package app.jalvedor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The IM lobby's bet slip controller: the owner of a league list, holding the screen's market and favourite listeners. The league
 * rows (LeagueViewHolder) and the event rows under them (EventListAdapter's price clicks) reach the screen through it.
 * The lobby's list is leagues.LeagueIMAdapter.
 */
public abstract class JalveDorController extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MarketActionListener listener;
    public EventFavoriteListener favoriteListener;

    /** A parlay pick changed: the screen redraws its bet slip badge. */
    public final void refresh() {
        if (this.listener != null) {
            this.listener.onRefresh2();
        }
    }
}
