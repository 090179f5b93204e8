package listeners;

import android.view.View;

import com.n8.sbk.model.sbkmodel.GeneralEvent;

/**
 * The lobby league row's live-stream icon click (LeagueAdapter, kind 18 of the first commit's merged listener; it gets
 * the row's event only). What kind 18 did with the event is lost: not in the tree, so the click does
 * nothing (LeagueDetailsItem's icon opens the event through its bridge, which this listener does not get).
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final GeneralEvent event;

    public SharedClickListener(int kind, GeneralEvent event) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        // lost: not in the tree
    }
}
