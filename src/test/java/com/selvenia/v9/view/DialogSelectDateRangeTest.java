/*
 * Checks that DialogSelectDateRange reports its two picked dates in order, earlier first, as
 * yyyy-MM-dd text. The test relies on the child order: two DatePickers, then the confirm button.
 */
package com.selvenia.v9.view;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogSelectDateRangeTest {

    @Test
    public void confirmGivesThePeriodEarlierDayFirst() {
        DialogSelectDateRange range = new DialogSelectDateRange(RuntimeEnvironment.getApplication());
        // A final array lets the lambda write out results, since it can capture only effectively
        // final locals.
        final String[] period = new String[2];
        range.setOnDateSelectCallback((begin, end) -> {
            period[0] = begin;
            period[1] = end;
        });
        ((DatePicker) range.getChildAt(0)).updateDate(2021, 10, 30);
        ((DatePicker) range.getChildAt(1)).updateDate(2021, 10, 2);

        ((Button) range.getChildAt(2)).performClick();

        // DatePicker months are zero-based, so 10 is November. The first picker holds the 30th and
        // the second the 2nd, yet the 2nd arrives as the beginning.
        assertEquals("2021-11-02", period[0]);
        assertEquals("2021-11-30", period[1]);
    }
}
