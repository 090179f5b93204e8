/*
 * Clips the image to a circle, to all four corners rounded, or to only the top or bottom corners
 * rounded, and otherwise draws it unclipped. The constructors set an 8 dp default radius. The
 * attribute constructors then read the mode and radius from the RoundImageView styleable and build
 * the corner-radius arrays. In circle mode onMeasure squares the view, and onDraw clips the canvas
 * to the path for the current mode before the superclass paints the image.
 */
package com.selvenia.v9.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvenia.v9.R;

public class OvalImageView extends AppCompatImageView {
    private static final int MODE_NONE = 0x00;//没有效果
    private static final int MODE_CIRCLE = 0x01;//圆形
    private static final int MODE_ROUND = 0x02;//圆角
    private static final int MODE_TOP_ROUND = 0x03;//上圆角
    private static final int MODE_BUTTOM_ROUND = 0x04;//下圆角

    private int currMode = MODE_NONE;
    private int currRound;

    /**
     * Each array holds x/y radius pairs for top-left, top-right, bottom-right and bottom-left, the
     * order Path.addRoundRect expects.
     */
    private float[] rids;//全圆角
    private float[] ridsTop;//上圆角
    private float[] ridsBottom;//下圆角

    public OvalImageView(Context context) {
        super(context);
        //初始化圆角半径
        currRound = dp2px(8);
        rids = new float[]{currRound, currRound, currRound, currRound, currRound, currRound, currRound, currRound};
        ridsTop = new float[]{currRound, currRound, currRound, currRound, 0, 0, 0, 0};
        ridsBottom = new float[]{0, 0, 0, 0, currRound, currRound, currRound, currRound};
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        // Without styled attributes the mode stays MODE_NONE, so the image is never clipped.
        super(context, attrs, -1);
        //初始化圆角半径
        currRound = dp2px(8);

        // The styled radius, 8 dp when none is given, builds the corner arrays.
        obtainStyledAttrs(context, attrs, -1);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化圆角半径
        currRound = dp2px(8);

        obtainStyledAttrs(context, attrs, defStyleAttr);
    }

    private void obtainStyledAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);
        // Index 1 of the styleable is the mode and index 0 the radius. A missing radius keeps the
        // 8 dp default.
        currMode = ta.hasValue(1) ? ta.getInt(1, MODE_NONE) : MODE_NONE;
        currRound = ta.hasValue(0) ? ta.getDimensionPixelSize(0, currRound) : currRound;
        rids = new float[]{currRound, currRound, currRound, currRound, currRound, currRound, currRound, currRound};
        ridsTop = new float[]{currRound, currRound, currRound, currRound, 0, 0, 0, 0};
        ridsBottom = new float[]{0, 0, 0, 0, currRound, currRound, currRound, currRound};
        // Arrays are built after the radius is resolved, so a styled radius applies to every
        // rounded mode.
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currMode == MODE_CIRCLE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Circle mode forces a square of the smaller measured side, so the circle fills the
            // view.
            int size = Math.min(getMeasuredHeight(), getMeasuredWidth());
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //先按模式裁剪画布，再交给父类绘制图片
        Path path = new Path();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        switch (currMode) {
            case MODE_CIRCLE:
                // Radius is half the width, which equals half the height after the square measure.
                path.addCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, Path.Direction.CW);
                break;
            case MODE_ROUND:
                path.addRoundRect(new RectF(0, 0, width, height), rids, Path.Direction.CW);
                break;
            case MODE_TOP_ROUND:
                path.addRoundRect(new RectF(0, 0, width, height), ridsTop, Path.Direction.CW);
                break;
            case MODE_BUTTOM_ROUND:
                path.addRoundRect(new RectF(0, 0, width, height), ridsBottom, Path.Direction.CW);
                break;
        }
        // For MODE_NONE or an unknown mode the path is empty, so no clipping is applied.
        if (!path.isEmpty()) {
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    public int dp2px(float dpVal) {
        // Rounds to the nearest pixel: 8 dp at density 2.75 gives 22 + 0.5, truncated to 22.
        return (int) (dpVal * getResources().getDisplayMetrics().density + 0.5F);
    }

}
