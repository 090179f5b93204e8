/*
 * Checks Utility's time helpers: the maintenance countdown string, the promotion "ends in" unit
 * and text, and the single progress dialog. Window ends are written as local wall-clock text
 * relative to the current time, so the expected values stay fixed whenever the test runs.
 */
package com.selvenia.v9.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.bean.PromotionDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilityTimeTest {

    /**
     * Formats an instant as wall-clock text in the given zone, with no zone suffix. The
     * maintenance bean takes its zone separately; the promotion end is written in UTC.
     */
    private static String at(long ms, String zone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(new Date(ms));
    }

    @Test
    public void maintenanceCountdownGivesTimeLeftAndShareStillToRun() {
        long now = System.currentTimeMillis();
        ProductBean product = new ProductBean();
        product.setMaintenanceTimeZone("GMT+7");
        // The window started three hours ago and ends one hour and thirty seconds from now, so it
        // lasts 14430 s.
        product.setMaintenanceScheduleStartTime(at(now - 3 * 3600_000L, "GMT+7"));
        product.setMaintenanceScheduleEndTime(at(now + 3600_000L + 30_000L, "GMT+7"));

        String[] result = Utility.getTheTimeDiffWithMaintenEnd(product).split(",");
        // About 1:00:29 or 1:00:30 remain, depending on the milliseconds elapsed, so only the hour
        // and minute are checked.
        assertTrue(result[0], result[0].startsWith("01:00:"));
        // The second part is the share of the window still to run: 3630 s / 14430 s ≈ 25.16%,
        // reported as 25.
        assertEquals("25", result[1]);

        product.setMaintenanceScheduleEndTime(at(now - 1000L, "GMT+7"));
        // An end already passed gives zero time and a zero share, not negative values.
        assertEquals("00:00:00,0", Utility.getTheTimeDiffWithMaintenEnd(product));
    }

    @Test
    public void promotionEndInPicksItsUnit() {
        PromotionDetailBean bean = new PromotionDetailBean();
        bean.setValidityEndDateUTC(at(System.currentTimeMillis() + 3 * 86_400_000L + 60_000L, "UTC"));
        Utility.getEndInTime(RuntimeEnvironment.getApplication(), bean);
        assertEquals(PromotionDetailBean.ENDIN_TYPE_DAY, bean.getEndInType());
        // Three days and one minute picks the day unit and reports only whole days.
        assertEquals("3 d", bean.getEndInTime());

        bean.setValidityEndDateUTC(at(System.currentTimeMillis() + 20 * 60_000L + 30_000L, "UTC"));
        Utility.getEndInTime(RuntimeEnvironment.getApplication(), bean);
        assertEquals(PromotionDetailBean.ENDIN_TYPE_MIN, bean.getEndInType());
        // Twenty minutes and thirty seconds picks the minute unit and drops the seconds.
        assertEquals("20 min", bean.getEndInTime());
    }

    @Test
    public void twoLoadsInARowLeaveOneSpinnerThatDismissCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Two calls before the looper runs must still leave only one ProgressDialogFragment.
        Utility.showProgress(activity);
        Utility.showProgress(activity);
        ShadowLooper.idleMainLooper();

        // One dismiss is expected to be enough, which holds only if the second showProgress did
        // not add another dialog.
        Utility.dismissProgress();
        ShadowLooper.idleMainLooper();
        // Null means no fragment with that tag is left, including one the repeated call might have
        // added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment"));
    }
}
