/*
 * Holds the views of a membership card: status containers, deposit and stake images with their
 * loading ProgressBars, and texts for member code, registration date, remaining days, reward
 * points and status. ViewDataBinding is built with zero observable local fields, and each view is
 * then handed to the constructor once and kept in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding MembershipCardBinding: the views it hands up, named by their ids. */
public abstract class MembershipCardBinding_Base extends ViewDataBinding {
    /**
     * clStatus and clSuccessStatus are typed LinearLayoutCompat despite the cl prefix.
     */
    public final LinearLayoutCompat clStatus;
    public final LinearLayoutCompat clSuccessStatus;
    public final AppCompatImageView ivDeposit;
    public final AppCompatImageView ivStake;
    /**
     * pbDepLoading and pbStakeLoading are separate ProgressBar fields, one beside each of
     * ivDeposit and ivStake by name. Nothing here links one bar's state to the other.
     */
    public final ProgressBar pbDepLoading;
    public final ProgressBar pbStakeLoading;
    public final V9TextView tvDayRemaining;
    public final V9TextView tvMemberCode;
    public final V9TextView tvRegistrationDate;
    public final V9TextView tvRewardsPoint;
    public final V9TextView tvStatus;

    protected MembershipCardBinding_Base(Object bindingComponent, View root, LinearLayoutCompat clStatus, LinearLayoutCompat clSuccessStatus, AppCompatImageView ivDeposit, AppCompatImageView ivStake, ProgressBar pbDepLoading, ProgressBar pbStakeLoading, V9TextView tvDayRemaining, V9TextView tvMemberCode, V9TextView tvRegistrationDate, V9TextView tvRewardsPoint, V9TextView tvStatus) {
        super(bindingComponent, root, 0);
        this.clStatus = clStatus;
        this.clSuccessStatus = clSuccessStatus;
        this.ivDeposit = ivDeposit;
        this.ivStake = ivStake;
        this.pbDepLoading = pbDepLoading;
        this.pbStakeLoading = pbStakeLoading;
        this.tvDayRemaining = tvDayRemaining;
        this.tvMemberCode = tvMemberCode;
        this.tvRegistrationDate = tvRegistrationDate;
        this.tvRewardsPoint = tvRewardsPoint;
        this.tvStatus = tvStatus;
    }
}
