package calendar

import com.evdedex.lpdatepicker.calendar.views.LPDateRangeMonthView

/** The click target of a month's date views: the month view that picks the clicked date. */
class MonthDateSelectListener(val monthView: LPDateRangeMonthView)
