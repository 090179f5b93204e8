package com.quanetix.chat.utils;

import android.content.Context;

/**
 * The KF SDK's screen measures (the clear-history dialog keeps its touch band from the screen's height).
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The display's height in pixels, as the context's resources report it now. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
