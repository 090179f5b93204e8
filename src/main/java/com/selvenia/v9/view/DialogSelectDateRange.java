/*
 * Both pickers are capped at today, and confirming does nothing until a callback is set. A
 * reversed pick is swapped rather than refused, so the callback always gets the earlier day first.
 */
package com.selvenia.v9.view;

import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.selvenia.v9.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The statement's custom period: a first and a last day, picked one under the other, and a confirm button that
 * hands both days (in profile_detail_date_format, earlier day first) to the callback.
 */
public class DialogSelectDateRange extends LinearLayout {

    public interface onDateSelectCallback {
        void onDateSelcet(String dateBegin, String dateEnd);
    }

    private final DatePicker mBegin;
    private final DatePicker mEnd;
    private onDateSelectCallback mCallback;

    public DialogSelectDateRange(Context context) {
        super(context);
        setOrientation(VERTICAL);
        long today = System.currentTimeMillis();
        mBegin = new DatePicker(context);
        mEnd = new DatePicker(context);
        // The cap is the instant of construction, so no later day can be picked while this view
        // lives.
        mBegin.setMaxDate(today);
        mEnd.setMaxDate(today);
        addView(mBegin);
        addView(mEnd);
        Button confirm = new Button(context);
        confirm.setText(R.string.btn_ok);
        confirm.setOnClickListener(v -> confirm());
        addView(confirm);
    }

    public void setOnDateSelectCallback(onDateSelectCallback callback) {
        mCallback = callback;
    }

    private void confirm() {
        // Without a callback the button has no effect.
        if (mCallback == null) return;
        Calendar begin = dayOf(mBegin);
        Calendar end = dayOf(mEnd);
        // Equal days are not after each other, so a one-day range passes through unswapped.
        if (begin.after(end)) {
            Calendar earlier = end;
            end = begin;
            begin = earlier;
        }
        // Locale.US keeps digits and any month names the same whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat(getContext().getString(R.string.profile_detail_date_format), Locale.US);
        mCallback.onDateSelcet(format.format(begin.getTime()), format.format(end.getTime()));
    }

    private static Calendar dayOf(DatePicker picker) {
        Calendar day = Calendar.getInstance();
        // clear() drops the current time of day, so the two calendars differ only by their picked
        // dates. DatePicker's month is 0-based, as Calendar.set expects.
        day.clear();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return day;
    }
}
