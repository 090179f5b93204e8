/*
 * Holds statement summaries as LiveData maps keyed by string, each exposed through a second field
 * that refers to the same LiveData object, plus a plain LinkedHashMap cache. putBankingSummary and
 * putProductSummary publish a fresh copy of the map with one entry added, and clearAllCache resets
 * every store at once. The StatementApi service is only stored here and returned by
 * getStatementService.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import androidx.lifecycle.MutableLiveData;
import service.StatementApi;
import app.common.base.RequestExecutor;
import com.v9.app.data.services.model.response.BankingTransactionSummaryResponse;
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import contracts.StatementRepository;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StatementViewModel extends RequestExecutor implements StatementRepository {
    public final StatementApi statementService;
    public final MutableLiveData<java.util.Map<String, com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse>> mutableAccountSummary;
    public final MutableLiveData accountSummary;
    public final MutableLiveData<java.util.Map<String, com.v9.app.data.services.model.response.statement.GetBetJalroToResponse>> mutableBetSummary;
    public final MutableLiveData betSummary;
    public final MutableLiveData mutableBankingSummaries;
    public final MutableLiveData bankingSummaries;
    public final MutableLiveData mutableProductSummaries;
    public final MutableLiveData productSummaries;
    public final LinkedHashMap bankingSummaryCache;
    /**
     * Same map object as bankingSummaryCache, not a copy, so clearing the cache empties this view
     * too.
     */
    public final LinkedHashMap bankingSummaryCacheView;
    public final MutableLiveData mutableDepositSummaries;
    public final MutableLiveData depositSummaries;

    public StatementViewModel(StatementApi statementApi) {
        Intrinsics.checkNotNullParameter(statementApi, "statementService");
        this.statementService = statementApi;
        this.mutableAccountSummary = new MutableLiveData();
        this.accountSummary = this.mutableAccountSummary;
        this.mutableBetSummary = new MutableLiveData();
        this.betSummary = this.mutableBetSummary;
        this.mutableBankingSummaries = new MutableLiveData();
        this.bankingSummaries = this.mutableBankingSummaries;
        this.mutableProductSummaries = new MutableLiveData();
        this.productSummaries = this.mutableProductSummaries;
        this.bankingSummaryCache = new LinkedHashMap<>();
        this.bankingSummaryCacheView = this.bankingSummaryCache;
        this.mutableDepositSummaries = new MutableLiveData();
        this.depositSummaries = this.mutableDepositSummaries;
    }

    @Override
    public final StatementApi getStatementService() {
        return this.statementService;
    }

    @Override
    public final MutableLiveData getProductSummaries() {
        return this.productSummaries;
    }

    /**
     * Works copy-on-write: the current map is copied with MapsKt.toMutableMap, the entry is added
     * to the copy, and the copy is set as the new value. A map already delivered to observers is
     * therefore never changed in place, and each put emits a new value. Must run on the main
     * thread, as LiveData.setValue requires.
     */
    public final void putBankingSummary(String key, BankingTransactionSummaryResponse bankingTransactionSummaryResponse) {
        MutableLiveData summaries = this.mutableBankingSummaries;
        Map current = (Map) summaries.getValue();
        // With no value yet, the map starts empty. For example, a current value {A→x} and key B
        // with value y give {A→x, B→y}, while putting A again replaces x.
        Map updated = current != null ? MapsKt.toMutableMap(current) : new LinkedHashMap<>();
        updated.put(key, bankingTransactionSummaryResponse);
        summaries.setValue(updated);
    }

    @Override
    public final void putProductSummary(String key, ProductTransactionSummaryResponse productTransactionSummaryResponse) {
        MutableLiveData summaries = this.mutableProductSummaries;
        Map current = (Map) summaries.getValue();
        Map updated = current != null ? MapsKt.toMutableMap(current) : new LinkedHashMap<>();
        updated.put(key, productTransactionSummaryResponse);
        summaries.setValue(updated);
    }

    /**
     * Drops every cached summary so the next member starts without the previous one's statements. The summary maps
     * become empty, not null: their readers (the profile's and statements' date-range lookups) read them as maps.
     */
    @Override
    public final void clearAllCache() {
        this.mutableAccountSummary.setValue(MapsKt.emptyMap());
        this.mutableBetSummary.setValue(MapsKt.emptyMap());
        this.mutableBankingSummaries.setValue(MapsKt.emptyMap());
        this.mutableProductSummaries.setValue(MapsKt.emptyMap());
        // Cleared in place rather than replaced, because the field is final and shared with
        // bankingSummaryCacheView.
        this.bankingSummaryCache.clear();
        // Deposit summaries return to null rather than an empty map, the same state they have
        // before anything is stored, so their observers must accept null.
        this.mutableDepositSummaries.setValue(null);
    }
}
