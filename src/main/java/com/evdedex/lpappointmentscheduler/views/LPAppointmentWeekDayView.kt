/*
 * Fills the seven week-day header labels of the appointment calendar. It formats each weekday from
 * Sunday to Saturday in the configuration's primary locale, then rotates the list by
 * AppointmentDates.firstDayIndex so the header starts on the configured first day. Any header
 * child that is not an AppCompatTextView is logged and left unchanged.
 */
package com.evdedex.lpappointmentscheduler.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import appointment.scheduler.AppointmentDates
import com.selvenia.v9.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import logging.Logger as AppLogger

internal class LPAppointmentWeekDayView : LinearLayout {

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        resources.getBoolean(R.bool.lp_appointment_is_right_to_left)
        val rootView = LayoutInflater.from(context).inflate(R.layout.lp_appointment_calendar_week_days_layout, this, true) as LinearLayout
        val weekDayTitles = rootView.findViewById<LinearLayout>(R.id.llTitleWeekContainer)
        val list = arrayListOf<String>()

        // From API 24 the locale comes from the locale list; older versions only expose the single
        // deprecated field.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
            context.resources.configuration.locales[0]
        } else {
            // else use deprecated locale property
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }.let {
            // Formats only the weekday part of a date, in the chosen locale.
            val sdf: DateFormat = SimpleDateFormat("EEEEE", it)
            val days = arrayOf(
                Calendar.SUNDAY,
                Calendar.MONDAY,
                Calendar.TUESDAY,
                Calendar.WEDNESDAY,
                Calendar.THURSDAY,
                Calendar.FRIDAY,
                Calendar.SATURDAY,
            )

            // Setting DAY_OF_WEEK moves the calendar to that weekday, so list ends up ordered
            // Sunday (index 0) through Saturday (index 6).
            val cal = Calendar.getInstance()
            for (dayIndex in days.indices) {
                cal[Calendar.DAY_OF_WEEK] = days[dayIndex]
                val weekDay: String = sdf.format(cal.time)
                list.add(weekDay)
            }
            AppLogger.debug("LPAppointmentWeekDayView", "Setting week day titles (S, M, T....")
        }

        // With firstDayIndex 1, child 0 gets list[1] (Monday) and child 6 gets list[0] (Sunday).
        for (i in 0..6) {
            // getChildAt returns null past the last child, and null fails the type check, so
            // missing labels reach the error branch.
            val child: View? = weekDayTitles.getChildAt(i)
            if (child is AppCompatTextView) {
                // The first weekday rotates the header: child 0 shows list[firstDayIndex % 7] and later
                // children wrap round the week.
                val weekDay = list[(AppointmentDates.firstDayIndex + i) % 7]
                child.text = weekDay
            } else {
                AppLogger.error("LPAppointmentWeekDayView", "Failed to set week day title.Child element is not of type AppCompatTextView")
            }
        }
    }
}
