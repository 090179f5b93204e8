package app.ui.drag

import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import app.campaign2.HomeClickHandler
import kotlin.jvm.internal.Ref

/**
 * Lets [view] be dragged inside its parent (the home screen's campaign and event sheets): the
 * view keeps within its margins, snaps to the nearest edge of [stickyMode]'s axes when let go
 * (an int-carried enum, see UnboxedEnums: 1 none, 2 left/right, 3 top/bottom, 4 both; [animated]
 * slides it there) and reports each move to
 * [onToggleListener]. A tap that does not move it clicks it.
 */
class DraggableView(
    @JvmField val view: View,
    val stickyMode: Int,
    val animated: Boolean,
    @JvmField var onToggleListener: HomeClickHandler?
) {
    init {
        refresh()
    }

    /** (Re)installs the touch handling with the current [onToggleListener]; null stops the reports. */
    fun refresh() {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        view.setOnTouchListener(
            DraggableTouchListener(
                view,
                (params?.marginEnd ?: 0).toFloat(),
                (params?.bottomMargin ?: 0).toFloat(),
                GestureDetectorCompat(view.context, GestureDetector.SimpleOnGestureListener()),
                DragState(),
                Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef(),
                (params?.marginStart ?: 0).toFloat(),
                (params?.topMargin ?: 0).toFloat(),
                onToggleListener,
                stickyMode,
                animated
            )
        )
    }
}
