/*
 * Keeps the profile statement header's views as public final references: a header layout, a
 * summary area, a pending-withdrawal block with its amount and a cancel control, and a more icon.
 * The subclass sets all of them once through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding ProfileStatementBinding: the views it hands up, named by their ids. */
public abstract class ProfileStatementBindingBase extends ViewDataBinding {
    public final V9TextView btnCancelWithdrawal;
    /**
     * summaryCount is typed with another class from this package, not with a View, so its inner
     * views are reached through that object's own fields.
     */
    public final JalroToCountBinding summaryCount;
    public final ConstraintLayout clPendingWithdrawal;
    public final ConstraintLayout clProfileStatementHeader;
    /**
     * summaryContainer, clPendingWithdrawal and clProfileStatementHeader are all ConstraintLayout
     * parameters. Only their order in the subclass's call decides which field gets which view, and
     * the compiler cannot catch a swap.
     */
    public final ConstraintLayout summaryContainer;
    public final ImageView ivMore;
    public final V9TextView tvPendingWithdrawal;
    public final V9TextView tvPendingWithdrawalAmount;

    protected ProfileStatementBindingBase(Object bindingComponent, View root, V9TextView btnCancelWithdrawal, JalroToCountBinding summaryCount, ConstraintLayout clPendingWithdrawal, ConstraintLayout clProfileStatementHeader, ConstraintLayout summaryContainer, ImageView ivMore, V9TextView tvPendingWithdrawal, V9TextView tvPendingWithdrawalAmount) {
        // Passing 0 tells ViewDataBinding that this base observes no local variables.
        super(bindingComponent, root, 0);
        this.btnCancelWithdrawal = btnCancelWithdrawal;
        this.summaryCount = summaryCount;
        this.clPendingWithdrawal = clPendingWithdrawal;
        this.clProfileStatementHeader = clProfileStatementHeader;
        this.summaryContainer = summaryContainer;
        this.ivMore = ivMore;
        this.tvPendingWithdrawal = tvPendingWithdrawal;
        this.tvPendingWithdrawalAmount = tvPendingWithdrawalAmount;
    }
}
