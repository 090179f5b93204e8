/*
 * Animation listener that, when an animation finishes and focusOnEnd is set, asks the owner's two
 * views for focus in turn; start and repeat events are ignored.
 */
package app.ui.clicks;

import android.view.View;
import android.view.animation.Animation;

public final class FocusOnAnimationEnd implements Animation.AnimationListener {

    public final FocusTarget owner;
    public final boolean focusOnEnd;

    public FocusOnAnimationEnd(FocusTarget owner, boolean focusOnEnd) {
        this.owner = owner;
        this.focusOnEnd = focusOnEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (focusOnEnd) {
            if (this.owner.firstFocusView != null) {
                this.owner.firstFocusView.requestFocus();
            }
            // This view is asked after the first one, so when both accept focus this one ends up
            // holding it.
            if (this.owner.secondFocusView != null) {
                this.owner.secondFocusView.requestFocus();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
