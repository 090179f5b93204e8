package app.datepicker

import android.app.Activity
import android.view.View

/** Closes the date picker without an answer (RESULT_CANCELED). */
class CloseClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
