/*
 * Wraps LinearLayoutManager's child layout pass so that an Exception thrown while laying out
 * children is logged to ElkTracker, with its text and this manager's name, rather than propagated.
 */
package com.dramenia.sbk.mg.viewholder

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dramenia.sbk.mg.elk.ElkAction
import com.dramenia.sbk.mg.elk.ElkTracker

class EventCardLinearLayoutManager(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Only Exception subclasses are caught, so Errors still propagate; after a caught failure the
     * pass is not retried here.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // Report layout failures instead of crashing
            ElkTracker.getInstance().log(
                ElkAction.ANDROID_EXCEPTION_LAYOUT_MANAGER, mapOf("e" to e.toString(), "name" to "EventCardLinearLayoutManager")
            )
        }
    }
}
