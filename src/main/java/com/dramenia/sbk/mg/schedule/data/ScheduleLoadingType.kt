/*
 * Kinds of schedule loading, with None as the neutral value.
 */
package com.dramenia.sbk.mg.schedule.data

enum class ScheduleLoadingType {
    None,
    Sport,
    Tab,
    Date
}
