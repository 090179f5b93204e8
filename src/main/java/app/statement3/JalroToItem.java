package app.statement3;

import androidx.databinding.ViewDataBinding;

import app.databinding2.QuadTextBaseBinding2;

import app.format.AppointmentFontStyler;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;
import app.ui.support.h_2;
import org.koin.core.Koin;
import com.xwray.groupie.databinding.BindableItem;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Summary header for a statement product. It shows total stake and either net win/loss or to-win,
 * with labels that include the currency code.
 */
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
        binding.thirdText.setText(binding.getRoot().getContext().getString(R.string.transaction_total_stake, this.currencyCode));
        // The label follows isWin: the net win/lose text for wins, the to-win text otherwise. Both
        // are formatted with currencyCode.
        binding.firstText.setText(binding.getRoot().getContext().getString(this.isWin ? R.string.transaction_net_win_lose : R.string.transaction_to_win, this.currencyCode));
        binding.fourthText.setText(AppointmentFontStyler.formatAmount(this.amount, false, 3));
        V9TextView v9TextView = binding.secondText;
        Intrinsics.checkNotNullExpressionValue(v9TextView, "tvNetWinLossAmount");
        boolean win = this.isWin;
        // Unlike the footer, the last flag is always false here, whatever isWin is.
        h_2.E(v9TextView, win ? this.winAmount : this.lossAmount, win, false, false, 12);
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
