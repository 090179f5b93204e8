/*
 * Serves as a single Groupie item class for five row kinds, chosen by itemType: an image loaded
 * with Glide, three plain-text title kinds, and a referee record card. itemType and item are fixed
 * at construction. bind and getLayout switch on the same values, so each kind pairs one layout
 * with the binding class that bind casts to. The MyReferee constructor always sets kind 4, which
 * both switches reach through their default branch.
 */
package app.bankaccount.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.jalvedor.net.CommonUtils2;
import app.databinding2.ImageBaseBinding;
import app.databinding2.MembershipCardBinding_Base;
import app.databinding2.TextBaseBinding;
import app.databinding2.TitleBaseBinding;
import app.databinding2.TitleBaseBinding2;
import formatting.AmountFormatKt;
import app.referafriend2.FilterReferAFriendStatusMap;
import app.sbk.util.SbkUtils;

import com.bumptech.glide.Glide;
import com.v9.app.common.view.V9TextView;
import com.v9.app.domain.entity.MyReferee;
import com.v9.app.domain.type.FilterReferAFriendStatusType;
import com.selvenia.v9.R;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

import app.util.Views;

public final class ReferralItem extends BindableItem {
    /**
     * Kind 0 is the image, kinds 1 to 3 are text titles, and any other value is the referee card.
     * bind casts item according to this value.
     */
    public final int itemType;
    /**
     * Holds a String for kinds 0 to 3 and a MyReferee for kind 4.
     */
    public final Object item;

