/*
 * A card that shows one goal update. setupContent fills in the league, team names and scores,
 * tints each side by its diff flag, picks the success or cancel look and plays its Lottie
 * animation. On a cancelled goal, the affected score first shows an earlier value and then fades
 * out after a delay, and the new score is handed to the fade listener. The view starts GONE.
 * fadeOut fades the whole card, and reset stops the stored animators and restores score alpha so
 * the card can be filled again.
 */
package com.n8.sbk.view.soundtoast;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.sbkmodel.GoalUpdate;
import com.selvenia.v9.R;

import androidx.core.content.ContextCompat;

import app.databinding.BaseScoreCardBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.live.GoalUpdateClickListener;
import app.live.TextFadeListener;

public final class GoalUpdateItemView extends ConstraintLayout {

    /**
     * Fixed at 0 by the static initializer at the end of the class and not read here.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Duration in milliseconds for both the score fade and the whole-card fade. The score fade
     * also waits a separate 500 ms start delay, so it ends about 1000 ms after it is started.
     */
    public final long animationDuration = 500L;

    /**
     * Inflated once in the constructor, and every method checks it for null. Replacing it through
     * setBinding does not attach the click listeners again, because they are set only in the
     * constructor.
     */
    @Nullable
    public BaseScoreCardBinding binding;
    /**
     * Not created in this class. reset ends it and fadeOut cancels it, and both then drop the
     * reference.
     */
    @Nullable
    public AnimatorSet animatorSet;
    /**
     * Whole-card fade started by fadeOut, kept so reset can cancel it.
     */
    @Nullable
    public ObjectAnimator fadeOutAnimator;
    /**
     * Score fade started by fadeOutText, kept so reset can cancel it.
     */
    @Nullable
    public ObjectAnimator textFadeAnimator;

    /**
     * Last update passed to setupContent. It is stored even when binding is null and nothing is
     * drawn.
     */
    @Nullable
    public GoalUpdate goalUpdate;
    /**
     * These callbacks are only stored and returned in this class. Invoking them is left to other
     * code.
     */
    @Nullable
    public Function0 onRemove;
    @Nullable
    public Function0 onSetting;
    @Nullable
    public Function1 onToastClick;

