/*
 * Reports the snapped item position of a RecyclerView to an optional listener. The Behavior chosen
 * at construction decides when: on every scroll callback, or only when scrolling settles to idle.
 * Both callbacks funnel into dispatchPositionChange. It asks SnapPositionHelper for the current
 * snap position and calls back only when that position differs from the last one seen, passing
 * both new and old.
 */
package com.dramenia.sbk.mg.eventcard

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener constructor(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior,
    private val listener: PositionChangeListener?
) : RecyclerView.OnScrollListener() {
    /**
     * Starts at -1, so the first dispatch calls back unless the helper also returns -1. When it
     * does call back, -1 is passed as the previous position.
     */
    private var lastPosition: Int = -1

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            dispatchPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchPositionChange(recyclerView)
        }
    }

    private fun dispatchPositionChange(recyclerView: RecyclerView) {
        // 判断当前RecyclerView显示的子项View
        val currentPosition: Int = SnapPositionHelper.getSnapPosition(snapHelper, recyclerView)
        // 更新position状态并判断是否回调
        if (lastPosition != currentPosition) {
            listener?.onPositionChange(currentPosition, lastPosition)
            // Updated even when no listener is set, so a change is never reported twice.
            lastPosition = currentPosition
        }
    }
}
