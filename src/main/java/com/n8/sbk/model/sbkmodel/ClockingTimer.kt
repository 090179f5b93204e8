package com.n8.sbk.model.sbkmodel

/**
 * Seconds is the only mutable field, so a timer can count without copying.
 */
data class ClockingTimer(
    var Seconds: Int,
    val IsClockWise: Boolean,
)
