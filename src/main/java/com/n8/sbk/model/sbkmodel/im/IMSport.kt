package com.n8.sbk.model.sbkmodel.im

/**
 * Events is a var, so the sport's event list can be reassigned after parsing while other fields
 * stay fixed.
 */
data class IMSport(
    var Events: List<Event>,
    val OrderNumber: Int,
    val SportId: Int,
    val SportName: String
)
