package com.selvenia.v9.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Image helpers of the legacy app. */
public class ImageUtility {

    /**
     * Draws a view into a bitmap of its size; a view not laid out yet is measured and laid out at its wanted
     * size first.
     */
    public static Bitmap loadBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
