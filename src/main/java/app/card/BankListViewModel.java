/*
 * Holds the state of the bank list screen: a loader for the list, live data for the list and its
 * state, and a search query whose changes drive searchResults through a switch map.
 */
package app.card;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.banking4.BankListLoader;

import app.cdn2.MappingFunction;

import app.common.base.JobCancellingViewModel;

import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

public final class BankListViewModel extends JobCancellingViewModel {
    public final BankListLoader getBankListUseCase;
    public final MutableLiveData bankListState;
    public final MutableLiveData bankList;
    public final MutableLiveData searchQuery;
    public final LiveData searchResults;

    public BankListViewModel(BankListLoader getBankListUseCase) {
        Intrinsics.checkNotNullParameter(getBankListUseCase, "getBankListUseCase");
        this.getBankListUseCase = getBankListUseCase;
        // bankListState and bankList are the same MutableLiveData instance, so a value set through
        // either one reaches observers of both.
        MutableLiveData r0_2Var = new MutableLiveData();
        this.bankListState = r0_2Var;
        this.bankList = r0_2Var;
        MutableLiveData r0_2Var2 = new MutableLiveData("");
        this.searchQuery = r0_2Var2;
        // Results are recomputed whenever the search query changes
        this.searchResults = Transformations.switchMap(r0_2Var2, new MappingFunction(7, this));
    }
}
