/*
 * Runs one of three deferred UI updates on SingleJalveDorFragment, chosen by the index given at
 * construction. Index 0 asks the fragment to refresh its odds. Index 1 hides the odds-movement
 * arrows and returns the odds text to its normal colour. Any other index clears the bet-points
 * highlight.
 */
package jalvedor;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

import app.databinding.JalveDorBinding2;
import app.util.UiHelper;
import app.util.Views;

public final class JalveDorRunnable implements Runnable {
    public final int index;
    public final SingleJalveDorFragment owner;

    public JalveDorRunnable(SingleJalveDorFragment singleJalveDorFragment, int i) {
        this.index = i;
        this.owner = singleJalveDorFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        SingleJalveDorFragment fragment = this.owner;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Delegates entirely to the fragment, so the refresh rules live in
                // requestOddsRefresh.
                fragment.requestOddsRefresh();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                LottieAnimationView lavUpArrow = fragment.getBinding().lavUpArrow;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lavUpArrow, "binding.lavUpArrow");
                // Both arrows are hidden whatever their current state, so running this when
                // neither is showing changes only the text colour.
                Views.hide(lavUpArrow);
                LottieAnimationView lavDownArrow = fragment.getBinding().lavDownArrow;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lavDownArrow, "binding.lavDownArrow");
                Views.hide(lavDownArrow);
                UiHelper.setTextColorRes(fragment.getBinding().tvOdds, R.color.n8sbk_text_bottom_nav_selected);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Removing the background and restoring the text colour gives betPoints the same
                // colour that case 1 gives tvOdds.
                fragment.getBinding().betPoints.setBackground(null);
                JalveDorBinding2 binding = fragment.getBinding();
                binding.betPoints.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.getBinding().betPoints.getContext(), R.color.n8sbk_text_bottom_nav_selected));
                return;
        }
    }
}
