/*
 * Animator listener whose int tag selects what happens when an animation ends or repeats, with
 * target cast to a different type for each tag. Tag 0 hides a goal update item view at the end.
 * Tag 1 swaps a campaign banner from its short layout to its long one and notifies the shared
 * CampaignBanner callback and tracker. Any other tag steps a deposit fragment's upload index on
 * each repeat.
 */
package app.live;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.n8.sbk.view.soundtoast.GoalUpdateItemView;
import com.v9.app.ui.deposit.DepositOrderFragment;

import app.databinding2.CampaignBinding;
import app.campaign2.CampaignLayoutUpdater;
import app.popup.CampaignBanner;
import app.util.Views;
import kotlin.jvm.functions.Function3;

public final class GoalAnimatorListener implements Animator.AnimatorListener {

    public final Object target;
    public final int tag;

    public GoalAnimatorListener(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Tags other than 0 and 1 do nothing at the end.
        if (this.tag != 0) {
            if (this.tag == 1) {
                CampaignBinding binding = (CampaignBinding) target;
                ConstraintLayout campaignLong = binding.clCampaignLong;
                Views.show(campaignLong);
                View campaignShort = binding.clCampaignShort;
                Views.hide(campaignShort);
                // Removes any listener from the short layout's ViewPropertyAnimator, so later
                // animations on that view run without one.
                campaignShort.animate().setListener(null);
                View longView = binding.clCampaignLong;
                // Read after the two calls above, so the flag reflects the long layout's
                // visibility once they have run.
                CampaignBanner.initialState = longView.getVisibility() == View.VISIBLE;
                // Passes visible, the fresh initialState and TRUE. Both static hooks may be null,
                // and a null hook is skipped.
                Function3 callback = CampaignBanner.callback;
                if (callback != null) {
                    callback.invoke(CampaignBanner.visible, CampaignBanner.initialState, Boolean.TRUE);
                }

                CampaignLayoutUpdater tracker = CampaignBanner.tracker;
                if (tracker != null) {
                    tracker.applyLayoutWidth(true);
                }
            }
        } else {
            ((GoalUpdateItemView) target).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Tags 0 and 1 ignore repeats.
        switch (this.tag) {
            case 0:
                return;
            case 1:
                return;
            default:
                // cycles the upload index through 0..2
                DepositOrderFragment fragment = (DepositOrderFragment) target;
                // Example: an index of 2 becomes 3, which is above 2 and so wraps back to 0.
                ++fragment.uploadIndex;
                if (fragment.uploadIndex > 2) {
                    fragment.uploadIndex = 0;
                }
        }
    }
}
