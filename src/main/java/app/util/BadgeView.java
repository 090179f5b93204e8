package app.util;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The count badge the sportsbook lobby pins on its bet-slip button: a small text view that shows the number of parlay
 * legs, added into the view it marks.
 */
public final class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
    }

    public final String getBadgeText() {
        return getText().toString();
    }

    public final void setBadgeText(String text) {
        setText(text);
    }

    /** Moves the badge into target (out of any earlier parent). */
    public final void attachTo(ViewGroup target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        target.addView(this);
    }
}
