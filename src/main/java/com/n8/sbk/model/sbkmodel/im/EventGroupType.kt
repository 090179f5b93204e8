package com.n8.sbk.model.sbkmodel.im

/**
 * Immutable holder; equality and hashCode compare all seven fields.
 */
data class EventGroupType(
    val Count: Int,
    val EarlyFECount: Int,
    val EventGroupTypeId: Int,
    val IsHasLive: Boolean,
    val ORCount: Int,
    val RBFECount: Int,
    val TodayFECount: Int
)
