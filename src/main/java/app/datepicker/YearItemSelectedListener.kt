package app.datepicker

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.evdedex.lpdatepicker.DatePickerActivity
import dates.MonthItems
import picker.DatePickerBinding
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
        // Field 1 of Calendar is YEAR; the chosen spinner entry is stored as the year of the
        // working date.
        DatePickerActivity.t(activity).set(1, (activity.c[position] as Int))
        val after = DatePickerActivity.t(activity).before(minDate)
        // Compute clamp index: 1 = before min, 2 = after max, 0 = normal
        val clampIndex = when {
            after -> {
                // Set to clone of min
                activity.e = minDate.clone() as Calendar
                1
            }
            DatePickerActivity.t(activity).after(maxDate) -> {
                activity.e = maxDate.clone() as Calendar
                2
            }
            else -> 0
        }
        // Refresh the dynamic children list
        val outList = activity.d
        outList.clear()
        // The month list is rebuilt for the new year from the range, so it must be filled before a
        // month index is chosen.
        val children = MonthItems.between(minDate, maxDate, DatePickerActivity.t(activity), activity)
        outList.addAll(children)
        // Update calendar view current month
        binding.calendarView.setCurrentMonth(DatePickerActivity.t(activity))
        // Select the appropriate spinner index
        with(binding.monthSpinner) {
            when {
                clampIndex != 1 -> {
                    // Either normal (0) or after max (2): choose index of current date or last
                    val index = if (clampIndex != 2) {
                        // default/normal: find current date in outList
                        outList.indexOf(MonthItems.itemOf(DatePickerActivity.t(activity), activity))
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
