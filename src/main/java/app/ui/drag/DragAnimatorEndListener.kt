package app.ui.drag

import android.animation.AnimatorListenerAdapter

/**
 * The animator listener of a [DraggableTouchListener] snap to the right edge. It holds nothing
 * (its callers pass no state) and its body is not shown anywhere, so it does nothing.
 */
class DragAnimatorEndListener : AnimatorListenerAdapter()
