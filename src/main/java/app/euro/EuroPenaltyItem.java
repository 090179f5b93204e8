/*
 * Shows one penalty-kick marker in a data-binding list row: the number goes into a label and the
 * status string picks the container background. bind casts the generic binding to LabelBinding and
 * hands it to bindPenaltyViews, which also stores it in the inherited binding field. getKoin
 * returns the app-wide Koin instance held by GlobalContext.
 */
package app.euro;

import androidx.databinding.ViewDataBinding;

import com.v9.app.domain.type.EuroPenaltyStatus;
import com.selvenia.v9.R;

import app.common.base.DataBindingItem;
import app.databinding2.LabelBinding;
import app.util.Views;
import kotlin.jvm.internal.Intrinsics;

public final class EuroPenaltyItem extends DataBindingItem implements org.koin.core.component.KoinComponent {

    public final int value;
    public final String status;

    public EuroPenaltyItem(int value, String status) {
        super();
        Intrinsics.checkNotNullParameter(status, "status");
        this.value = value;
        this.status = status;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_event_euro_penalty;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(ViewDataBinding binding, int position) {
        LabelBinding labelBinding = (LabelBinding) binding;
        this.bindPenaltyViews(labelBinding);
    }

    public final void bindPenaltyViews(LabelBinding viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        this.binding = viewBinding;
        String scoreText = String.valueOf(this.value);
        viewBinding.textView.setText(scoreText);
        int backgroundRes;
        // Status is matched by string equality against each enum constant's getStatus(); for
        // example, value 2 with the goal status shows "2" on the goal background.
        if (!Intrinsics.areEqual(this.status, EuroPenaltyStatus.PENDING.getStatus())) {
            if (Intrinsics.areEqual(this.status, EuroPenaltyStatus.GOAL_PENALTY.getStatus())) {
                backgroundRes = R.drawable.euro_bg_penalty_goal;
            } else {
                if (!Intrinsics.areEqual(this.status, EuroPenaltyStatus.MISSED_PENALTY.getStatus())) {
                    // An unmatched status returns before setBackgroundResource, so the container
                    // keeps whatever background it already had, while the number text has still
                    // been updated.
                    return;
                }

                backgroundRes = R.drawable.euro_bg_penalty_miss;
            }
        } else {
            backgroundRes = R.drawable.euro_bg_penalty_pending;
        }
        viewBinding.container.setBackgroundResource(backgroundRes);
    }
}
