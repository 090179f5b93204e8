package calendar

import java.util.Calendar

/** Told of the member's picks in the date-range picker: a first date, then the end of the range. */
interface CalendarListener {
    fun onFirstDateSelected(startDate: Calendar)

    fun onDateRangeSelected(startDate: Calendar, endDate: Calendar)
}
