package app.card;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import app.banking4.BankListLoader;

import app.cdn2.MappingFunction;

import app.common.base.JobCancellingViewModel;

import m4.LiveDataExtensions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the bank list and a search query whose results are derived from it.
 */
public final class BankListViewModel extends JobCancellingViewModel {
    public final BankListLoader getBankListUseCase;
    public final r0_2 bankListState;
    public final r0_2 bankList;
    public final r0_2 searchQuery;
    public final p0_2 searchResults;

    public BankListViewModel(BankListLoader getBankListUseCase) {
        Intrinsics.checkNotNullParameter(getBankListUseCase, "getBankListUseCase");
        this.getBankListUseCase = getBankListUseCase;
        r0_2 r0_2Var = new r0_2();
        this.bankListState = r0_2Var;
        // bankList is the same LiveData as bankListState, so both names see the same updates.
        this.bankList = r0_2Var;
        // The query starts as an empty string, so the first transform runs on "" and not on null.
        r0_2 r0_2Var2 = new r0_2("");
        this.searchQuery = r0_2Var2;
        // Results are recomputed whenever the search query changes
        this.searchResults = LiveDataExtensions.transform(r0_2Var2, new MappingFunction(7, this));
    }
}
