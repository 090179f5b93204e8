package uistyle;

import android.content.res.Resources;
import android.util.TypedValue;

public final class AppConfig {
    private AppConfig() {
    }

    /**
     * Converts a size given in dp (as the structured-content styles give it) to pixels of the display.
     */
    public static float convertDimension(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
