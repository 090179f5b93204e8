package com.dramenia.sbk.mg.eventcard

/**
 * Told when the snapped item of a RecyclerView changes; lastPosition is -1 the first time.
 */
interface PositionChangeListener {
    fun onPositionChange(position: Int, lastPosition: Int)
}
