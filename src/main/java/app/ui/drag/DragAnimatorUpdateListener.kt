package app.ui.drag

import android.animation.ValueAnimator
import android.view.View

/**
 * Each frame of a [DraggableTouchListener] edge snap reports [view]'s new position to the
 * listener's move listener, like the drag moves do. [kind] is the snap (0..7: side and axis);
 * all snaps report the same way.
 */
class DragAnimatorUpdateListener(
    val touchListener: DraggableTouchListener,
    val view: View,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        touchListener.onMoveListener?.onViewClick(view)
    }
}
