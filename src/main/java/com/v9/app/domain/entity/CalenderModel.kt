/*
 * Holds per-day display values and flags; the defaults make an entry non-blank, unselected, not
 * today and active.
 */
package com.v9.app.domain.entity

data class CalenderModel(
    var _id : Int,
    var _day : String,
    var _icon : Int,
    var _bg : Int,
    var _color : Int,
    var ISODateTime : String,
    val isBlank: Boolean = false,
    var isSelected: Boolean = false,
    val isToday: Boolean = false,
    val isActive: Boolean = true
)
