/*
 * Binds one live casino bet from a statement day into the shared bet-record row
 * (item_sd_casino_content): its id, bet type, stake and win/loss, both amounts through
 * formatAmount, and its status title.
 */
package livecasino;

import app.databinding2.BetRecordBinding;
import com.selvenia.v9.R;
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.v9.app.domain.type.WagerStatementStatusType;
import com.xwray.groupie.databinding.BindableItem;
import formatting.AmountFormatKt;

/** One bet of a live casino game type on a statement day: bet id, type, stake, win/loss and its status. */
public final class LiveCasinoBetItem extends BindableItem<BetRecordBinding> {
    /**
     * Held for the item's lifetime; bind reads it again on every rebind, so the row always
     * reflects this bet.
     */
    public final ProductTransactionSummaryResponse.LiveCasinoTransaction.Bet bet;

    public LiveCasinoBetItem(ProductTransactionSummaryResponse.LiveCasinoTransaction.Bet bet) {
        this.bet = bet;
    }

    @Override
    public void bind(BetRecordBinding binding, int position) {
        binding.tvBetID.setText(bet.getBetId());
        binding.tvBetType.setText(bet.getBetType());
        binding.tvStakeAmount.setText(AmountFormatKt.formatAmount(bet.getTotalStakeAmount()));
        binding.tvWinLossAmount.setText(AmountFormatKt.formatAmount(bet.getWinLossAmount()));
        WagerStatementStatusType status = bet.getStatus();
        // A null status leaves the status text empty; otherwise the status type's title resource
        // is resolved through the row's own context.
        binding.tvWinLossStatus.setText(status != null ? binding.getRoot().getContext().getString(status.getTitleRes()) : "");
    }

    @Override
    public int getLayout() {
        return R.layout.item_sd_casino_content;
    }
}
