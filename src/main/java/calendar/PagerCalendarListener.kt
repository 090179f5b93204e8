package calendar

import java.util.Calendar

/**
 * The month views' listener: passes each pick on to the adapter's listener and redraws every page, so a range that
 * spans months shows on all of them.
 */
class PagerCalendarListener(private val adapter: CalendarPagerAdapter) : CalendarListener {
    override fun onFirstDateSelected(startDate: Calendar) {
        adapter.listener?.onFirstDateSelected(startDate)
        adapter.notifyDataSetChanged()
    }

    override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
        adapter.listener?.onDateRangeSelected(startDate, endDate)
        adapter.notifyDataSetChanged()
    }
}
