/*
 * Forwards a tap on a date view to the week pager adapter, together with the day and date view
 * captured at construction, so the adapter can select that date.
 */
package app.appointment.ui;

import android.view.View;

import com.evdedex.lpappointmentscheduler.views.LPAppointmentDateView;

import appointment.scheduler.Day;

public final class DateClickListener implements View.OnClickListener {
    public final Day scheduler;
    public final LPAppointmentDateView dateView;
    public final WeekPagerAdapter listener;

    public DateClickListener(Day scheduler, LPAppointmentDateView dateView, WeekPagerAdapter listener) {
        this.scheduler = scheduler;
        this.dateView = dateView;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.selectDate(scheduler, dateView);
    }
}
