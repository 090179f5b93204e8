package app.datepicker

import com.evdedex.lpdatepicker.DatePickerActivity
import datepickerbinding.DatePickerBinding
import java.util.Calendar

/** The date picker's confirm button can be pressed once a whole range (or, in single mode, a day) is picked. */
class CalendarListener(
    private val binding: DatePickerBinding,
    activity: DatePickerActivity,
    calendarInfo: CalendarInitInfo
) : calendar.CalendarListener {
    override fun onFirstDateSelected(startDate: Calendar) {
        binding.btnConfirm.isEnabled = false
    }

    override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
        binding.btnConfirm.isEnabled = true
    }
}
