package app.jalroto;

import androidx.lifecycle.k_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import app.banking2.StatementViewModel;
import app.cashout.StatementFlowViewModel;
import app.common.base.JobCancellingViewModel;
import app.helpers.BetOptionHelper;
import kotlin.Pair;
import androidx.lifecycle.Transformations;
import app.member.CurrencyCodeViewModel;
import app.statement2.AccountStatementUseCase;
import app.statement2.BetStatementUseCase;
import app.statement2.SellableWagerCounter;
import app.ui.support.CollectionsUtil;
import app.ui.support.RuntimeHelpers;
import app.withdrawal2.CancelWithdrawalUseCase;

import java.util.Date;

import kotlinx.coroutines.flow.s_2;
import kotlinx.coroutines.s1_2;

/**
 * Holds the statement summary state. Account and bet summaries both follow selectedDateRange, so
 * one range change updates both.
 */
public final class JalroToViewModel extends JobCancellingViewModel {
    public final AccountStatementUseCase accountJalroToUseCase;
    public final BetStatementUseCase betJalroToUseCase;
    public final SellableWagerCounter imCashoutCountUseCase;
    public final CancelWithdrawalUseCase cancelWithdrawalUseCase;
    public final CurrencyCodeViewModel memberCurrencyCodeUseCase;
    public final StatementFlowViewModel statementAvailableDateUseCase;
    /**
     * Starts true and is passed to reload on each date change.
     */
    public boolean needsRefresh;
    public final r0_2 mutableDateRange;
    public final r0_2 dateRange;
    public final r0_2 currencyCode;
    public final s_2 refreshEvents;
    public final r0_2 mutableSelectedDateRange;
    public final r0_2 selectedDateRange;
    public final p0_2 accountStatementSummaries;
    public final p0_2 betStatementSummaries;
    public final s_2 eventFlow;
    public final k_2 events;

    public JalroToViewModel(AccountStatementUseCase getAccountJalroToUseCase, BetStatementUseCase getBetJalroToUseCase, SellableWagerCounter getIMCashoutCountUseCase, CancelWithdrawalUseCase cancelWithdrawalUseCase, CurrencyCodeViewModel getMemberCurrencyCodeUseCase, StatementFlowViewModel getStatementAvailableDateUseCase) {
        RuntimeHelpers.checkParam(getAccountJalroToUseCase, "getAccountJalroToUseCase");
        RuntimeHelpers.checkParam(getBetJalroToUseCase, "getBetJalroToUseCase");
        RuntimeHelpers.checkParam(getIMCashoutCountUseCase, "getIMCashoutCountUseCase");
        RuntimeHelpers.checkParam(cancelWithdrawalUseCase, "cancelWithdrawalUseCase");
        RuntimeHelpers.checkParam(getMemberCurrencyCodeUseCase, "getMemberCurrencyCodeUseCase");
        RuntimeHelpers.checkParam(getStatementAvailableDateUseCase, "getStatementAvailableDateUseCase");
        this.accountJalroToUseCase = getAccountJalroToUseCase;
        this.betJalroToUseCase = getBetJalroToUseCase;
        this.imCashoutCountUseCase = getIMCashoutCountUseCase;
        this.cancelWithdrawalUseCase = cancelWithdrawalUseCase;
        this.memberCurrencyCodeUseCase = getMemberCurrencyCodeUseCase;
        this.statementAvailableDateUseCase = getStatementAvailableDateUseCase;
        this.needsRefresh = true;
        this.mutableDateRange = new r0_2();
        this.dateRange = this.mutableDateRange;
        this.currencyCode = ((StatementViewModel) getIMCashoutCountUseCase.imCashoutCountUseCase).depositSummaries;
        this.refreshEvents = com.bumptech.glide.e_2.g(0, null, 7);
        // The default range runs from the offset date from offsetDate(3, now) up to now.
        Date startDate = CollectionsUtil.offsetDate(3, new Date());
        Date endDate = new Date();
        Pair range = new Pair(startDate, endDate);
        this.mutableSelectedDateRange = new r0_2(range);
        this.selectedDateRange = this.mutableSelectedDateRange;
        // switchMap drops the source for the previous range, so only summaries for the current
        // range are emitted.
        this.accountStatementSummaries = Transformations.switchMap(this.selectedDateRange, new DateRangeMapper(this, 0));
        this.betStatementSummaries = Transformations.switchMap(this.selectedDateRange, new DateRangeMapper(this, 1));
        this.eventFlow = com.bumptech.glide.e_2.g(0, null, 7);
        this.events = com.bumptech.glide.d_2.c(this.eventFlow);
    }

    /**
     * Launches the date-range sync in the view model's scope and returns its job, which callers
     * can cancel.
     */
    public final s1_2 reload(boolean forceRefresh) {
        return com.bumptech.glide.e_2.I(BetOptionHelper.scopeOf(this), null, new StatementDateRangeSync(this, forceRefresh, null), 3);
    }
}
