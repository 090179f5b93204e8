package tasks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Redraws one row of an adapter when run; posted with a delay by the stake focus listener so the
 * row is refreshed after focus and keyboard have settled. The callers pass kind 7 (refresh a row).
 */
public final class IndexedRunnable implements Runnable {
    private final RecyclerView.Adapter adapter;
    private final int position;

    public IndexedRunnable(RecyclerView.Adapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.notifyItemChanged(position);
    }
}
