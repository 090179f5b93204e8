package app.home.item;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the sport lobby tab row's scroll position: each scroll of its FilterView list stores the layout
 * manager's state in the row, which bind restores when the row is bound again.
 */
public final class ScrollStateSaver extends RecyclerView.OnScrollListener {
    public final FetchDialogTask row;

    public ScrollStateSaver(FetchDialogTask row) {
        this.row = row;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            row.savedState = layoutManager.onSaveInstanceState();
        }
    }
}
