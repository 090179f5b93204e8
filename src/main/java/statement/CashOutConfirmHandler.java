/*
 * Called with a Dialog, it looks up the confirmed bet's cash-out pricing id in the statements the
 * fragment's view model currently holds. It logs that id with the tag and then launches a
 * CashOutProcessor in the view model's coroutine scope. The pricing id is read at call time from
 * betStatementsLive, not when the handler is built, so it reflects the latest loaded list. betId,
 * amount and state are fixed at construction.
 */
package statement;

import android.app.Dialog;

import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.v9.app.domain.type.CashOutStateType;
import com.v9.app.ui.statement.SDUnSettledProductTransactionFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.base.BaseFragment;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CashOutConfirmHandler extends Lambda implements Function1 {

    public final String betId;
    public final Double cashOutAmount;
    public final CashOutStateType cashOutState;
    public final SDUnSettledProductTransactionFragment fragment;
    public final String tag;

    public CashOutConfirmHandler(SDUnSettledProductTransactionFragment fragment, String tag, String betId, Double cashOutAmount, CashOutStateType cashOutState) {
        super(1);
        this.fragment = fragment;
        this.tag = tag;
        this.betId = betId;
        this.cashOutAmount = cashOutAmount;
        this.cashOutState = cashOutState;
    }


    @Override
    public final Object invoke(Object obj) {
        String cashOutPricingId;
        // The dialog argument is only checked for null, and the name obj is then reused for the
        // search result.
        Intrinsics.checkNotNullParameter((Dialog) obj, "it");
        int i = SDUnSettledProductTransactionFragment.DEFAULT_INDEX;
        BaseFragment baseFragment = this.fragment;
        // Reads the current value without observing it; a null value or a null transaction list
        // leaves the pricing id null.
        ProductTransactionSummaryResponse response = (ProductTransactionSummaryResponse) ((CashOutViewModel) baseFragment.getViewModel()).betStatementsLive.getValue();

        if (response != null) {
            Iterable productTransactionList = response.getProductTransactionList();
            if (productTransactionList != null) {
                // Other transaction kinds are dropped, so the search below compares only
                // SportTransaction bet ids.
                List<ProductTransactionSummaryResponse.SportTransaction> sportTransactions = new ArrayList<>();
                for (ProductTransactionSummaryResponse.Transaction transaction : (Iterable<ProductTransactionSummaryResponse.Transaction>) productTransactionList) {
                    if (transaction instanceof ProductTransactionSummaryResponse.SportTransaction) {
                        sportTransactions.add((ProductTransactionSummaryResponse.SportTransaction) transaction);
                    }
                }

                // first sport transaction with the confirmed bet id
                Iterator iterator = sportTransactions.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }

                    obj = iterator.next();
                    // areEqual tolerates nulls and the first match wins; for example, with sport
                    // bets A priced p1 and B priced p2, confirming B yields p2, while an unknown
                    // id leaves obj null.
                    if (Intrinsics.areEqual(((ProductTransactionSummaryResponse.SportTransaction) obj).getBetId(), this.betId)) {
                        break;
                    }
                }

                ProductTransactionSummaryResponse.SportTransaction transaction = (ProductTransactionSummaryResponse.SportTransaction) obj;
                if (transaction != null) {
                    cashOutPricingId = transaction.getCashOutPricingId();
                } else {
                    cashOutPricingId = null;
                }
            } else {
                cashOutPricingId = null;
            }
        } else {
            cashOutPricingId = null;
        }

        StringBuilder messageBuilder = new StringBuilder("updatedCashOutPricingId:");
        messageBuilder.append(cashOutPricingId);
        messageBuilder.append("  - ");
        messageBuilder.append(this.tag);
        String message = messageBuilder.toString();
        // Prints to standard output, for example updatedCashOutPricingId:p2  - followed by the
        // tag; a missing id prints as null.
        System.out.println(message);
        CashOutViewModel viewModel = (CashOutViewModel) baseFragment.getViewModel();
        CashOutProcessor processor = new CashOutProcessor(this.betId, cashOutPricingId, this.cashOutAmount, this.cashOutState, viewModel);
        // The processor is launched even when no pricing id was found, and it then receives null;
        // in the view-model scope it outlives the dialog and is cancelled when the view model is
        // cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> processor.process((kotlin.coroutines.Continuation) continuation));
        return Unit.INSTANCE;
    }
}
