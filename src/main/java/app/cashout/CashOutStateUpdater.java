/*
 * Marks the cash-out state on sport transactions held in the statement repository's
 * product-summary LiveData. updateCashOutState starts from the current map, or from an empty map
 * when none is set. It walks the transaction list of every summary and sets the given state on
 * each SportTransaction whose bet id and cash-out pricing id both equal the arguments. It then
 * publishes the map with setValue, so it must run on the main thread.
 */
package app.cashout;

import androidx.lifecycle.MutableLiveData;

import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.v9.app.domain.type.CashOutStateType;

import app.banking2.StatementViewModel;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import contracts.StatementRepository;
import app.common.base.UseCase;

public final class CashOutStateUpdater extends UseCase {

    public final StatementRepository statementRepository;

    public CashOutStateUpdater(StatementRepository statementRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statementRepository, "statementRepository");
        this.statementRepository = statementRepository;
    }

    public final void updateCashOutState(String betId, String cashOutPricingId, CashOutStateType cashOutState) {
        // This cast throws ClassCastException for any StatementRepository that is not a
        // StatementViewModel.
        MutableLiveData liveData = ((StatementViewModel) statementRepository).mutableProductSummaries;

        Map productSummaryMap = (Map) liveData.getValue();
        Map summaries = null;
        if (productSummaryMap != null) {
            // toMutableMap makes a shallow copy, so the transactions changed below are the same
            // objects the previous LiveData value still references.
            summaries = kotlin.collections.MapsKt.toMutableMap(productSummaryMap);
        } else {
            // With no value set yet, the loop finds nothing and an empty map replaces null.
            summaries = new LinkedHashMap();
        }
        for (ProductTransactionSummaryResponse productSummary : (Collection<ProductTransactionSummaryResponse>) summaries.values()) {
            if (productSummary != null) {
                Iterable productTransactionList = productSummary.getProductTransactionList();
                if (productTransactionList != null) {
                    for (ProductTransactionSummaryResponse.Transaction transaction : (Iterable<ProductTransactionSummaryResponse.Transaction>) productTransactionList) {
                        ProductTransactionSummaryResponse.SportTransaction transaction2 = null;
                        if (transaction instanceof ProductTransactionSummaryResponse.SportTransaction) {
                            transaction2 = (ProductTransactionSummaryResponse.SportTransaction) transaction;
                        } else {
                            transaction2 = null;
                        }
                        // areEqual is null-safe, so a null betId argument matches transactions
                        // whose bet id is null. Every match in every summary is updated, not just
                        // the first one.
                        if (transaction2 != null && kotlin.jvm.internal.Intrinsics.areEqual(transaction2.getBetId(), betId) && kotlin.jvm.internal.Intrinsics.areEqual(transaction2.getCashOutPricingId(), cashOutPricingId)) {
                            transaction2.setCashOutStateType(cashOutState);
                        }
                    }
                }
            }
        }
        liveData.setValue(summaries);
    }
}
