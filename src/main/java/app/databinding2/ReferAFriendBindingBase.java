/*
 * Gives the refer-a-friend section's views to screen code: a header, a no-data layout, a content
 * container, earning amounts for the current month and the year to date, and counts of successful,
 * pending and invalid referrals. Every reference is public final and set once by the subclass
 * through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding ReferAFriendBinding: the views it hands up, named by their ids. */
public abstract class ReferAFriendBindingBase extends ViewDataBinding {
    public final ConstraintLayout clNoData;
    public final ConstraintLayout clRAFHeader;
    public final ImageView ivMore;
    public final LinearLayoutCompat llRAFContent;
    /**
     * The seven V9TextView parameters share one type. The order in which the subclass passes them
     * alone decides which field shows which amount or count.
     */
    public final V9TextView tvCurrentEarnAmount;
    public final V9TextView tvCurrentMonthEarn;
    public final V9TextView tvReferInvalidCount;
    public final V9TextView tvReferPendingCount;
    public final V9TextView tvReferSuccessCount;
    public final V9TextView tvYtdEarnAmount;
    public final V9TextView tvYtdMonthEarn;

    protected ReferAFriendBindingBase(Object bindingComponent, View root, ConstraintLayout clNoData, ConstraintLayout clRAFHeader, ImageView ivMore, LinearLayoutCompat llRAFContent, V9TextView tvCurrentEarnAmount, V9TextView tvCurrentMonthEarn, V9TextView tvReferInvalidCount, V9TextView tvReferPendingCount, V9TextView tvReferSuccessCount, V9TextView tvYtdEarnAmount, V9TextView tvYtdMonthEarn) {
        // The 0 tells ViewDataBinding there are no local observable fields.
        super(bindingComponent, root, 0);
        this.clNoData = clNoData;
        this.clRAFHeader = clRAFHeader;
        this.ivMore = ivMore;
        this.llRAFContent = llRAFContent;
        this.tvCurrentEarnAmount = tvCurrentEarnAmount;
        this.tvCurrentMonthEarn = tvCurrentMonthEarn;
        this.tvReferInvalidCount = tvReferInvalidCount;
        this.tvReferPendingCount = tvReferPendingCount;
        this.tvReferSuccessCount = tvReferSuccessCount;
        this.tvYtdEarnAmount = tvYtdEarnAmount;
        this.tvYtdMonthEarn = tvYtdMonthEarn;
    }
}
