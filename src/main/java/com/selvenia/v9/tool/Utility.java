package com.selvenia.v9.tool;

import android.content.Context;
import android.util.TypedValue;

public class Utility {

    /**
     * Converts a size in dp to whole pixels for the context's display density.
     */
    public static int convertDpToPixel(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
