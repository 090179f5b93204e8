package com.v9.app.common.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The two arcs of the progress view: how a fraction splits the half circle, and the colour of a repeat. */
@RunWith(RobolectricTestRunner.class)
public class SemiCircleProgressBarViewTest {

    @Test
    public void halfProgressLeavesAGapBetweenTheArcs() {
        SemiCircleProgressBarView view = new SemiCircleProgressBarView(RuntimeEnvironment.getApplication(), null);

        view.setProgress(0.5f, false);

        assertEquals(86f, view.getStartSweep(), 0.001f);
        assertEquals(274f, view.getEndAngle(), 0.001f);
        assertEquals(86f, view.getEndSweep(), 0.001f);
    }

    @Test
    public void fullProgressHasNoGapAndARepeatIsGrey() {
        SemiCircleProgressBarView view = new SemiCircleProgressBarView(RuntimeEnvironment.getApplication(), null);

        view.setProgress(1f, true);

        assertEquals(180f, view.getStartSweep(), 0.001f);
        assertEquals(360f, view.getEndAngle(), 0.001f);
        assertEquals(0f, view.getEndSweep(), 0.001f);
        assertEquals(Color.parseColor("#454545"), colourOfProgressArc(view));
    }

    private static int colourOfProgressArc(SemiCircleProgressBarView view) {
        // the progress arc's paint is private; drawing is not needed to read its colour
        try {
            java.lang.reflect.Method m = SemiCircleProgressBarView.class.getDeclaredMethod("getStroke2Paint");
            m.setAccessible(true);
            return ((android.graphics.Paint) m.invoke(view)).getColor();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
