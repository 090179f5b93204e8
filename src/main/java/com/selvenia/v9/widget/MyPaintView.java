/*
 * Draws a ring of ten dot bitmaps around a central level icon, with the first dots in the
 * highlighted bitmap and the rest in the normal one, as a progress indicator. startLoading records
 * the count and padding and starts a single background decode. Its post-execute step runs on the
 * UI thread, where it installs the bitmaps, derives the ring radius and sizes the view inside a
 * RelativeLayout. onDraw then paints from those fields and skips any bitmap not yet set. release,
 * also run on detach, cancels the task and recycles the bitmaps so that a later startLoading can
 * load again.
 */
package com.selvenia.v9.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class MyPaintView extends View {

    /**
     * Number of dot slots on the ring. Integer division 360 / TOTALCOUNT gives a 36 degree step
     * per dot.
     */
    private static final int TOTALCOUNT = 10;

    private Bitmap mYellow;
    private int mYelloCount;
    private Bitmap mWhite;
    private double mRadius;
    private Bitmap mLevelIcon;
    private int mPaddingIn;
    /**
     * Guards against starting a second decode task. Only release() clears it.
     */
    private boolean mLoaded = false;
    private LoadTask mLoadTask;

    public MyPaintView(Context context) {
        super(context);
    }

    public MyPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPaintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyPaintView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void startLoading(int resHighLight, int resNormal, Bitmap level, float progress, int paddingRes) {
        // A 0–100 progress maps to lit dots, rounding up: 45 gives ceil(4.5) = 5, and 0 gives
        // none. Above 100 the count passes TOTALCOUNT, and the normal-dot loop then draws nothing.
        mYelloCount = (int) Math.ceil(progress / 10);
        // Count and padding update on every call, but the bitmaps are decoded only on the first
        // call after a release. The padding set before the task finishes is the one used for the
        // radius.
        mPaddingIn = getResources().getDimensionPixelSize(paddingRes);
        if (!mLoaded) {
            mLoadTask = new LoadTask(resHighLight, resNormal, level);
            mLoadTask.execute(getResources());
            mLoaded = true;
        }
    }

    public void release() {
        mLoaded = false;
        if (mLoadTask != null) {
            // Cancelling stops onPostExecute from running, so a finished decode cannot reinstall
            // bitmaps after release; onCancelled recycles them instead.
            mLoadTask.cancel(true);
            mLoadTask = null;
        }

        if (mYellow != null) {
            mYellow.recycle();
            mYellow = null;
        }

        if (mWhite != null) {
            mWhite.recycle();
            mWhite = null;
        }

        if (mLevelIcon != null) {
            mLevelIcon.recycle();
            mLevelIcon = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();

        // Half the measured size, used as the centre. Both values are floats built from integer
        // division.
        float width = getMeasuredWidth() / 2;
        float height = getMeasuredHeight() / 2;

        if (mLevelIcon != null) {
            Bitmap bitmap = Bitmap.createScaledBitmap(mLevelIcon, mLevelIcon.getWidth(), mLevelIcon.getHeight(), true);
            mLevelIcon = bitmap;
            canvas.drawBitmap(mLevelIcon, width - mLevelIcon.getWidth() / 2, height - mLevelIcon.getHeight() / 2, paint);
        }

        //图标尚未加载完成时偏移量为0
        int xOffset = mYellow != null ? mYellow.getWidth() / 2 : 0;
        int yOffset = mYellow != null ? mYellow.getHeight() / 2 : 0;

        // Angle 0 is straight up, because x uses sin and y subtracts cos. Each dot advances it
        // clockwise, and the normal dots continue from where the lit ones stop.
        double angle = 0;
        if (mYellow != null) {
            for (int i = 0; i < mYelloCount; i++) {
                double radian = Math.toRadians(angle);
                double xGap = Math.sin(radian) * mRadius;
                double yGap = Math.cos(radian) * mRadius;
                canvas.drawBitmap(mYellow, (float) (width + xGap - xOffset), (float) (width - yGap - yOffset), paint);
                angle = angle + 360 / TOTALCOUNT;
            }
        }
        if (mWhite != null) {
            for (int i = mYelloCount; i < TOTALCOUNT; i++) {
                double radian = Math.toRadians(angle);
                double xGap = Math.sin(radian) * mRadius;
                double yGap = Math.cos(radian) * mRadius;
                canvas.drawBitmap(mWhite, (float) (width + xGap - xOffset), (float) (width - yGap - yOffset), paint);
                angle = angle + 360 / TOTALCOUNT;
            }
        }
    }

    private class LoadTask extends AsyncTask<Resources, Void, Void> {
        private final Bitmap mResLevel;
        private final int mResHighLight;
        private final int mResNormal;
        private Bitmap mDecodedYellow;
        private Bitmap mDecodedWhite;

        private LoadTask(int resHighLight, int resNormal, Bitmap resLevel) {
            mResHighLight = resHighLight;
            mResNormal = resNormal;
            mResLevel = resLevel;
        }

        @Override
        protected Void doInBackground(Resources... resources) {
            // The task is always executed with the view's Resources as its only argument.
            Resources res = resources[0];
            // Decodes into the task's own fields; the view's fields are set on the UI thread in
            // onPostExecute together with the radius and size.
            mDecodedYellow = BitmapFactory.decodeResource(res, mResHighLight);
            mDecodedWhite = BitmapFactory.decodeResource(res, mResNormal);
            return null;
        }

        @Override
        protected void onCancelled(Void aVoid) {
            // Runs on the UI thread after cancellation and frees any bitmaps decoded before the
            // cancel landed.
            if (mDecodedYellow != null) {
                mDecodedYellow.recycle();
                mDecodedYellow = null;
            }
            if (mDecodedWhite != null) {
                mDecodedWhite.recycle();
                mDecodedWhite = null;
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The level bitmap is given by the caller rather than decoded, and release() recycles
            // it along with the decoded ones.
            mLevelIcon = mResLevel;
            mYellow = mDecodedYellow;
            mWhite = mDecodedWhite;
            // Example: dot 20 px wide, icon 100 px high, padding 10 gives all = 40 + 100 + 20 =
            // 160, radius = ceil(150 / 2) = 75, and a view width of ceil(80) * 2 = 160, always
            // rounded up to an even size.
            double all = mYellow.getWidth() * 2 + mLevelIcon.getHeight() + 2 * mPaddingIn;
            mRadius = Math.ceil((all - mPaddingIn) / 2);

            // The cast requires the view's parent to be a RelativeLayout. The square size and the
            // top/centre rules are applied, and requestLayout then remeasures and redraws the
            // view.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.width = ((int) Math.ceil(all / 2)) * 2;
            layoutParams.height = layoutParams.width;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            MyPaintView.this.requestLayout();
        }
    }
}
