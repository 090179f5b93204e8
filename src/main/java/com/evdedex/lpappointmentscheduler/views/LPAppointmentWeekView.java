/*
 * A LinearLayout implementing WeekViewContract whose constructor only reads the
 * lp_appointment_is_right_to_left boolean resource. The pager, presenter and adapter fields stay
 * null until set from outside.
 */
package com.evdedex.lpappointmentscheduler.views;

import app.appointment.ui.WeekViewContract;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import appointment.scheduler.AppointmentInfo;
import appointment.scheduler.EvreVoViewModel;

import com.selvenia.v9.R;

public final class LPAppointmentWeekView extends LinearLayout implements WeekViewContract {
    public ViewPager viewPager;
    public AppointmentInfo presenter;
    public EvreVoViewModel weekAdapter;
    public final String tag = "LPAppointmentWeekView";
    public final boolean isRightToLeft;

    public LPAppointmentWeekView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // This is read once from resources, so it reflects the configuration in effect when the
        // view is constructed and stays fixed afterwards.
        this.isRightToLeft = getResources().getBoolean(R.bool.lp_appointment_is_right_to_left);
    }

}
