/*
 * Turns the year, month and day picked in a DatePickerDialog into a Date and passes it to an
 * optional callback. With no callback, the pick is ignored.
 */
package app.ui.support;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function1;

/**
 * 日期选定后将所选日期以 Date 形式回调。
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 callback;

    public DatePickerListener(@Nullable Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar.set keeps the current time of day and takes a zero-based month, matching what
        // the dialog reports. For example, month 0 and day 15 give 15 January at the current clock
        // time.
        final Calendar cal = Calendar.getInstance();
        cal.set(year, month, dayOfMonth);
        Function1 callback = this.callback;
        if (callback != null) {
            Date date = cal.getTime();
            callback.invoke(date);
        }
    }
}
