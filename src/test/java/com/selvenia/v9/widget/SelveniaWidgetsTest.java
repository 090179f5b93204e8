/*
 * Checks the layout and drawing rules of several custom widgets at a fixed screen density.
 * Measure, layout, item-offset and draw calls are made directly on views built in the test,
 * without any activity. The horizontalList helper builds a laid-out RecyclerView for the
 * decoration test.
 */
package com.selvenia.v9.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class SelveniaWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gemViewIsAlways100dpSquare() {
        GemView gem = new GemView(context);
        // The width spec is exactly 50 and the height is unconstrained, yet GemView is expected to
        // ignore both.
        gem.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 100 dp at density 2 is 200 px, for both sides.
        assertEquals(200, gem.getMeasuredWidth());
        assertEquals(200, gem.getMeasuredHeight());
    }

    @Test
    public void highlightDecorationSpacesFirstMiddleAndLastItems() {
        RecyclerView list = horizontalList(3);
        HighlightItemDecoration decoration = new HighlightItemDecoration();
        Rect first = new Rect(), middle = new Rect(), last = new Rect();
        // Each item passes its own laid-out view, so the offsets depend on its position in the
        // adapter.
        decoration.getItemOffsets(first, list.getChildAt(0), list, new RecyclerView.State());
        decoration.getItemOffsets(middle, list.getChildAt(1), list, new RecyclerView.State());
        decoration.getItemOffsets(last, list.getChildAt(2), list, new RecyclerView.State());

        // The first item gets 30 px on the left, middle items 14 px on the left, and the last item
        // 14 px on the left plus 30 px on the right.
        assertEquals(new Rect(30, 0, 0, 0), first);
        assertEquals(new Rect(14, 0, 0, 0), middle);
        assertEquals(new Rect(14, 0, 30, 0), last);
    }

    @Test
    public void customScrollViewNeverInterceptsChildTouches() {
        CustomScrollView scroll = new CustomScrollView(context);
        // A single move event with no down event before it; the view must still refuse to take it.
        MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 300, 0);
        assertFalse(scroll.onInterceptTouchEvent(move));
    }

    @Test
    public void paintViewSizesItselfForTheIconCircle() throws Exception {
        RelativeLayout parent = new RelativeLayout(context);
        MyPaintView badge = new MyPaintView(context);
        // The 10×10 parameters act as a marker: the loop below waits until startLoading changes
        // the width.
        parent.addView(badge, new RelativeLayout.LayoutParams(10, 10));
        Bitmap level = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The same dimension resource is passed to startLoading below, so the expected size uses
        // its pixel value.
        int padding = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        int icon = BitmapFactory.decodeResource(context.getResources(), android.R.drawable.star_on).getWidth();

        badge.startLoading(android.R.drawable.star_on, android.R.drawable.star_off, level, 35, android.R.dimen.app_icon_size);
        // Sleeps on the test thread and then drains the main looper, so the resize is expected to
        // be posted back to the main thread. The loop gives up after 100 rounds, about two
        // seconds.
        for (int i = 0; i < 100 && badge.getLayoutParams().width == 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Two icon widths, the 100 px level bitmap and the padding on both sides.
        double all = icon * 2 + 100 + 2 * padding;
        ViewGroup.LayoutParams params = badge.getLayoutParams();
        // The side is rounded up to an even number: a sum of 201 gives ceil(100.5) = 101, doubled
        // to 202. An even sum stays as it is.
        assertEquals(((int) Math.ceil(all / 2)) * 2, params.width);
        // The badge is square, since the height copies the width.
        assertEquals(params.width, params.height);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ovalImageViewWithoutAModeDrawsItsImage() {
        OvalImageView image = new OvalImageView(context);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        image.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 20, 20);
        Bitmap drawn = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(drawn));
        // A red centre pixel shows the image was drawn even though no oval mode was set.
        assertEquals(Color.RED, drawn.getPixel(10, 10));
    }

    /**
     * Builds a horizontal RecyclerView of count plain 100×100 items, measured and laid out at
     * 1000×100. Up to ten items fit, so for three items children 0 to 2 are positions 0 to 2.
     */
    private RecyclerView horizontalList(int count) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                // ViewHolder is abstract, so an empty anonymous subclass is enough.
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        // Children exist only after measure and layout, so getItemOffsets needs both first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        return list;
    }
}
