/*
 * Resizes bitmaps by drawing them through a scaling matrix onto a new ARGB_8888 bitmap.
 * ScaleDownBitmap picks a size that keeps the aspect ratio and passes it to ScaleBitmap.
 */
package com.selvenia.v9.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Graphics {

    /**
     * Fits the image so its longer side equals max_size: 400x200 with max 100 gives the factors
     * 0.25 and 0.5, takes 0.25 and produces 100x50. Smaller images are enlarged, so 50x20 becomes
     * 100x40.
     */
    public static Bitmap ScaleDownBitmap(Bitmap bit, float max_size) {
        if (bit == null)
            return null;

        float minSize = max_size;
        float widthSize = minSize / bit.getWidth();
        float heightSize = minSize / bit.getHeight();
        float value = Math.min(widthSize, heightSize);
        float width = value * bit.getWidth();
        float height = value * bit.getHeight();

        return ScaleBitmap(bit, Math.round(width), Math.round(height));
    }


    /**
     * Stretches the source to exactly width by height, so the result is distorted unless the two
     * ratios match.
     */
    public static Bitmap ScaleBitmap(Bitmap bit, int width, int height) {
        Bitmap backgroundBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBmp);
        Matrix m = new Matrix();
        m.setScale((float) width / (float) bit.getWidth(), (float) height / (float) bit.getHeight());

        canvas.drawBitmap(bit, m, new Paint());
        return backgroundBmp;
    }
}
