/*
 * ItemTouchHelper callback that turns a leftward swipe on a MailMessageItem row into a horizontal
 * scroll of the row's view, opening up to maxSwipe pixels (40 dp) instead of removing the row.
 * onChildDraw moves the view while the finger is down and eases it back after release. When a row
 * is pushed past maxSwipe, earlier open rows are closed and its position is recorded in
 * openPositions. clearView clamps the final offset, and resetPendingItems, also called from
 * InboxStateProvider, scrolls each recorded row back to 0.
 */
package app.mail;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.util.Views;
import app.inbox.items.MailMessageItem;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UniqueIntList;

public final class SwipeActionCallback extends ItemTouchHelper.Callback {

    /**
     * Row scroll offset when the swipe began, used as the base that dX is added to.
     */
    public int startScrollX;

    /**
     * Row offset at the moment the finger was lifted.
     */
    public int releaseScrollX;

    /**
     * dX at release; the current dX is divided by it to scale the offset back.
     */
    public float releaseDx;

    /**
     * Set at swipe start so that only the first frame after release records releaseScrollX and
     * releaseDx.
     */
    public boolean captureRelease;

    public final InboxFragment fragment;

    public final int maxSwipe = Views.dpToPx(40);

    public final RecyclerView recyclerView;

    /**
     * Adapter positions of rows swiped fully open; InboxFragment copies it into each
     * MailMessageItem it builds.
     */
    public final UniqueIntList openPositions;

    public SwipeActionCallback(InboxFragment inboxFragment, RecyclerView recyclerView) {
        this.fragment = inboxFragment;
        this.recyclerView = recyclerView;
        this.openPositions = new UniqueIntList(0);
    }

    // Keeps the item's scroll offset between 0 and maxSwipe.
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        // A row swiped past the limit stays open at maxSwipe, and one pushed right of its start
        // returns to 0.
        if (viewHolder.itemView.getScrollX() > this.maxSwipe) {
            viewHolder.itemView.scrollTo(this.maxSwipe, 0);
            return;
        }
        if (viewHolder.itemView.getScrollX() < 0) {
            viewHolder.itemView.scrollTo(0, 0);
        }
    }

    // Only mail message items can be swiped.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        // Returns 0 when there is no position or for any other row type, which disables the
        // drag.
        return (bindingAdapterPosition == RecyclerView.NO_POSITION || !(this.fragment.adapter.getItem(bindingAdapterPosition) instanceof MailMessageItem)) ? 0 : makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    public final void c() {
    }

    public final void d(RecyclerView.ViewHolder viewHolder) {
    }

    // While dragging, the item follows the finger up to maxSwipe; once released it scrolls back in step with dX.
    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkParameterIsNotNull(c, "c");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // Drags and idle are left as they are.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // dX is 0 at the start of a swipe, so the current offset becomes the base.
            if (dX == 0.0f) {
                this.startScrollX = viewHolder.itemView.getScrollX();
                this.captureRelease = true;
            }
            if (isCurrentlyActive) {
                // Leftward dX is negative, so -dX grows the offset; with maxSwipe at 120 px, a
                // start of 0 and dX of -150 give 150, which is clamped to 120 and the row is
                // recorded as open.
                int targetScrollX = this.startScrollX + ((int) (-dX));
                int limit = this.maxSwipe;
                if (targetScrollX > limit) {
                    // Emptying the list first leaves this row as its only entry, so a newly opened
                    // row closes the one opened before it.
                    resetPendingItems();
                    this.openPositions.add(Integer.valueOf(viewHolder.getBindingAdapterPosition()));
                    targetScrollX = limit;
                } else if (targetScrollX < 0) {
                    targetScrollX = 0;
                }
                viewHolder.itemView.scrollTo(targetScrollX, 0);
                return;
            }
            if (this.captureRelease) {
                this.captureRelease = false;
                this.releaseScrollX = viewHolder.itemView.getScrollX();
                this.releaseDx = dX;
            }
            int limit = this.maxSwipe;
            if (viewHolder.itemView.getScrollX() < limit) {
                // Scales the release offset with the remaining drag: releaseScrollX 80 and
                // releaseDx -80 give 40 when dX reaches -40 and 0 when dX reaches 0; rows at or
                // past maxSwipe stay open.
                viewHolder.itemView.scrollTo((int) ((this.releaseScrollX * dX) / this.releaseDx), 0);
            }
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // Returning false refuses any reorder; the movement flags already allow no drag
        // directions.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Nothing is removed on swipe; the row only stays scrolled.
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    }

    // Scrolls every item that was left open back to its start.
    public final void resetPendingItems() {
        RecyclerView.ViewHolder holder;
        View view;
        while (true) {
            UniqueIntList uniqueIntList = this.openPositions;
            if (!(!uniqueIntList.isEmpty())) {
                return;
            }
            // poll removes the head on each pass, so the loop ends once the list is empty.
            Integer num = (Integer) uniqueIntList.poll();
            if (num != null) {
                int position = num.intValue();
                // Negative positions, such as NO_POSITION (-1), are skipped.
                if (position > -1) {
                    RecyclerView recyclerView = this.recyclerView;
                    if (recyclerView != null) {
                        // A row that is not laid out has no view holder, so it is only dropped
                        // from the list.
                        holder = recyclerView.findViewHolderForAdapterPosition(position);
                    } else {
                        holder = null;
                    }
                    if (holder != null && (view = holder.itemView) != null) {
                        view.scrollTo(0, 0);
                    }
                }
            }
        }
    }
}
