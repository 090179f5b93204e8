/*
 * Checks that LPAppointmentWeekDayView fills its week header from the static
 * AppointmentDates.firstDayIndex when the view is constructed. A value of 1 puts Monday first and
 * 0 puts Sunday first.
 */
package com.evdedex.lpappointmentscheduler.views;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import appointment.scheduler.AppointmentDates;

import com.selvenia.v9.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en")
public class LPAppointmentWeekDayViewTest {

    @Test
    public void theWeekHeaderStartsOnTheBrandsFirstWeekday() {
        Context context = RuntimeEnvironment.getApplication();
        // firstDayIndex is static and read at construction, so it is set before each view is
        // built; it is left at 1 at the end so later code in the same class loader sees 1.
        AppointmentDates.firstDayIndex = 1;
        LinearLayout mondayFirst = new LPAppointmentWeekDayView(context, null).findViewById(R.id.llTitleWeekContainer);
        AppointmentDates.firstDayIndex = 0;
        LinearLayout sundayFirst = new LPAppointmentWeekDayView(context, null).findViewById(R.id.llTitleWeekContainer);
        AppointmentDates.firstDayIndex = 1;

        // The narrow name on a device ("M"), the full one on the JVM's date format ("Monday").
        assertTrue(title(mondayFirst, 0).startsWith("M"));
        // With Monday first, index 5 is Saturday, which also starts with "S".
        assertTrue(title(mondayFirst, 5).startsWith("S"));
        assertTrue(title(sundayFirst, 0).startsWith("S"));
        assertTrue(title(sundayFirst, 1).startsWith("M"));
    }

    /**
     * Text of the header's child at index; every header child is expected to be a TextView.
     */
    private static String title(LinearLayout header, int index) {
        return ((TextView) header.getChildAt(index)).getText().toString();
    }
}
