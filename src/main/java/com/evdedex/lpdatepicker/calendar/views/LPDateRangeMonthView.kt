package com.evdedex.lpdatepicker.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.datepicker2.DatePickerStyle
import app.datepicker2.MonthViewStyle
import app.datepicker2.RangeMode
import calendar.CalendarListener
import calendar.DateRangeCalendarManager
import calendar.MonthDateSelectListener
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * One month page of the date-range picker: a row of week-day titles over six weeks of day cells, the week starting on
 * the style's week offset (0 = Sunday). Clicking a day picks it as the style's range mode says.
 */
class LPDateRangeMonthView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var style: DatePickerStyle
    lateinit var currentMonth: Calendar
    lateinit var calendarManager: DateRangeCalendarManager
    private var calendarListener: CalendarListener? = null
    private val weekTitles = LinearLayout(context)
    private val dateViews = ArrayList<LPCustomDateView>()
    private val weekRows = ArrayList<LinearLayout>()

    init {
        orientation = VERTICAL
        addView(weekTitles, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        repeat(DAYS_IN_WEEK) {
            weekTitles.addView(TextView(context).apply { gravity = Gravity.CENTER }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        repeat(WEEKS) {
            val row = LinearLayout(context)
            repeat(DAYS_IN_WEEK) {
                val dateView = LPCustomDateView(context)
                dateView.dateClickListener = MonthDateSelectListener(this)
                dateViews.add(dateView)
                row.addView(dateView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            weekRows.add(row)
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setCalendarListener(listener: CalendarListener) {
        calendarListener = listener
    }

    /** Draws the given month: its days in their cells, the cells before and after it left blank. */
    fun drawCalendarForMonth(month: Calendar) {
        val style = style as MonthViewStyle
        currentMonth = (month.clone() as Calendar).apply { set(Calendar.DATE, 1) }
        val weekDays = DateFormatSymbols.getInstance().shortWeekdays
        for (i in 0 until DAYS_IN_WEEK) {
            val title = weekTitles.getChildAt(i) as TextView
            // shortWeekdays is indexed by Calendar.SUNDAY (1) .. Calendar.SATURDAY (7).
            title.text = weekDays[(i + style.weekOffset) % DAYS_IN_WEEK + 1]
            title.setTextColor(style.weekTitleColor)
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.weekTextSize)
        }
        val day = currentMonth.clone() as Calendar
        val leading = (day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY - style.weekOffset + DAYS_IN_WEEK) % DAYS_IN_WEEK
        day.add(Calendar.DATE, -leading)
        for ((index, dateView) in dateViews.withIndex()) {
            if (day.get(Calendar.MONTH) == currentMonth.get(Calendar.MONTH)) {
                dateView.visibility = View.VISIBLE
                dateView.setDate(day, calendarManager.selectionState(day), calendarManager.isSelectable(day), style)
            } else {
                dateView.visibility = View.INVISIBLE
            }
            if (index % DAYS_IN_WEEK == DAYS_IN_WEEK - 1) {
                // A week with none of the month's days (the sixth row of most months) takes no room.
                val row = weekRows[index / DAYS_IN_WEEK]
                val used = (0 until DAYS_IN_WEEK).any { row.getChildAt(it).visibility == View.VISIBLE }
                row.visibility = if (used) View.VISIBLE else View.GONE
            }
            day.add(Calendar.DATE, 1)
        }
    }

    /**
     * Picks a clicked date. Single mode picks that one day. Range mode starts a new range when none is open (nothing
     * picked yet, or a whole range already), moves the start when the date lies before it, else ends the range there.
     */
    fun onDateClicked(date: Calendar) {
        if (!calendarManager.isSelectable(date)) return
        val min = calendarManager.minSelectedDate
        if ((style as MonthViewStyle).rangeMode == RangeMode.SINGLE) {
            calendarManager.minSelectedDate = date
            calendarManager.maxSelectedDate = date
            drawCalendarForMonth(currentMonth)
            calendarListener?.onDateRangeSelected(date, date)
        } else if (min == null || calendarManager.maxSelectedDate != null ||
            DateRangeCalendarManager.dayKey(date) < DateRangeCalendarManager.dayKey(min)
        ) {
            calendarManager.minSelectedDate = date
            calendarManager.maxSelectedDate = null
            drawCalendarForMonth(currentMonth)
            calendarListener?.onFirstDateSelected(date)
        } else {
            calendarManager.maxSelectedDate = date
            drawCalendarForMonth(currentMonth)
            calendarListener?.onDateRangeSelected(min, date)
        }
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
        const val WEEKS = 6
    }
}
