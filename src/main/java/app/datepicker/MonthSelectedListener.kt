/*
 * Turns a month spinner choice into a calendar page. The chosen label is mapped back to its
 * Calendar month, and the activity's shared current date moves to day 1 of that month before the
 * calendar pages there.
 */
package app.datepicker

import android.view.View
import android.widget.AdapterView
import com.evdedex.lpdatepicker.DatePickerActivity
import datepickerbinding.DatePickerBinding
import java.util.Calendar

/** The month spinner: pages the calendar to the chosen month of the shown year. */
class MonthSelectedListener(
    private val binding: DatePickerBinding,
    private val monthNames: List<String>,
    private val context: DatePickerActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner lists only the shown year's months, so its position is mapped through their
        // names.
        val month = monthNames.indexOf(context.months[position])
        // The day is set first because 31 January set to February would roll on to 3 March.
        context.currentDate.set(Calendar.DATE, 1)
        context.currentDate.set(Calendar.MONTH, month)
        binding.calendar.setCurrentMonth(context.currentDate)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
