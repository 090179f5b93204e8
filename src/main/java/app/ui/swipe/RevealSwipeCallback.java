/*
 * Handles left swipes on list rows by scrolling the row's content sideways, by at most 40 dp,
 * instead of removing the row. onChildDraw does the work. While the finger is down, the row
 * follows it within 0 to maxScrollX. When a row is pushed past the limit, the rows opened earlier
 * are animated shut and this row is queued in their place. After release, the scroll shrinks in
 * proportion to dX, and clearView snaps any out-of-range offset back into range.
 */
package app.ui.swipe;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.ui.click.AnimationUpdateListener;

import app.util.Views;

import unnamed.UniqueIntList;

/**
 * 左滑时通过 scrollX 位移露出列表项右侧区域的拖动回调。
 *
 *  - 拖动中跟手位移，限制在 0 到 maxScrollX 之间
 *  - 位移超出 maxScrollX 时，先以动画收起其它已露出的列表项，再记录当前列表项
 *  - 松手后按拖动起点位移与 dX 的比例还原
 */
public abstract class RevealSwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Used only to find rows to close; when it is null, queued rows are removed from the queue
     * without animation.
     */
    public final RecyclerView recyclerView;
    /**
     * Converted to pixels once at construction; it is also the scroll at which a fully opened row
     * is held.
     */
    public final int maxScrollX;
    /**
     * The row's scroll captured when a swipe starts (dX 0); the finger offset is added to this
     * base.
     */
    public int startScrollX;
    public int dragStartScrollX;
    public float dragStartDx;
    // 拖动开始（dX 为 0）时置为 true；松手后的首帧据此记录当前位移与 dX
    public boolean needsStartCapture;

    /**
     * 已露出、等待收起的列表项位置
     */
    public final UniqueIntList pendingCloseQueue = new UniqueIntList(1);

    public RevealSwipeCallback(@Nullable RecyclerView recyclerView) {
        // Swipe is enabled only toward the left and drag in no direction, so rows are never
        // reordered.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.maxScrollX = Views.dpToPx(40);
    }

    @Override
    public final void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The row's scroll survives the gesture, and only values outside 0 to maxScrollX are
        // changed. With a 100 px limit, 130 becomes 100 and -5 becomes 0.
        int scrollX = viewHolder.itemView.getScrollX();
        if (scrollX > maxScrollX) {
            viewHolder.itemView.scrollTo(maxScrollX, 0);
        } else if (viewHolder.itemView.getScrollX() < 0) {
            viewHolder.itemView.scrollTo(0, 0);
        }
    }

    @Override
    public final void onChildDraw(
              @NonNull Canvas c,
              @NonNull RecyclerView recyclerView,
              @NonNull RecyclerView.ViewHolder viewHolder,
              float dX,
              float dY,
              int actionState,
              boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Each frame where dX is 0 re-reads the base scroll and re-arms the release capture.
            if (dX == 0f) {
                startScrollX = viewHolder.itemView.getScrollX();
                needsStartCapture = true;
            }
            int targetScrollX = maxScrollX;
            // 手指仍在拖动：跟手位移；超出 maxScrollX 时收起其它已露出的列表项
            if (isCurrentlyActive) {
                int position = viewHolder.getBindingAdapterPosition();
                // dX is negative for a leftward swipe, so negating it grows the scroll: base 0
                // with dX -30 gives 30.
                int newScrollX = startScrollX + (int) -dX;
                // Past the limit, the row is held at maxScrollX. The queue check means the other
                // open rows are closed and this row is queued only on the first crossing, not on
                // every frame.
                if (newScrollX > maxScrollX) {
                    Integer positionInteger = position;
                    if (!pendingCloseQueue.contains(positionInteger)) {
                        closePendingItems();
                        pendingCloseQueue.add(position);
                    }
                } else {
                    targetScrollX = newScrollX < 0 ? 0 : newScrollX;
                }
                viewHolder.itemView.scrollTo(targetScrollX, 0);
            } else {
                if (needsStartCapture) {
                    needsStartCapture = false;
                    dragStartScrollX = viewHolder.itemView.getScrollX();
                    dragStartDx = dX;
                }
                if (viewHolder.itemView.getScrollX() < maxScrollX) {
                    // Scroll shrinks in step with dX as the release animation brings dX back
                    // toward 0. Released at scroll 30 with dX -30, a later dX of -10 gives (-10 ×
                    // 30) / -30 = 10. Rows already at maxScrollX are left open.
                    viewHolder.itemView.scrollTo((int) ((dX * dragStartScrollX) / dragStartDx), 0);
                }
            }
        }
    }

    /**
     * Empties the whole queue, animating each row that still has a holder from its current scroll
     * back to 0 over 300 ms. Negative positions and rows without a holder are dropped without
     * animation.
     */
    public final void closePendingItems() {
        while (!pendingCloseQueue.isEmpty()) {
            Integer item = (Integer) pendingCloseQueue.poll();
            if (item == null) continue;

            int position = item;
            if (position > -1) {
                RecyclerView rv = recyclerView;
                RecyclerView.ViewHolder holder = rv != null ? rv.findViewHolderForAdapterPosition(position) : null;

                View itemView = holder != null ? holder.itemView : null;
                if (itemView == null) continue;

                ValueAnimator animator = ValueAnimator.ofInt(itemView.getScrollX(), 0);
                animator.setDuration(300L);
                animator.addUpdateListener(new AnimationUpdateListener(5, itemView));
                animator.start();
            }
        }
    }

    /**
     * A completed swipe leaves the adapter untouched, so the row stays in the list.
     */
    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    public final void h(@NonNull RecyclerView.ViewHolder viewHolder) {
    }

    public final void c() {
    }

}
