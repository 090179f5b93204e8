@file:JvmName("DatePickers")

package app.picker

import android.app.DatePickerDialog
import androidx.fragment.app.Fragment
import app.ui.support.DatePickerListener
import java.util.Calendar
import java.util.Date

/** Opens the system date picker on [date]'s day; the picked day goes to [onDateSelected] as a Date. */
fun Fragment.showDatePicker(onDateSelected: ((Date) -> Unit)?, date: Date) {
    val calendar = Calendar.getInstance().apply { time = date }
    DatePickerDialog(
        requireContext(), DatePickerListener(onDateSelected),
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
    ).show()
}
