package calendar

import java.util.Calendar

/**
 * The state of the date-range picker: the months it pages through (one Calendar per page, first day of each month
 * from the first month of the range to the last) and the dates picked so far. Only dates inside the range can be
 * picked.
 */
class DateRangeCalendarManager(startDate: Calendar, endDate: Calendar) {

    val days = ArrayList<Calendar>()
    private var startSelectableDate: Calendar = startDate
    private var endSelectableDate: Calendar = endDate
    var minSelectedDate: Calendar? = null
    var maxSelectedDate: Calendar? = null

    init {
        setDateRange(startDate, endDate)
    }

    /** Sets the range the member may pick in and rebuilds the month pages; a picked date outside it is dropped. */
    fun setDateRange(startDate: Calendar, endDate: Calendar) {
        startSelectableDate = startDate.clone() as Calendar
        endSelectableDate = endDate.clone() as Calendar
        days.clear()
        val month = (startDate.clone() as Calendar).apply { set(Calendar.DATE, 1) }
        while (monthKey(month) <= monthKey(endDate)) {
            days.add(month.clone() as Calendar)
            month.add(Calendar.MONTH, 1)
        }
        if (minSelectedDate?.let { isSelectable(it) } == false || maxSelectedDate?.let { isSelectable(it) } == false) {
            clearSelection()
        }
    }

    fun clearSelection() {
        minSelectedDate = null
        maxSelectedDate = null
    }

    /** The page of the month that holds the given date, or -1 when that month is outside the range. */
    fun monthIndex(date: Calendar): Int = days.indexOfFirst { monthKey(it) == monthKey(date) }

    fun isSelectable(date: Calendar): Boolean =
        dayKey(date) >= dayKey(startSelectableDate) && dayKey(date) <= dayKey(endSelectableDate)

    /** Where the date stands in the picked range. */
    fun selectionState(date: Calendar): SelectionState {
        val min = minSelectedDate ?: return SelectionState.NONE
        val key = dayKey(date)
        val max = maxSelectedDate
        return when {
            key == dayKey(min) || (max != null && key == dayKey(max)) -> SelectionState.SELECTED
            max != null && key > dayKey(min) && key < dayKey(max) -> SelectionState.IN_RANGE
            else -> SelectionState.NONE
        }
    }

    enum class SelectionState { NONE, SELECTED, IN_RANGE }

    companion object {
        /** A day as the number yyyyMMdd (31 January 2024 is 20240131), the tag of its date view. */
        fun dayKey(date: Calendar): Long =
            date.get(Calendar.YEAR) * 10000L + (date.get(Calendar.MONTH) + 1) * 100L + date.get(Calendar.DATE)

        private fun monthKey(date: Calendar): Int = date.get(Calendar.YEAR) * 12 + date.get(Calendar.MONTH)
    }
}
