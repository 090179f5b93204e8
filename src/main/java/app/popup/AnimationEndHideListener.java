package app.popup;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndHideListener implements Animation.AnimationListener {
    public final View view;

    public AnimationEndHideListener(View view) {
        this.view = view;
    }

    @Override
        public final void onAnimationEnd(Animation animation) {
        // GONE: the view is hidden once the animation finishes and no longer takes layout space.
        this.view.setVisibility(View.GONE);
    }

    @Override
        public final void onAnimationRepeat(Animation animation) {
    }

    @Override
        public final void onAnimationStart(Animation animation) {
    }
}
