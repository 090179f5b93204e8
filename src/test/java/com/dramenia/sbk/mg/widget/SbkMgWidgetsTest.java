/*
 * Robolectric checks of several small widgets, each built straight from the application context
 * without an activity. ExtendClickAreaImageView sizes and centres its inner image from attributes.
 * AutoDetermineScrollTextSwitcher moves to the next view only for a changed text.
 * SportBackgroundView's image matrix fills the width and keeps the bottom edge. A
 * ScrollChangeHandler makes a FadeShadowView redraw when its ScrollViewExt scrolls.
 */
package com.dramenia.sbk.mg.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramenia.sbk.mg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SbkMgWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void extendClickAreaCentresTheInnerImageAtItsOwnSize() {
        // The attributes are built as inflation would pass them: the inner size in dp and a
        // platform drawable as the image.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inner_width, "20dp")
                .addAttribute(R.attr.inner_height, "10dp")
                .addAttribute(R.attr.inner_img, "@android:drawable/star_on")
                .build();
        ExtendClickAreaImageView view = new ExtendClickAreaImageView(context, attrs);

        FrameLayout.LayoutParams inner = (FrameLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
        // At Robolectric's default density of 1, 20dp and 10dp give 20 and 10 pixels, so the inner
        // child keeps its own size, centred, instead of filling the view.
        assertEquals(20, inner.width);
        assertEquals(10, inner.height);
        assertEquals(Gravity.CENTER, inner.gravity);
        assertEquals(android.R.drawable.star_on, view.getImgSrc());
    }

    @Test
    public void textSwitcherAnimatesOnlyAChangedText() {
        AutoDetermineScrollTextSwitcher switcher = new AutoDetermineScrollTextSwitcher(context, null);
        switcher.setFactory(() -> new TextView(context));

        // The first text stays on child 0, a different text moves to child 1, and the same text
        // again leaves the display on child 1.
        switcher.setTextByCheck("1.50");
        assertEquals(0, switcher.getDisplayedChild());
        switcher.setTextByCheck("1.65");
        assertEquals(1, switcher.getDisplayedChild());
        switcher.setTextByCheck("1.65");
        assertEquals(1, switcher.getDisplayedChild());
        assertEquals("1.65", ((TextView) switcher.getCurrentView()).getText().toString());
    }

    @Test
    public void sportBackgroundFillsTheViewAndKeepsTheBottomEdge() {
        SportBackgroundView view = new SportBackgroundView(context);
        // With MATRIX the image is placed by the image matrix, and the asserts read the matrix the
        // view set while drawing.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);

        view.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));

        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // A 100×100 bitmap in a 200×100 view: a scale of 200/100 = 2 makes it 200×200 with x
        // offset 0. Shifting it up by 200 − 100 = 100 aligns its bottom with the view's, hence
        // −100.
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(0f, values[Matrix.MTRANS_X], 0.001f);
        assertEquals(-100f, values[Matrix.MTRANS_Y], 0.001f);
    }

    @Test
    public void fadeShadowRedrawsWhenItsScrollViewLeavesTheTop() {
        FadeShadowView shadow = new FadeShadowView(context);
        ScrollViewExt scrollView = new ScrollViewExt(context);
        View content = new View(context);
        // Content 1000 tall inside a 100-tall scroll view leaves room to scroll to 50.
        content.setMinimumHeight(1000);
        scrollView.addView(content);
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 100, 100);
        scrollView.setOnScrollChange(new ScrollChangeHandler(shadow));
        // Clears invalidations left over from building, so only the scroll can set the flag.
        shadowOf(shadow).clearWasInvalidated();

        // Moving to 50 leaves the top, which reaches the handler and makes it invalidate the
        // shadow.
        scrollView.scrollTo(0, 50);

        assertTrue(shadowOf(shadow).wasInvalidated());
    }
}
