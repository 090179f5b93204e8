/*
 * Lets the user drag a view around its parent and, on release, snaps it to the nearer edge on the
 * axes chosen by edgeMode, either at once or over a 250 ms animation. Every event goes to the
 * gesture detector first. ACTION_DOWN stores the finger-to-view offset and the start position in
 * the shared Ref holders, and MOVE and UP read them, so a DOWN must come before them. A release
 * within 16 pixels of the start on both axes, with dragState.consumed still false, becomes a click
 * on target.
 */
package app.ui.drag

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import app.campaign2.HomeClickHandler
import app.util.UnboxedEnums
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DraggableTouchListener(
    val target: View,
    val edgeMargin: Float,
    val edgeMarginBottom: Float,
    val gestureHolder: GestureDetectorCompat,
    val dragState: DragState,
    val touchOffsetX: Ref.FloatRef,
    val touchOffsetY: Ref.FloatRef,
    val startX: Ref.FloatRef,
    val startY: Ref.FloatRef,
    val minX: Float,
    val minY: Float,
    val onMoveListener: HomeClickHandler?,
    val edgeMode: Int,
    val animate: Boolean
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val parent = v.parent as View
        val parentHeight = parent.height
        val parentWidth = parent.width
        // The right and bottom limits are recomputed on every event from the current sizes; for a
        // 1080-wide parent, a 200-wide view and a margin of 24, maxX is 856.
        val maxX = parentWidth - v.width.toFloat() - edgeMargin
        // The division is done on integers before converting, so a 1081-wide parent gives a
        // midpoint of 540.
        val midX = (parentWidth / 2).toFloat()
        val maxY = parentHeight - v.height.toFloat() - edgeMarginBottom
        val midY = (parentHeight / 2).toFloat()

        // The detector sees every event, including the ones this listener then declines.
        gestureHolder.onTouchEvent(event)

        val OFFSET_THRESHOLD = 16f

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragState.consumed = false
                // The offset keeps the grab point under the finger: a view at 100 and a finger at
                // 150 give -50, so a finger at 300 places the view at 250.
                touchOffsetX.element = v.x - event.rawX
                touchOffsetY.element = v.y - event.rawY
                startX.element = v.x
                startY.element = v.y
            }

            MotionEvent.ACTION_MOVE -> {
                // The value is clamped to minX..maxX; if minX exceeds maxX because the parent is
                // too small, min wins and the view sits at maxX.
                val clampedX = min(maxX, max(minX, event.rawX + touchOffsetX.element))
                // Only a jump of more than 16 pixels within a single event marks the drag as
                // moved, so a slow drag in small steps never sets it here.
                if (abs(v.x - clampedX) > OFFSET_THRESHOLD) dragState.moved = true
                v.x = clampedX

                val clampedY = min(maxY, max(minY, event.rawY + touchOffsetY.element))
                if (abs(v.y - clampedY) > OFFSET_THRESHOLD) dragState.moved = true
                v.y = clampedY

                // The listener is notified after every move event, even when clamping left the
                // position unchanged.
                onMoveListener?.onViewClick(v)
            }

            MotionEvent.ACTION_UP -> {
                dragState.moved = false

                val topY = minY
                val leftX = minX
                val dropX = v.x
                val dropY = v.y

                // Snap to the nearest edge on the axes selected by edgeMode
                when (UnboxedEnums.ordinal(edgeMode)) {
                    // Ordinal 1 snaps horizontally only, judging by the finger's raw screen X
                    // against half the parent width; any ordinal other than 1, 2 or 3 leaves the
                    // view where it was dropped.
                    1 -> {
                        if (event.rawX >= midX) {
                            if (animate) {
                                // Only this branch attaches DragAnimatorEndListener; each branch
                                // passes its own number from 0 to 7 to DragAnimatorUpdateListener.
                                v.animate().x(maxX).setDuration(250)
                                    .setUpdateListener(DragAnimatorUpdateListener(this, v, 0))
                                    .setListener(DragAnimatorEndListener())
                                    .start()
                            } else {
                                v.x = maxX
                            }
                        } else {
                            if (animate) {
                                v.animate().x(leftX).setDuration(250)
                                    .setUpdateListener(DragAnimatorUpdateListener(this, v, 1))
                                    .start()
                            } else {
                                v.x = leftX
                            }
                        }
                    }

                    // Ordinal 2 does the same vertically and picks the bottom when the raw Y is at
                    // or below half the parent height.
                    2 -> {
                        if (event.rawY >= midY) {
                            if (animate) {
                                v.animate().y(maxY).setDuration(250)
                                    .setUpdateListener(DragAnimatorUpdateListener(this, v, 2))
                                    .start()
                            } else {
                                v.y = maxY
                            }
                        } else {
                            if (animate) {
                                v.animate().y(topY).setDuration(250)
                                    .setUpdateListener(DragAnimatorUpdateListener(this, v, 3))
                                    .start()
                            } else {
                                v.y = topY
                            }
                        }
                    }

                    // Ordinal 3 snaps both axes independently, so the view ends in one of the four
                    // corners.
                    3 -> {
                        if (event.rawX >= midX) {
                            if (animate) {
                                v.animate().x(maxX).setDuration(250)
                                    .setUpdateListener(DragAnimatorUpdateListener(this, v, 4))
                                    .start()
                            } else {
                                v.x = maxX
                            }
                        } else {
                            if (animate) {
                                v.animate().x(leftX).setDuration(250)
                                    .setUpdateListener(DragAnimatorUpdateListener(this, v, 5))
                                    .start()
                            } else {
                                v.x = leftX
                            }
                        }
                        if (event.rawY >= midY) {
                            if (animate) {
                                v.animate().y(maxY).setDuration(250)
                                    .setUpdateListener(DragAnimatorUpdateListener(this, v, 6))
                                    .start()
                            } else {
                                v.y = maxY
                            }
                        } else {
                            if (animate) {
                                v.animate().y(topY).setDuration(250)
                                    .setUpdateListener(DragAnimatorUpdateListener(this, v, 7))
                                    .start()
                            } else {
                                v.y = topY
                            }
                        }
                    }
                }

                // The snap still happens first, but a consumed gesture returns before the click
                // check.
                if (dragState.consumed) return true

                // Net displacement from the down position is compared using the drop position
                // recorded before the snap, so the snap itself does not count as movement.
                if (abs(dropX - startX.element) <= OFFSET_THRESHOLD
                    && abs(dropY - startY.element) <= OFFSET_THRESHOLD
                ) {
                    // The click goes to target, which need not be the dragged view; a drop at 108
                    // after a start at 100 is 8 pixels, so it counts.
                    target.performClick()
                }
            }

            else -> return false
        }

        // Returning true for DOWN is what keeps the MOVE and UP events coming to this listener.
        return true
    }
}
