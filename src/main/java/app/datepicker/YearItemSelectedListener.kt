package app.datepicker

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.evdedex.lpdatepicker.DatePickerActivity
import datepickerbinding.DatePickerBinding
import datepickerutils.getAvailableMonths
import datepickerutils.getMonthName
import java.util.Calendar

class YearItemSelectedListener(
    val binding: DatePickerBinding,
    val minDate: Calendar,
    val maxDate: Calendar,
    val yearAdapter: ArrayAdapter<*>,
    val activity: DatePickerActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val activity = this.activity
        // The chosen spinner entry is stored as the year of the working date.
        activity.currentDate.set(Calendar.YEAR, (activity.years[position] as Int))
        val beforeMin = activity.currentDate.before(minDate)
        // Compute clamp index: 1 = before min, 2 = after max, 0 = normal
        val clampIndex = when {
            beforeMin -> {
                // Set to clone of min
                activity.currentDate = minDate.clone() as Calendar
                1
            }
            activity.currentDate.after(maxDate) -> {
                activity.currentDate = maxDate.clone() as Calendar
                2
            }
            else -> 0
        }
        // Refresh the dynamic children list
        val outList = activity.months
        outList.clear()
        // The month list is rebuilt for the new year from the range, so it must be filled before a
        // month index is chosen.
        val children = getAvailableMonths(minDate, maxDate, activity.currentDate, activity)
        outList.addAll(children)
        // Update calendar view current month
        binding.calendar.setCurrentMonth(activity.currentDate)
        // Select the appropriate spinner index
        with(binding.spMonth) {
            when {
                clampIndex != 1 -> {
                    // Either normal (0) or after max (2): choose index of current date or last
                    val index = if (clampIndex != 2) {
                        // default/normal: find current date in outList
                        outList.indexOf(getMonthName(activity.currentDate, activity))
                    } else {
                        // after max: select last
                        outList.size - 1
                    }
                    setSelection(index)
                }
                else -> {
                    // Before min: select first
                    setSelection(0)
                }
            }
        }
        // Notify adapter
        yearAdapter.notifyDataSetChanged()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // no-op
    }
}
