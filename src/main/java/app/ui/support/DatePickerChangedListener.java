/*
 * Makes a DatePicker redraw itself on every date change; the new year, month and day are
 * discarded.
 */
package app.ui.support;

import android.widget.DatePicker;


public final class DatePickerChangedListener implements DatePicker.OnDateChangedListener {
    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        view.invalidate();
    }
}
