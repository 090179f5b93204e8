package app.jalvedor;

import com.airbnb.lottie.LottieAnimationView;

import app.util.Views;

/**
 * The up/down arrows beside an odds price: shown and played when the price moved that way, stopped and hidden
 * otherwise or when the cell is reset (spelled ViewUtils.playArrow/setAnimationVisibleIf/resetAnimation/startAnimation
 * by the odds view holders).
 */
public final class OddsArrows {
    private OddsArrows() {
    }

    public static void showArrow(LottieAnimationView arrow, boolean visible) {
        if (visible) {
            Views.show(arrow);
            arrow.playAnimation();
        } else {
            arrow.cancelAnimation();
            Views.hide(arrow);
        }
    }

    public static void resetArrow(LottieAnimationView arrow) {
        showArrow(arrow, false);
    }
}
