/*
 * Animator listener that, when an animation ends, puts new text into a TextView and fades it in
 * from alpha 0 to 1 over the item view's animationDuration; start, cancel and repeat do nothing.
 */
package app.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.TextView;

import com.n8.sbk.view.soundtoast.GoalUpdateItemView;

public final class TextFadeListener implements Animator.AnimatorListener {
    public final GoalUpdateItemView itemView;
    public final TextView textView;
    public final String text;

    public TextFadeListener(GoalUpdateItemView itemView, TextView textView, String text) {
        this.itemView = itemView;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation still sets the
     * text and starts the fade.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        GoalUpdateItemView itemView = this.itemView;
        TextView target = this.textView;
        // The new text is set only here, so the earlier animation runs with the old text still
        // shown.
        target.setText(this.text);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F});
        if (fadeIn != null) {
            // Stores the fade-in on the item view, so the view holds a reference to the animator
            // it is running.
            itemView.textFadeAnimator = fadeIn;
            fadeIn.setDuration(itemView.animationDuration);
            fadeIn.start();
        }

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
