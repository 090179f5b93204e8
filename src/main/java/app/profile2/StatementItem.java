/*
 * Binds the profile statement card, which shows unsettled and cash-out counts, a pending
 * withdrawal block and a cancel button. Counts and withdrawal details live in fields so callers
 * can update them at any time. Each setter stores its value and touches views only when a binding
 * exists, and bind stores the binding and replays every stored value. Clicks on the header, cancel
 * button, unsettled box and cash-out box go through ClickForwarder to the four callbacks passed in
 * at construction.
 */
package app.profile2;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import app.databinding2.ProfileStatementBindingBase;
import app.databinding2.JalroToCountBinding;

import app.dispatch3.ActionDispatcher;
import app.dispatch3.SwitchDispatcher;

import app.util.Views;

import language2.LanguageType;

import app.popup.LocaleHolder;

import app.ui.support.SingleClickKt;
import formatting.AmountFormatKt;

public final class StatementItem extends DataBindingItem {
    /**
     * Null means there is no count to show, and the count view is then hidden.
     */
    public Integer cashOutCount = null;
    public boolean cancelVisible = false;
    public final kotlin.jvm.functions.Function0 onCashOutClick;
    public final kotlin.jvm.functions.Function0 onCashOutTap;
    public final kotlin.jvm.functions.Function1 onWithdrawalClick;
    public final kotlin.jvm.functions.Function0 onUnsettledClick;
    public double pendingAmount = 0.0;
    public int pendingCount = 0;
    public Integer unsettledCount = null;
    public String withdrawalStatus = null;

    /**
     * Parameter order differs from field order: the first argument is the withdrawal callback and
     * the last is the header's cash-out callback.
     */
    public StatementItem(kotlin.jvm.functions.Function1 resultCallback, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03) {
        this.onWithdrawalClick = resultCallback;
        this.onCashOutTap = function0;
        this.onUnsettledClick = function02;
        this.onCashOutClick = function03;
    }

    /**
     * All four values are stored before any view is touched, so a call made before bind still
     * takes effect when bind replays them.
     */
    public final void bindWithdrawal(int pendingCount, double pendingAmount, boolean cancelVisible, String withdrawalStatus) {
        this.pendingAmount = pendingAmount;
        this.pendingCount = pendingCount;
        this.cancelVisible = cancelVisible;
        this.withdrawalStatus = withdrawalStatus;
        ProfileStatementBindingBase profileStatementBindingBase = (ProfileStatementBindingBase) this.binding;
        if (profileStatementBindingBase != null) {
            View button = profileStatementBindingBase.btnCancelWithdrawal;
            int pendingVisibility = View.GONE;
            button.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
            // The pending label's text is a SpannableString produced by a dispatcher given only
            // the binding; the cast throws if the dispatcher returns any other type.
            SpannableString spannableString = (SpannableString) new ActionDispatcher(24, profileStatementBindingBase).invoke();
            profileStatementBindingBase.tvPendingWithdrawal.setText(spannableString);
            profileStatementBindingBase.tvPendingWithdrawalAmount.setText(AmountFormatKt.formatAmount(pendingAmount));
            View view = profileStatementBindingBase.clPendingWithdrawal;
            // The pending block shows only for a positive count, so with pendingCount 0 it is gone
            // even when pendingAmount is non-zero.
            if (pendingCount > 0) {
                pendingVisibility = View.VISIBLE;
            }
            view.setVisibility(pendingVisibility);
        }
    }

    public final void setCashOutCount(Integer num) {
        String str;
        this.cashOutCount = num;
        ProfileStatementBindingBase profileStatementBindingBase = (ProfileStatementBindingBase) this.binding;
        if (profileStatementBindingBase != null) {
            JalroToCountBinding jalroToCountBinding = profileStatementBindingBase.summaryCount;
            if (jalroToCountBinding != null) {
                V9TextView v9TextView = jalroToCountBinding.tvCashOutCount;
                // Null gives empty text and hides the view, while any number shows it; for
                // example, 0 becomes "0" and stays visible.
                if (num == null) {
                    str = "";
                } else {
                    str = String.valueOf(num.intValue());
                }
                v9TextView.setText(str);
                v9TextView.setVisibility(v9TextView.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void setUnsettledCount(Integer num) {
        String str;
        this.unsettledCount = num;
        ProfileStatementBindingBase profileStatementBindingBase = (ProfileStatementBindingBase) this.binding;
        if (profileStatementBindingBase != null) {
            JalroToCountBinding jalroToCountBinding = profileStatementBindingBase.summaryCount;
            if (jalroToCountBinding != null) {
                // The unsettled label may wrap to two lines in any language except English, which
                // is held to one line.
                int maxLines = 2;
                if (LocaleHolder.language == LanguageType.ENGLISH) {
                    maxLines = 1;
                }
                jalroToCountBinding.tvUnsettleLabel.setMaxLines(maxLines);
                V9TextView v9TextView = jalroToCountBinding.tvUnSettledCount;
                if (num == null) {
                    str = "";
                } else {
                    str = String.valueOf(num.intValue());
                }
                v9TextView.setText(str);
                v9TextView.setVisibility(v9TextView.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void bind(ViewDataBinding binding, int i11) {
        ProfileStatementBindingBase profileStatementBindingBase = (ProfileStatementBindingBase) binding;
        // The binding must be stored before the setters below run, because each setter checks it
        // and would otherwise only store its value.
        this.binding = profileStatementBindingBase;
        profileStatementBindingBase.clProfileStatementHeader.setOnClickListener(new ClickForwarder(this, 0));
        setUnsettledCount(this.unsettledCount);
        setCashOutCount(this.cashOutCount);
        ImageView imageView = profileStatementBindingBase.ivMore;
        // The more icon uses the single-click helper, with a dispatcher built on this item as its
        // handler.
        SingleClickKt.setOnSingleClickListener(imageView, 500, null, (kotlin.jvm.functions.Function1) new SwitchDispatcher(26, this));
        bindWithdrawal(this.pendingCount, this.pendingAmount, this.cancelVisible, this.withdrawalStatus);
        profileStatementBindingBase.btnCancelWithdrawal.setOnClickListener(new ClickForwarder(this, 1));
        JalroToCountBinding jalroToCountBinding = profileStatementBindingBase.summaryCount;
        // The summary block's padding is cleared, and the unsettled box gets a 5 dp end margin
        // only when its layout params carry margins.
        jalroToCountBinding.getRoot().setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams layoutParams = jalroToCountBinding.clSummaryUnsettled.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginEnd(Views.dpToPx(5));
        }
        // The unsettled box maps to action 2 and the cash-out box to action 3, which
        // ClickForwarder sends to onCashOutTap.
        jalroToCountBinding.clSummaryUnsettled.setOnClickListener(new ClickForwarder(this, 2));
        jalroToCountBinding.clCashOut.setOnClickListener(new ClickForwarder(this, 3));
    }

    @Override
    public int getLayout() {
        return R.layout.item_profile_statement;
    }
}
