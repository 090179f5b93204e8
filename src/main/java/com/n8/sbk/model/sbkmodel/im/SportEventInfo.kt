package com.n8.sbk.model.sbkmodel.im

/**
 * Plain data holder; property names match the source keys exactly, so renaming breaks mapping.
 */
data class SportEventInfo(
    val Events: List<EventInfo>,
    val OrderNumber: Int,
    val SportId: Int,
    val SportName: String
)
