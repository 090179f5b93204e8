package com.evdedex.infra.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The custom-font text views and buttons of the SDK's modules (date picker, structured content, appointment
 * scheduler): the first attribute of the given set names a font file under the app's assets, which becomes the
 * view's typeface; without it the view keeps the theme's typeface.
 */
public final class CustomFonts {
    private CustomFonts() {
    }

    public static void apply(TextView view, Context context, AttributeSet attrs, int[] attrSet) {
        TypedArray values = context.obtainStyledAttributes(attrs, attrSet);
        try {
            String font = values.getString(0);
            if (!TextUtils.isEmpty(font)) {
                view.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
            }
        } finally {
            values.recycle();
        }
    }
}
