/*
 * Handles a tap on a day cell. The cell's Long tag is parsed with the date view's dateFormat into
 * a Calendar. That Calendar is sent to the owning month view's onDateClicked only when a date
 * click listener is set and its MonthViewStyle has range selection enabled.
 */
package calendar

import android.view.View
import com.evdedex.lpdatepicker.calendar.views.LPCustomDateView
import com.evdedex.lpdatepicker.calendar.views.LPDateRangeMonthView
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import app.datepicker2.MonthViewStyle

/**
 * This class is responsible to process clicking on the day and to change the selection
 */
class DateClickListener : View.OnClickListener {

    private val view: LPCustomDateView

    constructor(lpStandardCalendarView: LPCustomDateView) {
        this.view = lpStandardCalendarView
    }

    override fun onClick(biew: View) {
        val timestamp = biew.tag as Long
        if (view.dateClickListener != null) {
            val calendar = Calendar.getInstance()
            var d: Date = Date()
            try {
                // If parsing fails, the stack trace is printed and d keeps the current time, which
                // is then used as the clicked date.
                d = view.dateFormat.parse(timestamp.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            calendar.time = d

            val listener = view.dateClickListener
            if (listener != null) {
                val monthView = (listener as MonthDateSelectListener).monthView
                if ((monthView.style as MonthViewStyle).rangeEnabled)
                    monthView.onDateClicked(calendar)
            }
        }
    }
}
