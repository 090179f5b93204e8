package calendar

import java.util.Calendar

/** Told of the month the date-range picker pages to (the first day of that month). */
interface MonthSelectedListener {
    fun selectedDate(month: Calendar)
}
