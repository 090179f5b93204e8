package summary;

import app.databinding2.AmountSummaryBinding;
import com.selvenia.v9.R;
import com.xwray.groupie.databinding.BindableItem;
import formatting.AmountFormatKt;

/** The head row of a banking statement: the currency and the total of its successful transactions. */
public final class BankingSummaryItem extends BindableItem<AmountSummaryBinding> {
    public final String currency;
    public final double totalSuccessfulAmount;

    public BankingSummaryItem(String currency, double totalSuccessfulAmount) {
        this.currency = currency;
        this.totalSuccessfulAmount = totalSuccessfulAmount;
    }

    @Override
    public void bind(AmountSummaryBinding binding, int position) {
        // The base binding's first text is tvAmount, the second tvCurrency.
        binding.firstText.setText(AmountFormatKt.formatAmount(totalSuccessfulAmount));
        binding.secondText.setText(currency);
    }

    @Override
    public int getLayout() {
        return R.layout.item_statement_detail_banking_summary_header;
    }
}
