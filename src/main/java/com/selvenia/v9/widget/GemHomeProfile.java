/*
 * A GemProfileView that sets a stroke width of 20 but draws only the centred image, with no ring
 * or progress arc. The image is a decoded resource if mResourceID is set, otherwise mBitmap. The
 * view is sized as a square from the height spec instead of the parent's mSize.
 */
package com.selvenia.v9.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class GemHomeProfile extends GemProfileView {

    /**
     * Passed to the parent through changeStork in both constructors. The onDraw here draws no
     * stroke.
     */
    private static int STORK = 20;
    private int mWidth, mHeight;
    private Context mContext;

    public GemHomeProfile(Context context) {
        super(context);
        changeStork(STORK);
    }

    public GemHomeProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        changeStork(STORK);

        // These are read in the constructor, before layout has run, so both are 0. onDraw uses
        // getWidth() directly instead.
        mWidth = this.getWidth();
        mHeight = this.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        Bitmap bmResource = null;
        // A resource ID takes precedence over mBitmap and is decoded again on each draw.
        if(mResourceID != -1) bmResource = BitmapFactory.decodeResource(getResources(), mResourceID);
        else if(mBitmap != null) bmResource = mBitmap;

        Paint paintImage = new Paint();
        paintImage.setAntiAlias(true);

        int xCenter = getWidth() / 2;

        if(bmResource!= null)  canvas.drawBitmap(bmResource, xCenter -bmResource.getWidth()/2,xCenter - bmResource.getHeight()/2, paintImage);
    }
}
