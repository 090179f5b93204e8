/*
 * Routes each frame of a ValueAnimator into an AmsEnterMessage, with the kind code given at
 * construction choosing one of two behaviours. Kind 0 expects Float values and tints t0 with a red
 * whose alpha follows the value. Any other kind expects Integer values: it pushes them to L's
 * progress and shows the formatted elapsed play time in Q.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;

import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;

import app.util2.DateUtils2;

public final class AmsEnterMessageAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final AmsEnterMessage enterMessage;

    public AmsEnterMessageAnimatorUpdateListener(AmsEnterMessage enterMessage, int kind) {
        this.kind = kind;
        this.enterMessage = enterMessage;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                if (enterMessage.t0 != null) {
                    int color = enterMessage.getResources().getColor(android.R.color.holo_red_light);
                    float value = ((Float) animation.getAnimatedValue()).floatValue();
                    // The colour's own alpha is scaled by the animated fraction while the RGB
                    // channels stay unchanged; e.g. value 0.5 with alpha 255 gives
                    // Math.round(127.5) = 128.
                    int a = Color.argb(Math.round(value * ((float) Color.alpha(color))), Color.red(color), Color.green(color), Color.blue(color));
                    enterMessage.t0.setColorFilter(a, PorterDuff.Mode.SRC_IN);
                    // At exactly 0 the filter is removed entirely rather than left as a fully
                    // transparent tint.
                    if (value == 0.0f) {
                        enterMessage.t0.setColorFilter(null);
                    }
                }
                return;
            default:
                enterMessage.L.setProgress(((Integer) animation.getAnimatedValue()).intValue());
                enterMessage.Q.setText(DateUtils2.formatDuration(animation.getCurrentPlayTime()));
                return;
        }
    }
}
