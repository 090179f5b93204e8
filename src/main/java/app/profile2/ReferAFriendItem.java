/*
 * Binds the refer-a-friend profile card: it shows or hides the header, attaches click listeners to
 * the more button and the header, and fills the reward and referee figures from a rewards response
 * set on the item. With no response, only the header and listeners are set, and the no-data and
 * content blocks keep their previous state. When the referee summary reports empty and the header
 * is shown, the no-data block replaces the content and no figures are written. Otherwise each
 * figure falls back to "0" when its summary or value is missing.
 */
package app.profile2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.v9.app.data.services.model.response.referafriend.ReferAFriendRewardsResponse;
import com.v9.app.domain.entity.RefereeSummary;
import com.v9.app.domain.entity.RewardSummary;
import com.selvenia.v9.R;

import app.databinding2.ReferAFriendBindingBase;

import app.common.base.DataBindingItem;

import app.util.Views;

import formatting.AmountFormatKt;

public final class ReferAFriendItem extends DataBindingItem implements org.koin.core.component.KoinComponent {
    public final boolean hideHeader;
    /**
     * This field is assigned from outside after construction and read on each bind, so it must be
     * set before a bind for the figures to appear.
     */
    public ReferAFriendRewardsResponse rewardsResponse;
    public final kotlin.jvm.functions.Function0 onReferClick;

    // Mask bit 1 defaults hideHeader to false, mask bit 4 defaults onReferClick to null.
    public ReferAFriendItem(boolean z11, kotlin.jvm.functions.Function0 function0, int i11) {
        this.hideHeader = (i11 & 1) != 0 ? false : z11;
        this.rewardsResponse = null;
        this.onReferClick = (i11 & 4) != 0 ? null : function0;
    }

    @Override
    public void bind(ViewDataBinding binding, int i11) {
        ReferAFriendBindingBase referAFriendBindingBase = (ReferAFriendBindingBase) binding;
        View view = referAFriendBindingBase.clRAFHeader;
        Views.showIf(view, !this.hideHeader);
        referAFriendBindingBase.ivMore.setOnClickListener(new ActionClickListener(this, 0));
        view.setOnClickListener(new ActionClickListener(this, 1));
        ReferAFriendRewardsResponse referAFriendRewardsResponse = this.rewardsResponse;
        if (referAFriendRewardsResponse != null) {
            RefereeSummary refereeSummary = referAFriendRewardsResponse.getRefereeSummary();
            // A missing referee summary counts as not empty, so the content is shown with zeros.
            boolean isRefereeSummaryEmpty = refereeSummary != null ? refereeSummary.isRefereeSummaryEmpty() : false;
            // With hideHeader true the no-data block never shows, even for an empty summary. For
            // example, an empty summary with the header shown gives z11 true, so clNoData is
            // visible, llRAFContent is gone and bind stops here.
            boolean z11 = isRefereeSummaryEmpty && !this.hideHeader;
            ConstraintLayout constraintLayout = referAFriendBindingBase.clNoData;
            Views.showIf(constraintLayout, z11);
            LinearLayoutCompat linearLayoutCompat = referAFriendBindingBase.llRAFContent;
            Views.showIf(linearLayoutCompat, !z11);
            if (z11) {
                return;
            }
            // The currency code is formatted into a label string resolved through the root view's
            // context.
            referAFriendBindingBase.tvCurrentMonthEarn.setText(referAFriendBindingBase.getRoot().getContext().getString(R.string.raf_current_month_earned, referAFriendRewardsResponse.getCurrencyCode()));
            TextView textView = referAFriendBindingBase.tvCurrentEarnAmount;
            RewardSummary rewardSummary = referAFriendRewardsResponse.getRewardSummary();
            Double currentMonthEarnAmount;
            // The amount goes through formatAmount only when both the reward summary and its value
            // are present; otherwise the literal "0" is shown unformatted.
            textView.setText((rewardSummary == null || (currentMonthEarnAmount = rewardSummary.getCurrentMonthEarnAmount()) == null) ? "0" : AmountFormatKt.formatAmount(currentMonthEarnAmount));
            referAFriendBindingBase.tvYtdMonthEarn.setText(referAFriendBindingBase.getRoot().getContext().getString(R.string.raf_today_month_earned, referAFriendRewardsResponse.getCurrencyCode()));
            TextView textView3 = referAFriendBindingBase.tvYtdEarnAmount;
            RewardSummary rewardSummary5 = referAFriendRewardsResponse.getRewardSummary();
            Double yesterdayCommissionEarnAmount;
            textView3.setText((rewardSummary5 == null || (yesterdayCommissionEarnAmount = rewardSummary5.getYesterdayCommissionEarnAmount()) == null) ? "0" : AmountFormatKt.formatAmount(yesterdayCommissionEarnAmount));
            TextView textView4 = referAFriendBindingBase.tvReferSuccessCount;
            RefereeSummary refereeSummary2 = referAFriendRewardsResponse.getRefereeSummary();
            Integer totalSuccess;
            String obj;
            // Counts are shown as plain integer text, so 3 becomes "3", with "0" when the summary
            // or the count is missing.
            textView4.setText((refereeSummary2 == null || (totalSuccess = refereeSummary2.getTotalSuccess()) == null || (obj = totalSuccess.toString()) == null) ? "0" : obj);
            TextView textView5 = referAFriendBindingBase.tvReferPendingCount;
            RefereeSummary refereeSummary3 = referAFriendRewardsResponse.getRefereeSummary();
            Integer totalPending;
            String obj2;
            textView5.setText((refereeSummary3 == null || (totalPending = refereeSummary3.getTotalPending()) == null || (obj2 = totalPending.toString()) == null) ? "0" : obj2);
            TextView textView6 = referAFriendBindingBase.tvReferInvalidCount;
            RefereeSummary refereeSummary4 = referAFriendRewardsResponse.getRefereeSummary();
            String str = "0";
            Integer totalInvalid;
            String obj3;
            if (refereeSummary4 != null && (totalInvalid = refereeSummary4.getTotalInvalid()) != null && (obj3 = totalInvalid.toString()) != null) {
                str = obj3;
            }
            textView6.setText(str);
        }
    }

    @Override
    public org.koin.core.Koin getKoin() {
        // Koin is looked up from the global context, so it must be started before anything asks
        // this item for it.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public int getLayout() {
        return R.layout.item_profile_refer_friend;
    }
}
