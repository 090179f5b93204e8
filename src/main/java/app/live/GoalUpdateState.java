/*
 * Mutable holder of one goal update item view's animation state: the view, animating and pending
 * flags, a progress value and a counter, all starting at false or zero.
 */
package app.live;

import com.n8.sbk.view.soundtoast.GoalUpdateItemView;

public final class GoalUpdateState {
    public boolean animating;
    public boolean pendingUpdate;
    public double progress;
    public final GoalUpdateItemView itemView;

    public int count;

    public GoalUpdateState(GoalUpdateItemView itemView) {
        this.itemView = itemView;
        this.animating = false;
        this.pendingUpdate = false;
        this.progress = 0.0;
        this.count = 0;
    }
}