    @Override
    public final void bind(ViewDataBinding binding, int i10) {
        switch (this.itemType) {
            case 0:
                ImageBaseBinding imageBaseBinding = (ImageBaseBinding) binding;
                Intrinsics.checkNotNullParameter(imageBaseBinding, "viewBinding");
                ImageView imageView = imageBaseBinding.imageView;
                // The item string is appended to a fixed base address, and Glide loads the result
                // into the same ImageView it was started from.
                Glide.with(imageView).load("https://images.example/" + ((String) this.item)).into(imageView);
                return;
            case 1:
                TitleBaseBinding2 titleBaseBinding2 = (TitleBaseBinding2) binding;
                Intrinsics.checkNotNullParameter(titleBaseBinding2, "viewBinding");
                titleBaseBinding2.titleView.setText((String) this.item);
                return;
            case 2:
                TitleBaseBinding titleBaseBinding = (TitleBaseBinding) binding;
                Intrinsics.checkNotNullParameter(titleBaseBinding, "viewBinding");
                titleBaseBinding.titleView.setText((String) this.item);
                return;
            case 3:
                TextBaseBinding textBaseBinding = (TextBaseBinding) binding;
                Intrinsics.checkNotNullParameter(textBaseBinding, "viewBinding");
                textBaseBinding.tvSectionTitle.setText((String) this.item);
                return;
            default:
                MembershipCardBinding_Base membershipCardBinding_Base = (MembershipCardBinding_Base) binding;
                Intrinsics.checkNotNullParameter(membershipCardBinding_Base, "viewBinding");
                Object obj = this.item;
                MyReferee myReferee = (MyReferee) obj;
                // The fixed arguments are passed to SbkUtils.formatDateString unchanged.
                membershipCardBinding_Base.tvRegistrationDate.setText(SbkUtils.formatDateString(myReferee.getRegisterDate(), false, false, false, 31));
                membershipCardBinding_Base.tvMemberCode.setText(myReferee.getMemberName().toString());
                ProgressBar progressBar = membershipCardBinding_Base.pbDepLoading;
                Intrinsics.checkNotNullExpressionValue(progressBar, "pbDepLoading");
                // The deposit spinner is hidden on every bind, whatever the referee's status.
                Views.showIf(progressBar, false);
                AppCompatImageView appCompatImageView = membershipCardBinding_Base.ivDeposit;
                // A deposit status of 1 shows the check icon. Any other value shows the alert
                // icon.
                if (myReferee.getEligibleDepositStatus() == 1) {
                    appCompatImageView.setImageResource(R.drawable.ic_check_circle);
                } else {
                    appCompatImageView.setImageResource(R.drawable.ic_alert);
                }
                AppCompatImageView appCompatImageView2 = membershipCardBinding_Base.ivStake;
                ProgressBar progressBar2 = membershipCardBinding_Base.pbStakeLoading;
                if (myReferee.getEligibleStakeStatus() == 1) {
                    appCompatImageView2.setImageResource(R.drawable.ic_check_circle);
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "pbStakeLoading");
                    Views.showIf(progressBar2, false);
                } else {
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "pbStakeLoading");
                    // The stake spinner is shown only once some stake has been counted
                    // (stakeCalculated above zero).
                    Views.showIf(progressBar2, myReferee.getStakeCalculated() > 0.0d);
                    appCompatImageView2.setImageResource(R.drawable.ic_alert);
                    // Progress is the calculated-to-required ratio times 10, truncated by the int
                    // cast. For example, 25 of 100 gives 0.25 × 10 = 2.5, which becomes 2.
                    progressBar2.setProgress((int) ((myReferee.getStakeCalculated() / myReferee.getStakeRequired()) * 10));
                }
                FilterReferAFriendStatusType filterReferAFriendStatusTypeEligibleClaimStatusEnum = myReferee.eligibleClaimStatusEnum();
                String claimStatusText;
                // An empty string is shown when the referee has no claim status or the lookup
                // returns null.
                if (filterReferAFriendStatusTypeEligibleClaimStatusEnum == null || (claimStatusText = membershipCardBinding_Base.getRoot().getContext().getString(filterReferAFriendStatusTypeEligibleClaimStatusEnum.getTitleRes())) == null) {
                    claimStatusText = "";
                }
                membershipCardBinding_Base.tvStatus.setText(claimStatusText);
                V9TextView v9TextView = membershipCardBinding_Base.tvDayRemaining;
                Intrinsics.checkNotNullExpressionValue(v9TextView, "tvDayRemaining");
                // Each bind first resets the card to its plain status layout: day counter hidden,
                // success block hidden, status block shown. The branches below change only what
                // their case needs, so nothing set by an earlier bind on these views carries over.
                v9TextView.setVisibility(View.GONE);
                LinearLayoutCompat linearLayoutCompat = membershipCardBinding_Base.clSuccessStatus;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "clSuccessStatus");
                Views.hide(linearLayoutCompat);
                LinearLayoutCompat linearLayoutCompat2 = membershipCardBinding_Base.clStatus;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "clStatus");
                Views.show(linearLayoutCompat2);
                FilterReferAFriendStatusType filterReferAFriendStatusTypeEligibleClaimStatusEnum2 = myReferee.eligibleClaimStatusEnum();
                // A null status maps to -1. Otherwise the enum's ordinal is looked up in
                // FilterReferAFriendStatusMap. Case 1 switches to the success block with the
                // claimed bonus, case 2 shows the remaining days, and any other value, including
                // -1, keeps the reset layout.
                int statusCase = filterReferAFriendStatusTypeEligibleClaimStatusEnum2 == null ? -1 : FilterReferAFriendStatusMap.$SwitchMap$com$v9$app$domain$type$FilterReferAFriendStatusType[filterReferAFriendStatusTypeEligibleClaimStatusEnum2.ordinal()];
                if (statusCase != 1) {
                    if (statusCase == 2) {
                        v9TextView.setVisibility(View.VISIBLE);
                        v9TextView.setText(membershipCardBinding_Base.getRoot().getContext().getString(R.string.raf_pending_day_remaining, Integer.valueOf(myReferee.getRemainingDays())));
                        return;
                    }
                    return;
                }
                Views.show(linearLayoutCompat);
                Views.hide(linearLayoutCompat2);
                String currencyCode = myReferee.getCurrencyCode();
                String strD = AmountFormatKt.formatAmount(myReferee.getBonusClaimed());
                // For example, currency code "USD" and a formatted amount of "10.00" give "USD
                // 10.00".
                membershipCardBinding_Base.tvRewardsPoint.setText(CommonUtils2.concatThree(currencyCode, " ", strD));
                return;
        }
    }

    @Override
    public final int getLayout() {
        // These kinds must stay in step with bind's switch, because each layout here is inflated
        // into the binding class that bind casts to.
        switch (this.itemType) {
            case 0:
                return R.layout.item_deposit_selected_method;
            case 1:
                return R.layout.item_campaign_count_down_holder;
            case 2:
                return R.layout.item_messages_header;
            case 3:
                return R.layout.item_filter_list_section;
            default:
                return R.layout.item_refer_friend_record;
        }
    }

    /**
     * Kind 1 accepts a null string. Kinds 2 and 3 and the default branch, which covers kind 0,
     * reject null under their own parameter names.
     */
    public ReferralItem(String str, int i10) {
        this.itemType = i10;
        switch (i10) {
            case 1:
                this.item = str;
                break;
            case 2:
                Intrinsics.checkNotNullParameter(str, "headerTitle");
                this.item = str;
                break;
            case 3:
                Intrinsics.checkNotNullParameter(str, "title");
                this.item = str;
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "icon");
                this.item = str;
                break;
        }
    }

    /**
     * Always uses kind 4, so both switches take their default branch and item is always a
     * MyReferee.
     */
    public ReferralItem(MyReferee myReferee) {
        this.itemType = 4;
        Intrinsics.checkNotNullParameter(myReferee, "items");
        this.item = myReferee;
    }
}