    /**
     * Inflates the card layout into this view, hides it, then attaches click listeners. Each
     * listener gets this view and an index: 0 for remove, 1 for setting, 2 for the whole card
     * root. The index is all that tells the three listeners apart.
     */
    public GoalUpdateItemView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);

        this.binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.n8sbk_goal_update_item_view,
                this,
                true
        );

        // The card takes no space until it is shown.
        setVisibility(View.GONE);

        BaseScoreCardBinding binding1 = this.binding;
        if (binding1 != null) {
            View removeButton = binding1.removeButton;
            if (removeButton != null) {
                removeButton.setOnClickListener(new GoalUpdateClickListener(this, 0));
            }
        }

        BaseScoreCardBinding binding2 = this.binding;
        if (binding2 != null) {
            View settingButton = binding2.settingButton;
            if (settingButton != null) {
                settingButton.setOnClickListener(new GoalUpdateClickListener(this, 1));
            }
        }

        ViewDataBinding dataBinding = this.binding;
        if (dataBinding != null) {
            View root = dataBinding.getRoot();
            if (root != null) {
                root.setOnClickListener(new GoalUpdateClickListener(this, 2));
            }
        }
    }

    /**
     * Returns yellow when the flag is true and grey otherwise. setupContent passes isHomeDiff for
     * the home name and score, and isAwayDiff for the away ones.
     */
    public final int getStatusColor(boolean isDiff) {
        return isDiff
                ? ContextCompat.getColor(getContext(), R.color.n8sbk_yellow_003)
                : ContextCompat.getColor(getContext(), R.color.n8sbk_grey_042);
    }

    /**
     * Fades textView from alpha 1 to 0 over animationDuration after a 500 ms delay. The new text
     * goes to TextFadeListener together with the view, so the switch to it happens in that
     * listener. Starting a second fade replaces the stored reference without cancelling the first.
     */
    public final void fadeOutText(TextView textView, String newText) {

        ObjectAnimator fadeOutText = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);

        if (fadeOutText == null) {
            return;
        }

        textFadeAnimator = fadeOutText;

        fadeOutText.addListener(new TextFadeListener(this, textView, newText));
        fadeOutText.setDuration(animationDuration);
        fadeOutText.setStartDelay(500L);
        fadeOutText.start();
    }

    /**
     * The card fade and the score fade are cancelled, while the set is ended, which makes its
     * animations jump to their final values. Scores go back to alpha 1 because a score fade
     * stopped midway would leave them partly transparent.
     */
    public final void reset() {

        setVisibility(View.GONE);

        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
        }

        fadeOutAnimator = null;

        if (animatorSet != null) {
            animatorSet.end();
        }

        animatorSet = null;

        if (textFadeAnimator != null) {
            textFadeAnimator.cancel();
        }

        textFadeAnimator = null;

        TextView homeScore = this.binding != null ? this.binding.homeScoreText : null;
        if (homeScore != null) {
            homeScore.setAlpha(1f);
        }

        TextView awayScore = this.binding != null ? this.binding.awayScoreText : null;
        if (awayScore != null) {
            awayScore.setAlpha(1f);
        }
    }

    /**
     * Texts are written before colors and before the cancel branch. On a cancelled goal, the score
     * written here for the cancelled side is then overwritten with scoreFrom.
     */
    public final void setupContent(@NotNull GoalUpdate goalUpdate) {

        this.goalUpdate = goalUpdate;

        BaseScoreCardBinding bindingValue = this.binding;
        if (bindingValue == null) {
            return;
        }

        bindingValue.leagueNameText.setText(goalUpdate.getLeagueName());
        bindingValue.homeNameText.setText(goalUpdate.getHomeName());
        bindingValue.awayNameText.setText(goalUpdate.getAwayName());
        bindingValue.homeScoreText.setText(goalUpdate.getHomeScore());
        bindingValue.awayScoreText.setText(goalUpdate.getAwayScore());

        TextView homeNameText = bindingValue.homeNameText;
        TextView homeScoreText = bindingValue.homeScoreText;
        TextView awayNameText = bindingValue.awayNameText;
        TextView awayScoreText = bindingValue.awayScoreText;

        homeNameText.setTextColor(getStatusColor(goalUpdate.isHomeDiff()));
        homeScoreText.setTextColor(getStatusColor(goalUpdate.isHomeDiff()));
        awayNameText.setTextColor(getStatusColor(goalUpdate.isAwayDiff()));
        awayScoreText.setTextColor(getStatusColor(goalUpdate.isAwayDiff()));

        View backgroundView = bindingValue.backgroundView;

        LottieAnimationView animationView = bindingValue.animationView;

        TextView statusText = bindingValue.statusText;

        if (goalUpdate.isCancel()) {

            animationView.setAnimation(R.raw.goal_cancel);

            backgroundView.setBackgroundResource(R.drawable.n8sbk_goal_update_cancel_bg);

            statusText.setText(getContext().getString(R.string.n8sbk_goal_cancel));
            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.n8sbk_grey_041));

            // Decides which side lost the goal. true fades the home score and false fades the away
            // score. null shows the cancel look with no score fade.
            Boolean isHomeCancel = goalUpdate.isCancelHomeScore();
            if (isHomeCancel != null) {

                if (isHomeCancel) {
                    homeScoreText.setText(goalUpdate.getScoreFrom());
                    fadeOutText(homeScoreText, goalUpdate.getHomeScore());
                } else {
                    awayScoreText.setText(goalUpdate.getScoreFrom());
                    fadeOutText(awayScoreText, goalUpdate.getAwayScore());
                }
            }

        } else {

            animationView.setAnimation(R.raw.goal_success);

            backgroundView.setBackgroundResource(R.drawable.n8sbk_goal_update_success_bg);

            statusText.setText(getContext().getString(R.string.n8sbk_goal_success));
            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.n8sbk_yellow_003));
        }

        // Runs in both branches, after setAnimation has chosen the cancel or success clip.
        animationView.playAnimation();
    }

    /**
     * Cancels any running set first, then fades the whole card from alpha 1 to 0 over
     * animationDuration with no delay. GoalUpdateFadeOut is attached with this view.
     */
    public final void fadeOut() {

        if (animatorSet != null) {
            animatorSet.cancel();
        }

        animatorSet = null;

        ObjectAnimator fadeOutValue = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);

        if (fadeOutValue == null) {
            return;
        }

        fadeOutAnimator = fadeOutValue;

        fadeOutValue.addListener(new GoalUpdateFadeOut(this));
        fadeOutValue.setDuration(animationDuration);
        fadeOutValue.start();
    }

    /**
     * Returns the height requested in the root's layout params, not a measured size. It can
     * therefore be a pixel value or a negative constant such as MATCH_PARENT (-1) or WRAP_CONTENT
     * (-2). It returns 0 when the binding, root or params are missing.
     */
    public final int getContentHeight() {

        ViewDataBinding bindingValue = this.binding;
        if (bindingValue == null) {
            return 0;
        }

        View root = bindingValue.getRoot();
        if (root == null) {
            return 0;
        }

        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        return layoutParams != null ? layoutParams.height : 0;
    }

    @Nullable
    public final BaseScoreCardBinding getBinding() {
        return binding;
    }

    @Nullable
    public final Function0 getOnRemove() {
        return onRemove;
    }

    @Nullable
    public final Function0 getOnSetting() {
        return onSetting;
    }

    @Nullable
    public final Function1 getOnToastClick() {
        return onToastClick;
    }

    /**
     * Only swaps the reference. The click listeners stay on the views of the binding inflated in
     * the constructor.
     */
    public final void setBinding(@Nullable BaseScoreCardBinding binding) {
        this.binding = binding;
    }

    public final void setOnRemove(@Nullable Function0 onRemove) {
        this.onRemove = onRemove;
    }

    public final void setOnSetting(@Nullable Function0 onSetting) {
        this.onSetting = onSetting;
    }

    public final void setOnToastClick(@Nullable Function1 onToastClick) {
        this.onToastClick = onToastClick;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
