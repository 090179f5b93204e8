/*
 * A list row for one transaction status that shows a title, an amount, a count in brackets and
 * either an arrow or a cancel icon. The constructor resolves Kotlin-style default arguments from a
 * bit mask, and bind turns the stored flags and count into visibility, colours, text and margins.
 * A row whose count is 0 or less is hidden entirely.
 */
package app.statement.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.CancelItemBaseBinding;
import formatting.AmountFormatKt;
import app.ui.listeners2.ParticipatingGamesToolbarClickListener;
import app.misc.TaskWrapper;

import androidx.core.content.ContextCompat;

import com.v9.app.common.view.V9TextView;
import com.v9.app.domain.type.BankingTransactionType;
import com.v9.app.domain.type.TransactionStatusType;
import com.selvenia.v9.R;

import app.util.Views;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.context.GlobalContext;

public final class JalroToTransactionItem extends com.xwray.groupie.databinding.BindableItem implements org.koin.core.component.KoinComponent {
    public static final int DEFAULT_VALUE = 0;

    public final BankingTransactionType bankingTransactionType;
    public final TransactionStatusType statusType;
    public final int count;
    public final Double amount;
    public final boolean isCancelling;
    public final boolean isPositive;
    public final boolean isLast;
    public boolean showBottomMargin;
    public final Boolean isIncoming;
    public final kotlin.jvm.functions.Function0 onClick;

    public JalroToTransactionItem(BankingTransactionType bankingTransactionType, TransactionStatusType transactionStatusType, int i, Double d, boolean z, boolean z2, boolean z3, Boolean bool, TaskWrapper taskWrapper, int i2) {
        // Bits in i2 replace arguments with defaults: 0x8 amount null, 0x10 isCancelling false,
        // 0x20 isPositive false, 0x40 isLast false, 0x100 isIncoming null, 0x200 onClick null.
        // showBottomMargin has no argument of its own and is true exactly when bit 0x80 is set.
        Double d2 = (i2 & 8) != 0 ? null : d;
        if ((i2 & 0x10) != 0) {
            z = false;
        }
        boolean z6 = z;
        boolean z7 = (i2 & 0x20) != 0 ? false : z2;
        boolean z8 = (i2 & 0x40) != 0 ? false : z3;
        boolean z9 = (i2 & 0x80) != 0;
        Boolean bool2 = (i2 & 0x100) != 0 ? null : bool;
        kotlin.jvm.functions.Function0 function0 = (i2 & 0x200) != 0 ? null : taskWrapper;
        Intrinsics.checkNotNullParameter(bankingTransactionType, "bankingTransactionType");
        Intrinsics.checkNotNullParameter(transactionStatusType, "statusType");
        this.bankingTransactionType = bankingTransactionType;
        this.statusType = transactionStatusType;
        this.count = i;
        this.amount = d2;
        this.isCancelling = z6;
        this.isPositive = z7;
        this.isLast = z8;
        this.showBottomMargin = z9;
        this.isIncoming = bool2;
        this.onClick = function0;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        String string;
        ViewGroup.MarginLayoutParams marginLayoutParams;
        CancelItemBaseBinding cancelItemBaseBinding = (CancelItemBaseBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(cancelItemBaseBinding, "viewBinding");
        boolean z = true;
        View view = cancelItemBaseBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "root");
        int i5 = this.count;
        // The whole root is hidden for a count of 0 or less, even when isCancelling would
        // otherwise show the title.
        view.setVisibility(i5 > 0 ? View.VISIBLE : View.GONE);
        cancelItemBaseBinding.getRoot().setBackgroundResource(this.isLast ? R.drawable.bg_statement_row_bottom : R.drawable.bg_statement_row_middle);
        String title = cancelItemBaseBinding.getRoot().getContext().getString(this.statusType.getTitleRes());
        TextView textView = cancelItemBaseBinding.tvTitle;
        textView.setText(title == null ? "" : title);
        textView.setTextColor(ContextCompat.getColor(cancelItemBaseBinding.getRoot().getContext(), this.isPositive ? R.color.purple_C799FF : R.color.green_00DA87));
        // The title is shown when the row is cancelling or has a count above 0.
        if (!this.isCancelling && i5 <= 0) {
            z = false;
        }
        Views.showIf(textView, z);
        Double d = this.amount;
        // A null amount shows an empty string when the count is above 0 and "-" otherwise; for
        // example a null amount with count 0 gives "-".
        cancelItemBaseBinding.tvAmount.setText(d != null ? AmountFormatKt.formatAmount(d) : i5 > 0 ? "" : "-");
        V9TextView v9TextView2 = cancelItemBaseBinding.tvCount;
        // A count of 4 is shown as "(4)"; the text hides while cancelling or when the count is 0
        // or less.
        string = "(" + i5 + ')';
        v9TextView2.setText(string);
        v9TextView2.setVisibility(this.isCancelling || i5 <= 0 ? View.GONE : View.VISIBLE);
        View arrowView = cancelItemBaseBinding.ivArrow;
        Intrinsics.checkNotNullExpressionValue(arrowView, "ivArrow");
        // The arrow and the cancel icon are never shown together; isCancelling picks one.
        arrowView.setVisibility(this.isCancelling ? View.GONE : View.VISIBLE);
        View cancelView = cancelItemBaseBinding.ivCancel;
        Intrinsics.checkNotNullExpressionValue(cancelView, "ivCancel");
        cancelView.setVisibility(this.isCancelling ? View.VISIBLE : View.GONE);
        View root = cancelItemBaseBinding.getRoot();
        ViewGroup.LayoutParams layoutParams = cancelItemBaseBinding.getRoot().getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = null;
        }
        if (marginLayoutParams != null) {
            // The 10dp bottom margin needs both isLast and showBottomMargin; start and end are set
            // to 15dp first so the isIncoming step below only narrows one side.
            marginLayoutParams.bottomMargin = this.isLast && this.showBottomMargin ? Views.dpToPx(10) : 0;
            marginLayoutParams.setMarginStart(Views.dpToPx(15));
            marginLayoutParams.setMarginEnd(Views.dpToPx(15));
            Boolean bool = this.isIncoming;
            // isIncoming true narrows the end margin to 5dp, false narrows the start margin to
            // 5dp, and null leaves both at 15dp.
            if (bool != null) {
                if (bool.booleanValue()) {
                    marginLayoutParams.setMarginEnd(Views.dpToPx(5));
                } else {
                    marginLayoutParams.setMarginStart(Views.dpToPx(5));
                }
            }
        }
        root.setLayoutParams(marginLayoutParams);
        // The cancel listener is attached on every bind, also when the cancel icon is hidden.
        cancelView.setOnClickListener(new ParticipatingGamesToolbarClickListener(14, this));
    }

    @Override
    public final int getLayout() {
        return R.layout.item_statement_summary_transaction_content;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
