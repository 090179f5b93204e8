package app.statement.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.domain.type.BankingTransactionType;
import com.selvenia.v9.R;

import app.util.Views;

import kotlin.jvm.internal.Intrinsics;

/**
 * Header row of one banking transaction type in the statement summary (deposit, withdrawal): its
 * icon and title on the top row of the block; with no rows below it (isEmpty) it closes the block
 * with the bottom margin the last row would have.
 */
public final class JalroToHeaderItem extends com.xwray.groupie.databinding.BindableItem {
    public final int iconRes;
    public final BankingTransactionType bankingTransactionType;
    public final boolean isEmpty;

    public JalroToHeaderItem(int iconRes, BankingTransactionType bankingTransactionType, boolean isEmpty) {
        Intrinsics.checkNotNullParameter(bankingTransactionType, "bankingTransactionType");
        this.iconRes = iconRes;
        this.bankingTransactionType = bankingTransactionType;
        this.isEmpty = isEmpty;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        bindHeader(viewDataBinding, this.iconRes, this.bankingTransactionType, this.isEmpty);
    }

    /**
     * Title with the icon before it, the block's top background, the bottom margin when empty; no amount and no side
     * margins (a row reused from an amount header held them).
     */
    static TextView bindHeader(ViewDataBinding binding, int iconRes, BankingTransactionType type, boolean isEmpty) {
        TextView title = binding.getRoot().findViewById(R.id.tvBettingSummary);
        title.setText(type.getTitleRes());
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        binding.getRoot().setBackgroundResource(R.drawable.bg_statement_row_top);
        ((TextView) binding.getRoot().findViewById(R.id.tvBettingCurrencyCode)).setText("");
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
            margins.bottomMargin = isEmpty ? Views.dpToPx(10) : 0;
            margins.setMarginStart(0);
            margins.setMarginEnd(0);
            binding.getRoot().setLayoutParams(layoutParams);
        }
        return title;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_statement_summary_transaction_header;
    }
}
