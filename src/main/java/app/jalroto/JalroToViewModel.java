/*
 * Holds the statement screen's state. A selected date range defaults to a window ending now, and
 * switchMap derives the account and bet summaries from it, so each pair posted to
 * mutableSelectedDateRange swaps both summary sources. The class also exposes shared flows for
 * refresh and other events, with the event flow converted to distinct LiveData. reload launches a
 * StatementDateRangeSync in viewModelScope.
 */
package app.jalroto;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.banking2.StatementViewModel;
import app.cashout.StatementFlowViewModel;
import app.common.base.JobCancellingViewModel;
import kotlin.Pair;
import androidx.lifecycle.Transformations;
import app.member.CurrencyCodeViewModel;
import app.statement2.AccountStatementUseCase;
import app.statement2.BetStatementUseCase;
import app.statement2.SellableWagerCounter;
import app.jalroto.StatementDates;
import kotlin.jvm.internal.Intrinsics;
import app.withdrawal2.CancelWithdrawalUseCase;

import java.util.Date;


public final class JalroToViewModel extends JobCancellingViewModel {
    public final AccountStatementUseCase accountJalroToUseCase;
    public final BetStatementUseCase betJalroToUseCase;
    public final SellableWagerCounter imCashoutCountUseCase;
    public final CancelWithdrawalUseCase cancelWithdrawalUseCase;
    public final CurrencyCodeViewModel memberCurrencyCodeUseCase;
    public final StatementFlowViewModel statementAvailableDateUseCase;
    /**
     * Starts true and is read by DateRangeRefresh as the forceRefresh argument to reload.
     */
    public boolean needsRefresh;
    public final MutableLiveData mutableDateRange;
    /**
     * Same object as mutableDateRange, exposed under a second name.
     */
    public final MutableLiveData dateRange;
    public final MutableLiveData currencyCode;
    public final MutableSharedFlow refreshEvents;
    public final MutableLiveData mutableSelectedDateRange;
    public final MutableLiveData selectedDateRange;
    public final LiveData accountStatementSummaries;
    public final LiveData betStatementSummaries;
    public final MutableSharedFlow eventFlow;
    public final LiveData events;

    public JalroToViewModel(AccountStatementUseCase getAccountJalroToUseCase, BetStatementUseCase getBetJalroToUseCase, SellableWagerCounter getIMCashoutCountUseCase, CancelWithdrawalUseCase cancelWithdrawalUseCase, CurrencyCodeViewModel getMemberCurrencyCodeUseCase, StatementFlowViewModel getStatementAvailableDateUseCase) {
        Intrinsics.checkNotNullParameter(getAccountJalroToUseCase, "getAccountJalroToUseCase");
        Intrinsics.checkNotNullParameter(getBetJalroToUseCase, "getBetJalroToUseCase");
        Intrinsics.checkNotNullParameter(getIMCashoutCountUseCase, "getIMCashoutCountUseCase");
        Intrinsics.checkNotNullParameter(cancelWithdrawalUseCase, "cancelWithdrawalUseCase");
        Intrinsics.checkNotNullParameter(getMemberCurrencyCodeUseCase, "getMemberCurrencyCodeUseCase");
        Intrinsics.checkNotNullParameter(getStatementAvailableDateUseCase, "getStatementAvailableDateUseCase");
        this.accountJalroToUseCase = getAccountJalroToUseCase;
        this.betJalroToUseCase = getBetJalroToUseCase;
        this.imCashoutCountUseCase = getIMCashoutCountUseCase;
        this.cancelWithdrawalUseCase = cancelWithdrawalUseCase;
        this.memberCurrencyCodeUseCase = getMemberCurrencyCodeUseCase;
        this.statementAvailableDateUseCase = getStatementAvailableDateUseCase;
        this.needsRefresh = true;
        this.mutableDateRange = new MutableLiveData();
        this.dateRange = this.mutableDateRange;
        // Taken from the depositSummaries LiveData of the cash-out counter's repository, which is
        // cast to StatementViewModel.
        this.currencyCode = ((StatementViewModel) getIMCashoutCountUseCase.getStatementRepository()).depositSummaries;
        // No replay and no buffer, so an emitter suspends until every active collector has
        // received the value.
        this.refreshEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // The start comes from StatementDates.daysBefore(3, now). The end is a separate new Date,
        // so the two "now" values may differ by a few milliseconds.
        Date startDate = StatementDates.daysBefore(3, new Date());
        Date endDate = new Date();
        Pair range = new Pair(startDate, endDate);
        this.mutableSelectedDateRange = new MutableLiveData(range);
        this.selectedDateRange = this.mutableSelectedDateRange;
        // Each new pair makes DateRangeMapper return a fresh LiveData, and the previous source
        // stops being observed.
        this.accountStatementSummaries = Transformations.switchMap(this.selectedDateRange, new DateRangeMapper(this, 0));
        this.betStatementSummaries = Transformations.switchMap(this.selectedDateRange, new DateRangeMapper(this, 1));
        this.eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // asLiveData collects only while the LiveData is observed, and distinctUntilChanged drops
        // consecutive equal events.
        this.events = androidx.lifecycle.Transformations.distinctUntilChanged(androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.eventFlow));
    }

    /**
     * Returns the launched Job so callers can cancel or join it.
     */
    public final Job reload(boolean forceRefresh) {
        return kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new StatementDateRangeSync(this, forceRefresh).sync(continuation));
    }
}
