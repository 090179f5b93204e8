package app.datepicker

import android.app.Activity
import android.content.Intent
import android.view.View
import com.evdedex.lpdatepicker.DatePickerActivity
import datepickerbinding.DatePickerBinding

/**
 * Answers the picker's caller with the picked dates in epoch seconds (RESULT_START_DATE_IN_SECONDS,
 * RESULT_END_DATE_IN_SECONDS: the end is the start when one day was picked) and the init info it was opened with.
 */
class ConfirmClickListener(
    private val binding: DatePickerBinding,
    private val activity: DatePickerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val start = binding.calendar.startDate ?: return
        val end = binding.calendar.endDate ?: start
        val result = Intent()
            .putExtra("RESULT_START_DATE_IN_SECONDS", start.timeInMillis / 1000)
            .putExtra("RESULT_END_DATE_IN_SECONDS", end.timeInMillis / 1000)
            .putExtra("CALENDAR_INIT_INFO", activity.intent.getParcelableExtra<CalendarInitInfo>("CALENDAR_INIT_INFO"))
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
