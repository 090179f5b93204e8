package app.util;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The app's UI helper; one shared instance.
 */
public final class UiHelper {
    public static final UiHelper INSTANCE = new UiHelper();

    private UiHelper() {
    }

    /** Sets the text colour from a colour resource, resolved against the view's own context (theme). */
    public static void setTextColorRes(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }
}
