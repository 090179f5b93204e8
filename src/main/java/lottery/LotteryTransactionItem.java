/*
 * Displays one lottery transaction detail as a list row in a data-bound layout. bind fills the
 * row's text views from the ticket, formatting IDs through string resources and amounts through
 * formatAmount. It also wires both copy icons to BindingClickListener instances that read the
 * ticket back from this item on click. getKoin exposes the application-wide Koin container for
 * dependency lookups.
 */
package lottery;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.v9.app.domain.type.WagerStatementStatusType;
import com.selvenia.v9.R;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import app.databinding2.BetStatusBindingBase;

import app.util.Views;

import com.xwray.groupie.databinding.BindableItem;


import kotlin.jvm.internal.Intrinsics;

import formatting.AmountFormatKt;

public final class LotteryTransactionItem extends BindableItem implements KoinComponent {
    /**
     * Set once in the constructor after a non-null check; every text shown and every copied ID
     * comes from it.
     */
    public final ProductTransactionSummaryResponse.LotteryTransaction.Detail ticket;

    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final int getLayout() {
        return R.layout.item_sd_lottery_content;
    }

    @Override
    public final void bind(ViewDataBinding binding, int position) {
        BetStatusBindingBase viewBinding = (BetStatusBindingBase) binding;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        TextView textView = viewBinding.tvBetID;
        Context context = viewBinding.getRoot().getContext();
        // The bet ID is the single format argument of the transaction_bet_id string.
        Object[] objArr = new Object[1];
        objArr[0] = this.ticket.getBetId();
        textView.setText(context.getString(R.string.transaction_bet_id, objArr));
        viewBinding.tvDrewID.setText(viewBinding.getRoot().getContext().getString(R.string.transaction_drew_id, this.ticket.getDrewId()));
        // Joins the bet type and the odds with " @", so a bet type of A and odds of 2.5 read as "A
        // @2.5".
        viewBinding.tvOdds.setText(this.ticket.getBetType() + " @" + this.ticket.getOdds());
        viewBinding.tvNext.setText(this.ticket.getNext());
        TextView textView2 = viewBinding.tvStakeAmount;
        textView2.setText(AmountFormatKt.formatAmount(this.ticket.getTotalStakeAmount()));
        V9TextView winStatus = viewBinding.tvWinLossStatus;
        Intrinsics.checkNotNullExpressionValue(winStatus, "tvWinLossStatus");
        // A null status leaves the label empty; otherwise the text comes from the status's title
        // resource.
        winStatus.setText(this.ticket.getStatus() != null ? viewBinding.getRoot().getContext().getString(this.ticket.getStatus().getTitleRes()) : "");
        boolean isDraw = this.ticket.getStatus() == WagerStatementStatusType.Draw;
        V9TextView winAmount = viewBinding.tvWinLossAmount;
        Intrinsics.checkNotNullExpressionValue(winAmount, "tvWinLossAmount");
        double winLossAmount = this.ticket.getWinLossAmount();
        boolean isGame = false;
        // Bit mask of the arguments left at their default values
        int defaultsMask = isDraw ? 22 : 30;
        winAmount.setText(AmountFormatKt.formatAmount(winLossAmount));
        // Codes 0 and 1 select the bet ID and drew ID copy branches of BindingClickListener.
        viewBinding.ivCopyBetId.setOnClickListener(new BindingClickListener(viewBinding, this, 0));
        viewBinding.ivCopyDrewId.setOnClickListener(new BindingClickListener(viewBinding, this, 1));
    }

    public LotteryTransactionItem(ProductTransactionSummaryResponse.LotteryTransaction.Detail detail) {
        super();
        Intrinsics.checkNotNullParameter(detail, "ticket");
        this.ticket = detail;
    }
}
