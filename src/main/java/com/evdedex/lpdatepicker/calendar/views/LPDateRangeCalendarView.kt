package com.evdedex.lpdatepicker.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.datepicker2.MonthViewStyle
import app.datepicker2.RangeMode
import calendar.CalendarListener
import calendar.CalendarPageListener
import calendar.CalendarPagerAdapter
import calendar.DateRangeCalendarManager
import calendar.MonthSelectedListener
import java.util.Calendar

/**
 * The date-range picker: one page per month of its date range (the current month until [setDateRange]), styled by
 * the DateRangeMonthView attributes of its layout tag. The picked dates are [startDate] and [endDate].
 */
class LPDateRangeCalendarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val style = MonthViewStyle(context, attrs)
    val calendarManager = DateRangeCalendarManager(Calendar.getInstance(), Calendar.getInstance())
    private val adapter = CalendarPagerAdapter(context, calendarManager, style)
    private val pager = ViewPager(context)

    init {
        pager.id = generateViewId()
        pager.adapter = adapter
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val startDate: Calendar?
        get() = calendarManager.minSelectedDate

    val endDate: Calendar?
        get() = calendarManager.maxSelectedDate

    fun setDateRange(startDate: Calendar, endDate: Calendar) {
        calendarManager.setDateRange(startDate, endDate)
        adapter.notifyDataSetChanged()
    }

    /** Pages to the month of the given date; a month outside the range leaves the page as it is. */
    fun setCurrentMonth(month: Calendar) {
        val index = calendarManager.monthIndex(month)
        if (index >= 0) pager.setCurrentItem(index, false)
    }

    /** Changing the mode drops what was picked. */
    fun setSelectMode(mode: RangeMode) {
        style.rangeMode = mode
        calendarManager.clearSelection()
        adapter.notifyDataSetChanged()
    }

    fun setCalendarListener(listener: CalendarListener) {
        adapter.listener = listener
    }

    fun setOnPageChangeListener(listener: MonthSelectedListener) {
        pager.addOnPageChangeListener(CalendarPageListener(this, listener))
    }
}
