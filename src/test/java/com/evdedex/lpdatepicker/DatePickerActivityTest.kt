/*
 * Drives DatePickerActivity through a whole pick. It is started with a CalendarInitInfo extra for
 * 10 January to 20 March 2024 in free range mode, and two day cells are clicked. The confirm
 * button should then return RESULT_OK with the range as epoch seconds and finish the activity.
 */
package com.evdedex.lpdatepicker

import android.app.Activity
import android.content.Intent
import android.view.View
import app.datepicker.CalendarInitInfo
import app.datepicker2.RangeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar

/** The LP date picker answers its caller with the range picked inside the dates it was opened with. */
@RunWith(RobolectricTestRunner::class)
class DatePickerActivityTest {
    @Test
    fun confirmAnswersWithThePickedRangeInSeconds() {
        val start = GregorianCalendar(2024, Calendar.JANUARY, 10)
        val end = GregorianCalendar(2024, Calendar.MARCH, 20)
        // Arguments in order: a title, start and end in milliseconds, the range mode, 1, and a
        // date pattern; the test relies only on 12 and 15 January lying inside the range.
        val info = CalendarInitInfo("Pick your stay", start.timeInMillis, end.timeInMillis, RangeMode.FREE_RANGE, 1, "dd/MM/yyyy")
        // The activity reads its info from the extra under this exact key.
        val intent = Intent(RuntimeEnvironment.getApplication(), DatePickerActivity::class.java).putExtra("CALENDAR_INIT_INFO", info)
        val activity = Robolectric.buildActivity(DatePickerActivity::class.java, intent).setup().get()
        val confirm = activity.findViewById<View>(com.selvenia.v9.R.id.btnConfirm)

        // Day cells are found by a Long tag written as yyyyMMdd, so 20240112L is 12 January 2024.
        activity.window.decorView.findViewWithTag<View>(20240112L).performClick()
        // One click picks only a start, so confirm stays disabled until an end day is picked.
        assertFalse(confirm.isEnabled)
        activity.window.decorView.findViewWithTag<View>(20240115L).performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The expected value is local midnight of 12 January in milliseconds divided by 1000, the
        // same conversion the result extra must use.
        assertEquals(GregorianCalendar(2024, Calendar.JANUARY, 12).timeInMillis / 1000, result.resultIntent.getLongExtra("RESULT_START_DATE_IN_SECONDS", 0))
        assertEquals(GregorianCalendar(2024, Calendar.JANUARY, 15).timeInMillis / 1000, result.resultIntent.getLongExtra("RESULT_END_DATE_IN_SECONDS", 0))
        assertTrue(activity.isFinishing)
    }
}
