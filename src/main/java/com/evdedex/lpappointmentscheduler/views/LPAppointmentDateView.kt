/*
 * A calendar day cell: it inflates the week-day layout, keeps the bound day-of-month text view,
 * and shows the number of the Day passed to setDate. Callers route click listeners and the
 * selected-state background to that text view rather than to the frame. Equality and hashing
 * depend only on the stored day's year, month and day of month, so setDate must run before a cell
 * is compared or put in a hashed collection.
 */
package com.evdedex.lpappointmentscheduler.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import appointmentbinding.LpAppointmentWeekDayLayoutBinding
import appointment.scheduler.Day
import com.selvenia.v9.R
import java.util.Calendar

class LPAppointmentDateView : FrameLayout {

    /**
     * Set only by setDate; equals and hashCode read it and fail if it was never assigned.
     */
    private lateinit var currentDay: Day
    val dayOfMonthText: CustomTextView

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching, then added by hand so the layout becomes the single child of
        // this frame.
        val rootView = layoutInflater.inflate(R.layout.lp_appointment_week_day_layout, this, false)
        addView(rootView)
        val binding = LpAppointmentWeekDayLayoutBinding.bind(rootView)
        dayOfMonthText = binding.dayOfMonthText
    }

    /**
     * Two cells are equal when their days fall on the same calendar date; the time of day and
     * other Day fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other::class == LPAppointmentDateView::class) {
            val thisDay = this.currentDay.calendarDay
            val thatDay = (other as LPAppointmentDateView).currentDay.calendarDay
            thisDay.get(Calendar.YEAR) == thatDay.get(Calendar.YEAR) &&
                    thisDay.get(Calendar.MONTH) == thatDay.get(Calendar.MONTH) &&
                    thisDay.get(Calendar.DAY_OF_MONTH) == thatDay.get(Calendar.DAY_OF_MONTH)
        } else {
            false
        }
    }

    /**
     * Uses the same three fields as equals. For month 0 and day 15 the result is 961 times the
     * year plus 15.
     */
    override fun hashCode(): Int {
        val day = currentDay.calendarDay
        var result = day.get(Calendar.YEAR)
        result = 31 * result + day.get(Calendar.MONTH)
        result = 31 * result + day.get(Calendar.DAY_OF_MONTH)
        return result
    }

    fun setDate(day: Day) {
        currentDay = day
        dayOfMonthText.setText(day.calendarDay.get(Calendar.DAY_OF_MONTH).toString())
    }

    fun setClickListener(listener: OnClickListener) {
        dayOfMonthText.setOnClickListener(listener)
    }

    fun setActive(active: Boolean) {
        // Passing false clears the background instead of setting an unselected drawable.
        val activeBG = if (active) context.getDrawable(R.drawable.lp_selected_appointment_date_bg) else null
        dayOfMonthText.background = activeBG
    }
}
