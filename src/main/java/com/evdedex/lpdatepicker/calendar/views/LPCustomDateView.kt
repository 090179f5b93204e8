package com.evdedex.lpdatepicker.calendar.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.datepicker2.MonthViewStyle
import calendar.DateClickListener
import calendar.DateRangeCalendarManager
import calendar.MonthDateSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One day cell of a month page. Its tag is the day as yyyyMMdd; a click is handed to the month view through
 * [dateClickListener].
 */
class LPCustomDateView(context: Context) : AppCompatTextView(context) {

    /** Reads a cell's tag back into a date. */
    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    var dateClickListener: MonthDateSelectListener? = null

    init {
        gravity = Gravity.CENTER
        setOnClickListener(DateClickListener(this))
    }

    /** Shows the day of month of the date in the look of its state: picked (circle), inside the range, out of range. */
    fun setDate(date: Calendar, state: DateRangeCalendarManager.SelectionState, selectable: Boolean, style: MonthViewStyle) {
        tag = DateRangeCalendarManager.dayKey(date)
        text = date.get(Calendar.DATE).toString()
        setTextSize(TypedValue.COMPLEX_UNIT_PX, style.dateTextSize)
        style.typeface?.let { typeface = it }
        isEnabled = selectable
        when {
            !selectable -> {
                background = null
                setTextColor(style.disableDateColor)
            }
            state == DateRangeCalendarManager.SelectionState.SELECTED -> {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(style.selectedCircleColor)
                }
                setTextColor(style.selectedDateColor)
            }
            state == DateRangeCalendarManager.SelectionState.IN_RANGE -> {
                background = GradientDrawable().apply { setColor(style.rangeBgColor) }
                setTextColor(style.rangedDateColor)
            }
            else -> {
                background = null
                setTextColor(style.defaultDateColor)
            }
        }
    }
}
