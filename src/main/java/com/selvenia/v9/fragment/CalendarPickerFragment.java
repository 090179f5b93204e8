/*
 * Dialog fragment that shows a DatePickerDialog preset to a date passed as epoch milliseconds in
 * its arguments, and reports the picked date to a listener held in a field. newInstance stores the
 * date in the arguments and sets the listener. Calling setCalendarLimit before the dialog is
 * created replaces the default upper bound of the current date minus 21 years. dismiss drops the
 * listener and calendar view references before closing.
 */
package com.selvenia.v9.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.CalendarView;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

public class CalendarPickerFragment extends DialogFragment {
    /**
     * The listener is not part of the arguments bundle, so a fragment recreated by the system has
     * none.
     */
    private DatePickerDialog.OnDateSetListener mListener;
    private CalendarView mCalendarView;

    private Calendar mCalendarMax;
    private Calendar mCalendarMin;

    private static final String KEY_DATE = "date";

    /**
     * An empty public constructor lets the framework recreate the fragment.
     */
    public CalendarPickerFragment() {
    }

    @Override
    public void dismiss() {
        this.mListener = null;
        if (this.mCalendarView != null) {
            this.mCalendarView.setOnDateChangeListener(null);
            this.mCalendarView = null;
        }
        super.dismiss();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // getLong yields 0 when the key is absent, which would preset the picker to the epoch.
            long time = arguments.getLong(KEY_DATE);
            Date date = new Date(time);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this.getActivity(), this.mListener, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));

            // With no limits set, the latest selectable day is the current time moved back 21
            // years, and that calendar is also kept in mCalendarMax, so a later onCreateDialog
            // takes the else branch with it.
            if (mCalendarMin == null && mCalendarMax == null){
                Calendar cal = Calendar.getInstance(); // creates calendar
                cal.add(Calendar.YEAR, -21); // subtract 21 years from now
                mCalendarMax = cal;
                datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
            }else{
                // Requires a non-null maximum when either bound is set; the minimum may be null.
                if (mCalendarMin != null) datePickerDialog.getDatePicker().setMinDate(mCalendarMin.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(mCalendarMax.getTimeInMillis());
            }

            return datePickerDialog;
        } else {
            // Without arguments, no dialog is built and null is returned.
            return null;
        }
    }

    public void setCalendarLimit(Calendar min, Calendar max){
        // Takes effect only when onCreateDialog runs afterwards, because the bounds are read
        // there.
        mCalendarMax = max;
        mCalendarMin = min;
    }

    /**
     * Private, so newInstance is the only place the listener is set.
     */
    private void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.mListener = listener;
    }

    public static CalendarPickerFragment newInstance(long date, DatePickerDialog.OnDateSetListener listener) {
        Bundle args = new Bundle();
        args.putLong(KEY_DATE, date);
        CalendarPickerFragment fragment = new CalendarPickerFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }
}
