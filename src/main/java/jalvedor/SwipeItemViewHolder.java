/*
 * Adds nothing to RevealSwipeCallback; its only member passes the RecyclerView to the parent
 * constructor.
 */
package jalvedor;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.swipe.RevealSwipeCallback;

public final class SwipeItemViewHolder extends RevealSwipeCallback {
    public SwipeItemViewHolder(RecyclerView view) {
        super(view);
    }
}
