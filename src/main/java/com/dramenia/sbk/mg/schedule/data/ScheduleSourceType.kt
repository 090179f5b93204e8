/*
 * Which filters produced schedule data: none, sport, date, or both.
 */
package com.dramenia.sbk.mg.schedule.data

enum class ScheduleSourceType {
    ALL,
    SPORT,
    DATE,
    SPORT_AND_DATE;
}
