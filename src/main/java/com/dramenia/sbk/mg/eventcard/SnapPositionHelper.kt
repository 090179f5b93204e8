package com.dramenia.sbk.mg.eventcard

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

object SnapPositionHelper {
    /**
     * The adapter position of the view the snap helper snaps to now, or RecyclerView.NO_POSITION when there is
     * no layout manager or no view to snap to.
     */
    fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }
}
