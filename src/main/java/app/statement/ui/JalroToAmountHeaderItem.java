/*
 * Binds a bonus block's header by first running JalroToHeaderItem.bindHeader for the title, icon,
 * top background and bottom margin, then writing the formatted amount and the side margins. The
 * order is needed: bindHeader blanks the amount view and zeroes both side margins, so anything
 * this item set before that call would be erased.
 */
package app.statement.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.domain.type.BankingTransactionType;
import com.selvenia.v9.R;

import app.util.Views;
import formatting.AmountFormatKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Header of one of the two side-by-side bonus blocks of the statement summary (promotion,
 * adjustment): icon, title and the block's approved amount. Like the rows below it, the incoming
 * side (promotion) narrows its end margin and the other side its start margin.
 */
public final class JalroToAmountHeaderItem extends com.xwray.groupie.databinding.BindableItem {
    public final int iconRes;
    public final BankingTransactionType bankingTransactionType;
    public final double amount;
    /**
     * Boxed so that null can mean no side; then both side margins stay at 15dp.
     */
    public final Boolean isIncoming;
    public final boolean isEmpty;

    public JalroToAmountHeaderItem(int iconRes, BankingTransactionType bankingTransactionType, double amount, Boolean isIncoming, boolean isEmpty) {
        Intrinsics.checkNotNullParameter(bankingTransactionType, "bankingTransactionType");
        this.iconRes = iconRes;
        this.bankingTransactionType = bankingTransactionType;
        this.amount = amount;
        this.isIncoming = isIncoming;
        this.isEmpty = isEmpty;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        JalroToHeaderItem.bindHeader(viewDataBinding, this.iconRes, this.bankingTransactionType, this.isEmpty);
        TextView amountView = viewDataBinding.getRoot().findViewById(R.id.tvBettingCurrencyCode);
        amountView.setText(AmountFormatKt.formatAmount(this.amount));
        ViewGroup.LayoutParams layoutParams = viewDataBinding.getRoot().getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
            // Both sides are reset to 15dp on each bind, since a recycled row may carry another
            // item's margins, and then one side is narrowed. For example, isIncoming true gives
            // start 15dp and end 5dp, while false gives start 5dp and end 15dp.
            margins.setMarginStart(Views.dpToPx(15));
            margins.setMarginEnd(Views.dpToPx(15));
            if (this.isIncoming != null) {
                if (this.isIncoming.booleanValue()) {
                    margins.setMarginEnd(Views.dpToPx(5));
                } else {
                    margins.setMarginStart(Views.dpToPx(5));
                }
            }
            // Setting the params back makes the changed margins apply to the layout.
            viewDataBinding.getRoot().setLayoutParams(margins);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_statement_summary_transaction_header;
    }
}
