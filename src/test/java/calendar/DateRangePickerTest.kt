/*
 * Builds the first page of CalendarPagerAdapter over a manager limited to 10 January to 20 March
 * 2024 and finds its month view. It clicks day cells while recording the listener's callbacks. A
 * click on 5 January, before the range, selects nothing. 25 January starts a selection; 12
 * January, being earlier, restarts it; 30 January completes the range 12 to 30 January. The
 * adapter has three pages, matching January to March.
 */
package calendar

import android.view.ViewGroup
import android.widget.FrameLayout
import app.datepicker2.MonthViewStyle
import com.evdedex.lpdatepicker.calendar.views.LPDateRangeMonthView
import com.selvenia.v9.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.GregorianCalendar

/** The date-range picker's month page: a day before the range can't be picked; two clicks make a range. */
@RunWith(RobolectricTestRunner::class)
class DateRangePickerTest {
    @Test
    fun twoClicksInsideTheDatesPickARange() {
        val context = RuntimeEnvironment.getApplication()
        val manager = DateRangeCalendarManager(GregorianCalendar(2024, Calendar.JANUARY, 10), GregorianCalendar(2024, Calendar.MARCH, 20))
        val adapter = CalendarPagerAdapter(context, manager, MonthViewStyle(context, null))
        val picks = ArrayList<String>()
        adapter.listener = object : CalendarListener {
            override fun onFirstDateSelected(startDate: Calendar) {
                picks.add("first ${DateRangeCalendarManager.dayKey(startDate)}")
            }

            override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
                picks.add("range ${DateRangeCalendarManager.dayKey(startDate)}-${DateRangeCalendarManager.dayKey(endDate)}")
            }
        }
        val page = adapter.instantiateItem(FrameLayout(context), 0) as ViewGroup
        val month = page.findViewById<LPDateRangeMonthView>(R.id.cvEventCalendarView)

        // Day cells are found by a Long tag in the dayKey form, e.g. 20240105 for 5 January.
        month.findViewWithTag<android.view.View>(20240105L).performClick()
        assertNull(manager.minSelectedDate)
        month.findViewWithTag<android.view.View>(20240125L).performClick()
        // Earlier than the current start, so it replaces the start (a second "first" callback)
        // instead of closing a range.
        month.findViewWithTag<android.view.View>(20240112L).performClick()
        month.findViewWithTag<android.view.View>(20240130L).performClick()

        assertEquals(listOf("first 20240125", "first 20240112", "range 20240112-20240130"), picks)
        assertEquals(3, adapter.count)
        // The range end stored by the manager is the last clicked day.
        assertEquals(20240130L, DateRangeCalendarManager.dayKey(manager.maxSelectedDate!!))
    }
}
