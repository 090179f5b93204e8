/*
 * Forwards ViewPager page selection to a MonthSelectedListener, passing the Calendar stored at the
 * selected index of the view's calendar manager days list; scroll progress and scroll state
 * changes are ignored.
 */
package calendar

import androidx.viewpager.widget.ViewPager
import com.evdedex.lpdatepicker.calendar.views.LPDateRangeCalendarView

class CalendarPageListener (private val calendarView: LPDateRangeCalendarView, private val listener: MonthSelectedListener) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Do nothing
    }

    override fun onPageSelected(pos: Int) {
        val newMonth = calendarView.calendarManager.days[pos]

        listener.selectedDate(newMonth)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Do nothing
    }

}
