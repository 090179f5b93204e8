/*
 * Groups three strings, date, day and sbkDate, into one value without parsing them.
 */
package com.n8.sbk.model.sbkmodel.im

data class DateFilterModel(
    val date: String,
    val day: String,
    val sbkDate: String
)
