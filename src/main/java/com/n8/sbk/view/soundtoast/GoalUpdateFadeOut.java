package com.n8.sbk.view.soundtoast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides a goal update card when its fade-out ends (what app.live.GoalAnimatorListener does for its
 * tag 0; that class also serves the campaign banner and the deposit page, which are not in the build yet).
 */
final class GoalUpdateFadeOut extends AnimatorListenerAdapter {
    private final GoalUpdateItemView card;

    GoalUpdateFadeOut(GoalUpdateItemView card) {
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        card.setVisibility(View.GONE);
    }
}
