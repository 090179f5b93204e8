package jalvedor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs once before the BB parlay list's next draw (JalveDorUpdateAction 1, before the list scrolls past its options;
 * the first commit spelled it kind 3 of a merged w.ViewAction holding the list only). What it did to the list is lost:
 * not in the tree, so it does nothing.
 */
public final class ParlayListPreDrawAction implements Runnable {
    public final RecyclerView recyclerView;

    public ParlayListPreDrawAction(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        // lost: not in the tree
    }
}
