/*
 * Keeps both spinners in step with calendar paging. The shown month becomes the activity's current
 * date, and that year's selectable months are rebuilt between the two bounds. Both adapters are
 * then refreshed, and each spinner is moved to the shown year and month.
 */
package app.datepicker

import android.widget.ArrayAdapter
import com.evdedex.lpdatepicker.DatePickerActivity
import datepickerbinding.DatePickerBinding
import datepickerutils.getAvailableMonths
import datepickerutils.getMonthName
import java.util.Calendar

/** Paging the calendar moves the year and month spinners to the shown month (the month list is that year's). */
class PageChangeListener(
    private val binding: DatePickerBinding,
    private val startCal: Calendar,
    private val endCal: Calendar,
    private val monthsAdapter: ArrayAdapter<*>,
    private val yearsAdapter: ArrayAdapter<*>,
    private val context: DatePickerActivity
) : calendar.MonthSelectedListener {
    override fun selectedDate(month: Calendar) {
        // This is a copy, so when the month spinner later edits currentDate, the calendar's own
        // month object is left untouched.
        context.currentDate = month.clone() as Calendar
        context.months.clear()
        context.months.addAll(getAvailableMonths(startCal, endCal, context.currentDate, context))
        monthsAdapter.notifyDataSetChanged()
        yearsAdapter.notifyDataSetChanged()
        // The lists are refreshed first so that these indexes match what the spinners now hold.
        binding.spYear.setSelection(context.years.indexOf(month.get(Calendar.YEAR)))
        binding.spMonth.setSelection(context.months.indexOf(getMonthName(month, context)))
    }
}
