/*
 * Base view model for banking order screens. It exposes the member's currency-code source, an
 * account balance derived from member state, and a mutable live value that the fragment observes
 * to animate its refresh icon. refreshBalance launches ExclusiveActionRunner in viewModelScope, so
 * the work is cancelled when the view model is cleared.
 */
package app.flow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.common.base.JobCancellingViewModel;
import app.member.CurrencyCodeViewModel;
import app.member.GetMemberUseCase;
import app.member.RefreshMemberBalanceUseCase;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

public abstract class BankingOrderViewModel extends JobCancellingViewModel {
    public final CurrencyCodeViewModel currencyCodeUseCase;
    public final LiveData memberInfo;
    public final RefreshMemberBalanceUseCase balanceUseCase;
    /**
     * balanceLive and mutableBalance are the same object: a read-facing name and a writable name
     * for one LiveData.
     */
    public final MutableLiveData balanceLive;
    public final MutableLiveData mutableBalance;

    public BankingOrderViewModel(CurrencyCodeViewModel currencyCodeViewModel, GetMemberUseCase getMemberUseCase, RefreshMemberBalanceUseCase refreshMemberBalanceUseCase) {
        Intrinsics.checkNotNullParameter(currencyCodeViewModel, "getMemberCurrencyCodeUseCase");
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
        Intrinsics.checkNotNullParameter(refreshMemberBalanceUseCase, "getMemberBalanceUseCase");
        this.currencyCodeUseCase = currencyCodeViewModel;
        this.balanceUseCase = refreshMemberBalanceUseCase;
        this.mutableBalance = new MutableLiveData();
        this.balanceLive = this.mutableBalance;
        // A null member maps to 0.0, so the balance text shows zero instead of being skipped.
        this.memberInfo = Transformations.map(getMemberUseCase.getMemberState(), member -> member != null ? member.getAccountBalance() : 0.0);
    }

    public final void refreshBalance() {
        // Each call launches a new coroutine at once on the default start; the runner receives
        // this view model and does the actual work.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new ExclusiveActionRunner(this).run(continuation));
    }
}
