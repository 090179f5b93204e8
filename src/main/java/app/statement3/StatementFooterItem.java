/*
 * Footer row of a statement product. bind shows the stake and the win or loss amount, replaces
 * that amount with the status title for Cancelled wagers, and sets a draw-status line. It also
 * fills the bonus and fee amounts. The cash-out button appears only for a non-null, non-zero
 * cashOutValue; its enabled state, text, background and colour follow cashOutState, and taps go
 * through a single-click listener built from ProductClickLambda with this item. The clCashOut
 * container is shown by showCashOut, independently of the button's own visibility.
 */
package app.statement3;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.CashOutBinding;
import app.lobby2.ProductClickLambda;


import androidx.core.content.ContextCompat;
import app.ui.support.SingleClickKt;
import formatting.AmountFormatKt;

import com.v9.app.common.view.V9TextView;
import com.v9.app.domain.type.CashOutStateType;
import com.v9.app.domain.type.CurrencyCodeType;
import com.v9.app.domain.type.WagerStatementStatusType;
import com.selvenia.v9.R;

import java.util.Locale;

import app.util.Views;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import com.xwray.groupie.databinding.BindableItem;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class StatementFooterItem extends BindableItem implements KoinComponent {
    public final double amount;
    public final double winAmount;
    public final double lossAmount;
    public final boolean isWin;
    public final String currencyCode;
    public final WagerStatementStatusType status;
    public final CashOutStateType cashOutState;
    /**
     * Null or 0.0 hides both the cash-out hint and the cash-out button.
     */
    public final Double cashOutValue;
    /**
     * Enables the button only when cashOutState is also Pending.
     */
    public final boolean cashOutEnabled;
    public final String cashOutLabel;
    public final boolean showCashOut;
    public final Double bonus;
    public final Double fee;
    public final String extra;
    public final Function4 listener;
    public final boolean showDrawStatus;


    public StatementFooterItem(double amount, double winAmount, double lossAmount, boolean isWin, String currencyCode, WagerStatementStatusType status, CashOutStateType cashOutState, Double cashOutValue, boolean cashOutEnabled, String cashOutLabel, boolean showCashOut, Double bonus, Double fee, String extra, Function4 listener, boolean showDrawStatus) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        this.amount = amount;
        this.winAmount = winAmount;
        this.lossAmount = lossAmount;
        this.isWin = isWin;
        this.currencyCode = currencyCode;
        this.status = status;
        this.cashOutState = cashOutState;
        this.cashOutValue = cashOutValue;
        this.cashOutEnabled = cashOutEnabled;
        this.cashOutLabel = cashOutLabel;
        this.showCashOut = showCashOut;
        this.bonus = bonus;
        this.fee = fee;
        this.extra = extra;
        this.listener = listener;
        this.showDrawStatus = showDrawStatus;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, int i) {
        CashOutBinding cashOutBinding = (CashOutBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(cashOutBinding, "viewBinding");
        String stakeText = AmountFormatKt.formatAmount(this.amount);
        cashOutBinding.tvStakeAmount.setText(stakeText);
        V9TextView winLossView = cashOutBinding.tvWinLossAmount;
        Intrinsics.checkNotNullExpressionValue(winLossView, "tvWinLossAmount");
        boolean win = this.isWin;
        winLossView.setText(AmountFormatKt.formatAmount(win ? this.winAmount : this.lossAmount));
        WagerStatementStatusType cancelledStatus = WagerStatementStatusType.Cancelled;
        WagerStatementStatusType statusType = this.status;
        // This runs after the amount text so that, for Cancelled only, it is the last call applied to the
        // win/loss view.
        if (statusType == cancelledStatus) {
            winLossView.setText(cashOutBinding.getRoot().getContext().getString(statusType.getTitleRes()));
        }
        V9TextView drawStatusView = cashOutBinding.tvDrawStatus;
        Intrinsics.checkNotNullExpressionValue(drawStatusView, "tvDrawStatus");
        // A null status gives an empty draw-status text; visibility is decided on the next line.
        drawStatusView.setText(statusType != null ? cashOutBinding.getRoot().getContext().getString(statusType.getTitleRes()) : "");
        // The status only shows for Draw when showDrawStatus is also set.
        drawStatusView.setVisibility((statusType != WagerStatementStatusType.Draw || !this.showDrawStatus) ? View.GONE : View.VISIBLE);
        View view = cashOutBinding.tvToWin;
        Intrinsics.checkNotNullExpressionValue(view, "tvToWin");
        // The to-win view is shown for non-winning rows and hidden for winning ones.
        view.setVisibility(!this.isWin ? View.VISIBLE : View.GONE);
        Double value = this.cashOutValue;
        boolean hasCashOut = !(value == null || Intrinsics.areEqual(value, 0.0));
        V9TextView cashOutHintView = cashOutBinding.tvCashOutHint;
        Intrinsics.checkNotNullExpressionValue(cashOutHintView, "tvCashOutHint");
        Views.showIf(cashOutHintView, hasCashOut);
        V9TextView cashOutView = cashOutBinding.tvCashOut;
        Intrinsics.checkNotNullExpressionValue(cashOutView, "tvCashOut");
        Views.showIf(cashOutView, hasCashOut);
        if (hasCashOut) {
            boolean enabled = this.cashOutEnabled;
            CashOutStateType cashOutStateType = this.cashOutState;
            cashOutView.setEnabled(enabled && cashOutStateType == CashOutStateType.Pending);
            // Any exception while choosing or formatting the text is caught and dropped, so
            // background, colour and listener below are still applied.
            try {
                // Pending, Processing and Success each pick a format string. Any other state,
                // including null, leaves textRes null, and the button keeps whatever text it
                // already had.
                Integer textRes = cashOutStateType == CashOutStateType.Pending ? Integer.valueOf(R.string.transaction_cash_out_amount) : cashOutStateType == CashOutStateType.Processing ? Integer.valueOf(R.string.transaction_processing_cash_out_amount) : cashOutStateType == CashOutStateType.Success ? Integer.valueOf(R.string.transaction_success_cash_out_amount) : null;
                if (textRes != null) {
                    int intValue = textRes.intValue();
                    Context context = cashOutBinding.getRoot().getContext();
                    Object[] args = new Object[2];
                    args[0] = this.currencyCode;
                    String code = this.currencyCode;
                    Locale locale = Locale.ROOT;
                    // Upper-casing with Locale.ROOT keeps this comparison independent of the
                    // device locale.
                    String upperCase = code.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    Double shownValue = null;
                    // VND cash-out values are multiplied by 1000 before formatting
                    if (Intrinsics.areEqual(upperCase, CurrencyCodeType.VND.getCode()) && value != null) {
                        // Example: cashOutValue 1.25 with currency "vnd" is shown as
                        // formatAmount(1250.0). Only the local value changes; the cashOutValue
                        // field keeps 1.25.
                        value = Double.valueOf(value.doubleValue() * 1000);
                    }
                    if (value != null) {
                        shownValue = Double.valueOf(value.doubleValue());
                    }
                    // args[0] is the currency code exactly as given, not upper-cased; args[1] is
                    // the formatted amount.
                    args[1] = shownValue != null ? AmountFormatKt.formatAmount(shownValue.doubleValue()) : null;
                    cashOutView.setText(context.getString(intValue, args));
                }
            } catch (Exception ignored) {
            }
            // Only Pending uses the plain cash-out background; Processing, Success and any other
            // state use the success background.
            cashOutView.setBackgroundResource(cashOutState == CashOutStateType.Pending ? R.drawable.bg_statement_cash_out : R.drawable.bg_statement_success_cash_out);
            // Processing is grey_838383, Success is green_00DA87, and Pending or any other state
            // is grey_1A1C1F.
            cashOutView.setTextColor(ContextCompat.getColor(cashOutBinding.getRoot().getContext(), cashOutState == CashOutStateType.Processing ? R.color.grey_838383 : cashOutState == CashOutStateType.Success ? R.color.green_00DA87 : R.color.grey_1A1C1F));
            // The listener is attached only on the path where the button is shown.
            SingleClickKt.setOnSingleClickListener(cashOutView, 500, null, (kotlin.jvm.functions.Function1) new ProductClickLambda(7, this));
        }
        ConstraintLayout constraintLayout = cashOutBinding.clCashOut;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clCashOut");
        // Separate from hasCashOut: showCashOut can show the container while the button inside it
        // stays hidden.
        Views.showIf(constraintLayout, this.showCashOut);
        Double bonusValue = this.bonus;
        String bonusText = bonusValue != null ? AmountFormatKt.formatAmount(bonusValue.doubleValue()) : null;
        // A null bonus sets null text, clearing any amount left from an earlier bind; fee below
        // works the same way.
        cashOutBinding.tvCashOutReturnAmount.setText(bonusText);
        Double feeValue = this.fee;
        String feeText = feeValue != null ? AmountFormatKt.formatAmount(feeValue.doubleValue()) : null;
        cashOutBinding.tvTotalCashOutAmount.setText(feeText);
    }

    @Override
    public int getLayout() {
        return R.layout.item_sd_product_footer;
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
