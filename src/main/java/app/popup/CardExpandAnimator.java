/*
 * Resizes a card on each frame of a ValueAnimator. Width is interpolated linearly from startWidth
 * to endWidth by the animated fraction, height comes from CommonUtils2.mapRange over startHeight
 * and endHeight, and both are written into the card's layout params. When the fraction reaches 1,
 * the optional onEnd callback runs.
 */
package app.popup;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import app.jalvedor.net.CommonUtils2;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardExpandAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int startWidth;
    public final int endWidth;
    public final int endHeight;
    public final float startHeight;
    public final View card;
    public final kotlin.jvm.functions.Function0 onEnd;

    public CardExpandAnimator(int startWidth, int endWidth, int endHeight, float startHeight, CardView view, kotlin.jvm.functions.Function0 onEnd) {
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.endHeight = endHeight;
        this.startHeight = startHeight;
        this.card = view;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        View view = this.card;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
        float progress = animation.getAnimatedFraction();
        // With startWidth 200, endWidth 600 and fraction 0.25 this gives 200 + 0.25 * 400 = 300;
        // the int cast below drops any fraction of a pixel.
        float currentWidth = startWidth + progress * (endWidth - startWidth);
        float currentHeight = CommonUtils2.mapRange(startHeight, endHeight, progress, endHeight);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams lp = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
        if (lp != null) {
            ViewGroup.LayoutParams params2 = view.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = params2 instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) params2 : null;
            if (constraintParams != null) {
                lp.width = (int) currentWidth;
                lp.height = (int) currentHeight;
                view.setLayoutParams(lp);
                // Both references point at the same params object, so this call sets again what
                // the previous line set.
                view.setLayoutParams(constraintParams);
                view.requestLayout();
                // onEnd runs from the frame whose fraction reaches 1; an animation cancelled
                // before that frame never calls it.
                if (progress >= 1.0f) {
                    kotlin.jvm.functions.Function0 onEnd = this.onEnd;
                    if (onEnd != null) {
                        onEnd.invoke();
                    }
                }
            }
        }
    }
}
