/*
 * Draws a round gem badge of three concentric discs in the login gem colours, with an optional
 * centred icon from setImageIcon. The size is a fixed 100dp whatever the layout params or measure
 * specs. The XML constructor still reads layout_width and layout_height into mWidth and mHeight.
 */
package com.selvenia.v9.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selvenia.v9.R;
import com.selvenia.v9.tool.Utility;

public class GemView extends View {

    private String mResourceContent = "";
    private int mResourceID = -1;
    private int mWidth, mHeight;
    private Context mContext;

    public GemView(Context context) {
        super(context);
        mContext = context;
    }

    public GemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs,  new int[]{
                android.R.attr.layout_width, android.R.attr.layout_height});

        mWidth = styledAttrs.getDimensionPixelSize(0, -1);
        mHeight = styledAttrs.getDimensionPixelSize(1, -1);
        styledAttrs.recycle();
    }

    public void setImageIcon(int resourceID) {
        mResourceID = resourceID;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both the width and height specs are ignored, so the view is always 100dp square.
        int diameter = 100;

        setMeasuredDimension(Utility.convertDpToPixel(mContext, diameter), Utility.convertDpToPixel(mContext, diameter));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        Bitmap bmResource = null;
        // -1 means no icon, so only the three discs are drawn.
        if(mResourceID != -1) bmResource = BitmapFactory.decodeResource(getResources(), mResourceID);

        Paint paintImage = new Paint();
        Paint paintGem1 = new Paint();
        Paint paintGem2 = new Paint();
        Paint paintGem3 = new Paint();

        paintGem1.setColor(getResources().getColor(R.color.bg_login_gem_1));
        paintGem2.setColor(getResources().getColor(R.color.bg_login_gem_2));
        paintGem3.setColor(getResources().getColor(R.color.bg_login_gem_3));

        paintImage.setAntiAlias(true);
        // Radii are half the width, then 4.3/5 and 3.6/5 of it. xCenter/5 is integer division
        // first: a width of 200 gives radii 100, 86 and 72. A width of 210 gives xCenter 105 and
        // 21, so 105, 90.3 and 75.6. The largest disc is drawn first so the smaller ones cover it.
        int xCenter = getWidth() / 2;
        canvas.drawCircle(xCenter, xCenter, xCenter, paintGem3);
        canvas.drawCircle(xCenter, xCenter, (xCenter / 5) * 4.3f, paintGem2);
        canvas.drawCircle(xCenter, xCenter, (xCenter / 5) * 3.6f, paintGem1);

        if(bmResource!= null)  canvas.drawBitmap(bmResource, xCenter -bmResource.getWidth()/2,xCenter - bmResource.getHeight()/2, paintImage);
    }
}
