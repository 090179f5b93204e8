/*
 * Draws a round profile badge: a translucent grey ring track, a gold arc for a percentage starting
 * at the top, and a centred image from a resource ID or a bitmap. Callers set the state with
 * setPercentage, setImageIcon or setBitmap, and onDraw reads these fields each time. The size is
 * fixed by mSize, not by the parent. Subclasses reuse the protected stroke, angle and image
 * fields.
 */
package com.selvenia.v9.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selvenia.v9.tool.Utility;

public class GemProfileView extends View {

    protected int STORK = 10;
    /**
     * Sweep in whole degrees, set only through setPercentage.
     */
    protected int mAngle;
    /**
     * When built in code, the default 70 is treated as dp. The XML constructor replaces it with a
     * pixel size and sets mSizeInPixels.
     */
    private int mSize = 70;
    private boolean mSizeInPixels;
    /**
     * -1 means no resource, in which case mBitmap is drawn if set.
     */
    protected int mResourceID = -1;
    protected Bitmap mBitmap;
    private Context mContext;

    public GemProfileView(Context context) {
        super(context);
        mContext = context;
    }

    public GemProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs,  new int[]{
                android.R.attr.id,android.R.attr.background, android.R.attr.layout_width,
                android.R.attr.layout_height});

        // Indices follow the attribute array: 2 is layout_width and 3 is layout_height. The width
        // value is overwritten at once, so the height alone decides the square size. A missing
        // height gives -1.
        mSize = styledAttrs.getDimensionPixelSize(2, -1);
        mSize = styledAttrs.getDimensionPixelSize(3, -1);
        mSizeInPixels = true;
        styledAttrs.recycle();
    }


    public void changeStork(int i){
        STORK = i;
    }

    public void setImageIcon(int resourceID) {
        mResourceID = resourceID;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setPercentage(float fPercentage) {
        // For example, 25 gives 90 degrees and 37.5 gives 135. The cast truncates any fraction.
        this.mAngle = (int) (fPercentage / 100D * 360D);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(heightMeasureSpec);
        // The measure spec is ignored; the view is always mSize square (pixels from layout, dp otherwise).
        int size = mSizeInPixels ? mSize : Utility.convertDpToPixel(mContext, mSize);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        Bitmap bmResource = null;
        // A resource ID wins over mBitmap when both are set.
        if(mResourceID != -1) bmResource = BitmapFactory.decodeResource(getResources(), mResourceID);
        else if(mBitmap != null) bmResource = mBitmap;

        Paint paintImage = new Paint();
        Paint paintStork = new Paint();
        paintStork.setAntiAlias(true);
        paintStork.setStyle(Paint.Style.STROKE);
        paintStork.setStrokeWidth(STORK);
        paintStork.setARGB(255, 255, 189, 0);

        Paint paintCircle = new Paint();
        paintCircle.setARGB(50, 100, 100, 100);
        paintCircle.setStrokeWidth(STORK);
        paintCircle.setStyle(Paint.Style.STROKE);

        paintImage.setAntiAlias(true);
        int xCenter = getWidth() / 2;
        // The bottom edge uses getWidth(), so the ring stays a circle inside the square.
        RectF oval3 = new RectF(STORK + 0, STORK + 0, getWidth() - STORK, getWidth() - STORK);//設置矩形

        canvas.drawArc(oval3, 0, 360, false, paintCircle);
        canvas.drawArc(oval3, -90, mAngle, false, paintStork);

        if(bmResource!= null)  canvas.drawBitmap(bmResource, xCenter -bmResource.getWidth()/2,xCenter - bmResource.getHeight()/2, paintImage);
    }
}
