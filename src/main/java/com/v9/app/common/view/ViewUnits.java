package com.v9.app.common.view;

import android.content.res.Resources;

/** Density-independent pixels to pixels, at the screen's density (the views size and space themselves in dp). */
public final class ViewUnits {

    private ViewUnits() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
