/*
 * Supplies a ViewPager with one month page per entry of the calendar manager's days list. Each
 * page inflates the month layout, and its month view is given the style, the manager and a copy of
 * that entry moved to the first day of its month, then drawn. Every page shares one
 * PagerCalendarListener, which is built in init. Pages are removed from the container on destroy.
 * Because every item reports POSITION_NONE, all pages are re-created after notifyDataSetChanged.
 */
package calendar

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.evdedex.lpdatepicker.calendar.views.LPDateRangeMonthView
import com.selvenia.v9.R
import java.util.Calendar
import app.datepicker2.DatePickerStyle

/**
 * You need to pass the instance of :class:`DateRangeCalendarManager` and :class:`DatePickerStyle`
 * in order to initialize the instance of this class
 * The adapter implements a ViewPager adapter for the month view objects
 */
class CalendarPagerAdapter(
    context: Context,
    private val dateRangeCalendarManager: DateRangeCalendarManager,
    private val datePickerStyle: DatePickerStyle
) : PagerAdapter() {

    private val context: Context? = context
    private val dayClickListener: PagerCalendarListener
    private val handler: Handler = Handler()
    var listener: CalendarListener? = null


    override fun getCount(): Int {
        return dateRangeCalendarManager.days.size
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val currentCalendar = dateRangeCalendarManager.days[position]
        val view = LayoutInflater.from(context).inflate(R.layout.lp_layout_pager_month, container, false) as ViewGroup
        val currentMonthView : LPDateRangeMonthView = view.findViewById(R.id.cvEventCalendarView)
        // The Calendar is cloned before DATE is set to 1, so the manager's stored Calendar is left
        // unchanged; for example, an entry of 17 March is drawn as the month starting 1 March.
        val myCalendar = currentCalendar.clone() as Calendar
        myCalendar.set(Calendar.DATE, 1)
        currentMonthView.style = datePickerStyle
        val monthCalendar = myCalendar.clone() as Calendar
        currentMonthView.currentMonth = monthCalendar
        currentMonthView.calendarManager = dateRangeCalendarManager
        currentMonthView.drawCalendarForMonth(monthCalendar)
        currentMonthView.setCalendarListener(dayClickListener)
        container.addView(view)

        return view

    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager destroy and re-instantiate every page after
        // notifyDataSetChanged, so changes to days or style show up.
        return PagerAdapter.POSITION_NONE
    }

    init {
        // Created once and handed this adapter, so all month pages share the same day click
        // listener.
        this.dayClickListener = PagerCalendarListener(this)
    }
}
