/*
 * Summary header row for a statement product. bind fills the four texts of a QuadTextBaseBinding2:
 * two labels built from string resources with the currency code as argument, and two amounts
 * formatted by formatAmount. isWin switches both the first label's resource and whether the second
 * text shows winAmount or lossAmount.
 */
package app.statement3;

import androidx.databinding.ViewDataBinding;

import app.databinding2.QuadTextBaseBinding2;

import formatting.AmountFormatKt;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import com.xwray.groupie.databinding.BindableItem;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class JalroToItem extends BindableItem implements KoinComponent {
    public final double amount;
    public final double winAmount;
    public final double lossAmount;
    public final String currencyCode;
    public final boolean isWin;


    public JalroToItem(double amount, double winAmount, double lossAmount, String currencyCode, boolean isWin) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        this.amount = amount;
        this.winAmount = winAmount;
        this.lossAmount = lossAmount;
        this.currencyCode = currencyCode;
        this.isWin = isWin;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, int i) {
        QuadTextBaseBinding2 binding = (QuadTextBaseBinding2) viewDataBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        // Total-stake label, with currencyCode passed as the format argument.
        binding.thirdText.setText(binding.getRoot().getContext().getString(R.string.transaction_total_stake, this.currencyCode));
        binding.firstText.setText(binding.getRoot().getContext().getString(this.isWin ? R.string.transaction_net_win_lose : R.string.transaction_to_win, this.currencyCode));
        // The stake amount is formatted without the currency code, which appears only in the
        // labels.
        binding.fourthText.setText(AmountFormatKt.formatAmount(this.amount));
        V9TextView v9TextView = binding.secondText;
        Intrinsics.checkNotNullExpressionValue(v9TextView, "tvNetWinLossAmount");
        boolean win = this.isWin;
        // Example: with isWin true, winAmount 12.5 and lossAmount 3.0, this shows
        // formatAmount(12.5); with isWin false it shows formatAmount(3.0), next to the to-win
        // label set above.
        v9TextView.setText(AmountFormatKt.formatAmount(win ? this.winAmount : this.lossAmount));
    }

    @Override
    public int getLayout() {
        return R.layout.item_statement_detail_product_summary_header;
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
