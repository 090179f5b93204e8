/*
 * Header row for one sport transaction. bind writes the provider's product name into amountView,
 * the formatted date into subtitleView and the bet id, through the transaction_bet_id format
 * string, into titleView, then attaches a click handler to the icon. Koin is reached through the
 * global context.
 */
package app.wager;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.databinding2.IconTitleSubtitleAmountBinding;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import com.xwray.groupie.databinding.BindableItem;
import app.sbk.util.SbkUtils;
import app.ui.clicks.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.util.Views;
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.selvenia.v9.R;

public final class WagerTransactionHeaderItem extends BindableItem implements KoinComponent {
    public static final int defaultPosition = 0;
    public final ProductTransactionSummaryResponse.SportTransaction sportTransaction;

    public WagerTransactionHeaderItem(ProductTransactionSummaryResponse.SportTransaction sportTransaction) {
        this.sportTransaction = sportTransaction;
    }

    @Override
    public final Koin getKoin() {
        // Returns the globally started Koin instance, so Koin must be started first.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int position) {
        IconTitleSubtitleAmountBinding iconTitleSubtitleAmountBinding = (IconTitleSubtitleAmountBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(iconTitleSubtitleAmountBinding, "viewBinding");
        Context context = iconTitleSubtitleAmountBinding.getRoot().getContext();
        ProductTransactionSummaryResponse.SportTransaction sportTransaction = this.sportTransaction;
        // getProductName supplies a string resource id, which is resolved through the root view's
        // context.
        String string = context.getString(sportTransaction.getProvider().getProductName());
        iconTitleSubtitleAmountBinding.amountView.setText(string);
        // The true flag is passed to SbkUtils.formatDisplayDate along with the transaction date.
        String formatDisplayDate = SbkUtils.formatDisplayDate(sportTransaction.getDate(), true);
        iconTitleSubtitleAmountBinding.subtitleView.setText(formatDisplayDate);
        // The bet id is substituted into the transaction_bet_id format string.
        String string2 = iconTitleSubtitleAmountBinding.getRoot().getContext().getString(R.string.transaction_bet_id, sportTransaction.getBetId());
        iconTitleSubtitleAmountBinding.titleView.setText(string2);
        // A new ClickDispatcher with the binding, case 27 and this item is attached on every bind,
        // so a recycled row gets this transaction's handler.
        ClickDispatcher clickDispatcher = new ClickDispatcher(iconTitleSubtitleAmountBinding, 27, this);
        iconTitleSubtitleAmountBinding.iconView.setOnClickListener(clickDispatcher);
    }

    @Override
    public final int getLayout() {
        return R.layout.item_sd_sport_header;
    }
}
