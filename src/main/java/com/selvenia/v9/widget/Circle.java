/*
 * Draws a square VIP gem badge in layers: a black disc, an optional green gradient disc, a grey
 * ring track with a gold progress arc from the top, a gem bitmap chosen by level, and a lock or
 * got-gem overlay. setVipInfo works out the arc angle, mask flag, overlay resource and gem level
 * by comparing the bean's level with the member's current level. onDraw only reads those fields,
 * so setVipInfo must run before drawing for the badge to match the member. Every draw decodes its
 * bitmaps again.
 */
package com.selvenia.v9.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.VipInfoBean;
import com.selvenia.v9.tool.Utility;

public class Circle extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock, so -90 starts the progress arc at the top.
     */
    private static final int START_ANGLE_POINT = -90;
    private static final int SPACE = 16;

    private VipInfoBean mVipInfo;

    private boolean mDraw = false;
    /**
     * Stroke width in pixels for both the track and the progress arc. The arc rectangle is inset
     * by this amount on each side so the stroke is not clipped.
     */
    private int STORK = 10;
    private float circleSize = 5f;
    private float angle;
    private int mGemResourceID = R.mipmap.ic_gem_0;
    private int mLevel;

    private int mLockResourceID = R.mipmap.ic_lock_gem;
    public boolean mIsMaskShow = false;

    public Circle(Context context) {
        super(context);
    }

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        angle = 0;
    }

    public boolean isDraw() {
        return mDraw;
    }

    public void setDraw(boolean draw) {
        mDraw = draw;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes from the height spec only, so the view is always square and as tall as
        // its height.
        int width = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = null;
        Bitmap bmLockResource = null;

        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        Paint paint = new Paint();
        Paint paintStork = new Paint();

        paintStork.setAntiAlias(true);
        paintStork.setStyle(Paint.Style.STROKE);
        paintStork.setStrokeWidth(STORK);
        paintStork.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.parseColor("#ffba00"), Color.parseColor("#fff277"), Shader.TileMode.CLAMP));


        Paint paintCircle = new Paint();
        paintCircle.setARGB(128, 0, 0, 0);
        paintCircle.setStrokeWidth(STORK);
        paintCircle.setStyle(Paint.Style.STROKE);

        Paint paintCircleBk = new Paint();
        paintCircleBk.setShader(new LinearGradient(0, 0, 0, getHeight(), new int[]{
                Color.parseColor("#189d6c"),
                Color.parseColor("#00321f"),
                Color.parseColor("#003726")}, null, Shader.TileMode.CLAMP));

        Paint blackPaint = new Paint();
        blackPaint.setARGB(255, 0, 0, 0);

        Paint coverPaint = new Paint();
        coverPaint.setARGB(128, 0, 0, 0);

        paint.setAntiAlias(true);

        int xCenter = getWidth() / 2;
        // 畫出大圓
        RectF oval3 = new RectF(STORK + 0, STORK + 0, getWidth() - STORK, getHeight() - STORK);//設置矩形
        // getWidth()/2 is integer division before scaling. For a width of 240, the black disc has
        // radius 120*0.91 = 109.2 and the gradient disc 120*0.75 = 90.
        canvas.drawCircle(xCenter, xCenter, getWidth() / 2 * 0.91f, blackPaint);

        if(!mIsMaskShow) canvas.drawCircle(xCenter, xCenter, getWidth() / 2 * 0.75f, paintCircleBk);

        // The full 360-degree translucent track goes first, so the gold arc sweeping `angle`
        // degrees is painted over it.
        canvas.drawArc(oval3, 0, 360, false, paintCircle);
        canvas.drawArc(oval3, START_ANGLE_POINT, angle, false, paintStork);


        // Gem images cycle through ic_gem_0 to ic_gem_7 by level modulo 8; for example, level 10
        // gives ic_gem_2.
        String strResourceName = "ic_gem_" + mLevel % 8;

        // The found ID is stored in mGemResourceID. A lookup result of -1 falls back to ic_gem_0.
        if ((mGemResourceID = Utility.getResourceIDByName(this.getContext(), "mipmap", strResourceName)) != -1) {
            bitmap = BitmapFactory.decodeResource(getResources(), mGemResourceID);
        }else{
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_gem_0);
        }

        if(bitmap != null) canvas.drawBitmap(bitmap, xCenter -bitmap.getWidth()/2,xCenter - bitmap.getHeight()/2, paint);

        // -1 means no overlay; setVipInfo uses it for the member's current level.
        if (mLockResourceID != -1) {
            bmLockResource = BitmapFactory.decodeResource(getResources(), mLockResourceID);
        }

        // The translucent cover goes after the gem so it dims the gem, but before the lock icon so
        // the icon stays at full strength.
        if(mIsMaskShow) canvas.drawCircle(xCenter, xCenter, getWidth() / 2 * 0.91f, coverPaint);
        if(bmLockResource != null) canvas.drawBitmap(bmLockResource, xCenter - bmLockResource.getWidth()/2 ,xCenter - bmLockResource.getHeight()/2, paint);
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setLevel(int level){
        mLevel = level;
    }

    public void setVipInfo(VipInfoBean vipInfo) {
        this.mVipInfo = vipInfo;
        // There are three cases. No member info, or a level above the member's, gives a masked
        // badge with angle 0 and a lock icon. A level below the member's gives a masked badge with
        // a got-gem icon. The member's own level gives no mask, no icon and an arc of percentage
        // times 3.6 degrees.
        if(vipInfo.getMemberInfo() == null  || vipInfo.getVipLevel() != vipInfo.getMemberInfo().getVIPLevelID() ) {
            mIsMaskShow = true;
            this.angle = 0;

            if(vipInfo.getMemberInfo() == null  || vipInfo.getVipLevel() > vipInfo.getMemberInfo().getVIPLevelID() ) {

                mLockResourceID = R.mipmap.ic_lock_gem;
            } else {

                mLockResourceID = R.mipmap.ic_got_gem;
            }
        }
        else{
            // The cast truncates: 33.3% gives 119.88 and then 119 degrees.
            this.angle = (int) (vipInfo.getMemberInfo().getVipPercentage() / 100F * 360f);

            mIsMaskShow = false;
            mLockResourceID = -1;
        }

        // Locked levels always show gem 0. The member's current and passed levels show their own
        // gem.
        if(vipInfo.getMemberInfo() == null  || vipInfo.getVipLevel() > vipInfo.getMemberInfo().getVIPLevelID()) {
            this.mLevel = 0;
        }
        else{
            this.mLevel = vipInfo.getVipLevel();
        }
    }
}
