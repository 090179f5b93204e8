/*
 * Checks that a TooltipWindow shown on an anchor button hides itself once the main looper's clock
 * has moved 3000 ms. It also checks that after enable(false) a show request leaves it hidden.
 */
package com.evdedex.infra.ui.view.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TooltipWindowTest {

    @Test
    public void tooltipDismissesItselfAfterTheDisplayTimeUnlessDisabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button anchor = new Button(activity);
        activity.setContentView(anchor);
        TooltipWindow tooltip = new TooltipWindow(activity);

        tooltip.showToolTip(anchor, "Hold to record");
        assertTrue(tooltip.isTooltipShown());
        // Robolectric's paused main looper runs delayed messages only when its clock moves; this
        // runs the hide that showToolTip scheduled, so its display time must be at most 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(tooltip.isTooltipShown());

        tooltip.enable(false);
        // The extra true argument is passed as well; the tooltip still stays hidden while
        // disabled.
        tooltip.showToolTip(anchor, "Hold to record", true);
        assertFalse(tooltip.isTooltipShown());
    }
}
