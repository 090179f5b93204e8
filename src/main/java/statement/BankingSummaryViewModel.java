package statement;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import com.v9.app.domain.type.BankingTransactionType;

import java.util.Date;

import app.statement.StatementViewModel;
import app.common.base.JobCancellingViewModel;
import app.common.base.SuccessPropagator;
import app.cashout.StatementFlowViewModel;
import helpers.BetOptionHelper;
import kotlin.Pair;
import kotlinx.coroutines.j1_2;
import kotlinx.coroutines.s1_2;
import livedata.LiveDataExtensions;
import app.cdn2.MappingFunction;
import app.ui.support.Intrinsics;
import app.withdrawal2.CancelWithdrawalUseCase;

/** 銀行交易摘要 VM */
public final class BankingSummaryViewModel extends JobCancellingViewModel
{
  public final StatementViewModel getBankingSummaryUseCase;
  public final CancelWithdrawalUseCase cancelWithdrawalUseCase;
  public final kotlinx.coroutines.flow.s_2 refreshFlow;
  public final r0_2 summaryTrigger;
  public final r0_2 summaryState;
  public final r0_2 dateRange;
  public final r0_2 dateRangeState;
  public final r0_2 reloadTrigger;
  public final p0_2 reloadResult;
  public s1_2 loadJob;
  public final kotlinx.coroutines.flow.s_2 stateFlow;
  public final androidx.lifecycle.k_2 stateLiveData;
  public BankingTransactionType transactionType;
  public final StatementFlowViewModel getStatementAvailableDateUseCase;

  public BankingSummaryViewModel(StatementViewModel getBankingSummaryUseCase,
          CancelWithdrawalUseCase cancelWithdrawalUseCase,
          StatementFlowViewModel getStatementAvailableDateUseCase) {
    Intrinsics.i(getBankingSummaryUseCase, "getBankingSummaryUseCase");
    Intrinsics.i(cancelWithdrawalUseCase, "cancelWithdrawalUseCase");
    Intrinsics.i(getStatementAvailableDateUseCase, "getStatementAvailableDateUseCase");
    this.getBankingSummaryUseCase = getBankingSummaryUseCase;
    this.cancelWithdrawalUseCase = cancelWithdrawalUseCase;
    this.getStatementAvailableDateUseCase = getStatementAvailableDateUseCase;
    this.refreshFlow = com.bumptech.glide.e_2.g(0, null, 7);
    r0_2 summaryTrigger = new r0_2();
    r0_2 stateLiveData = summaryTrigger;
    this.summaryTrigger = summaryTrigger;
    // summaryState is the same object as summaryTrigger, so posting to either updates both.
    this.summaryState = stateLiveData;
    Date selectedStartDate = new Date();
    Date selectedEndDate = new Date();
    // Both dates start as the current time, giving an empty range until a range is set.
    Pair dateRange = new Pair(selectedStartDate, selectedEndDate);
    r0_2 stateLiveData1 = new  r0_2(dateRange);
    this.dateRange = stateLiveData1;
    this.dateRangeState = stateLiveData1;
    this.reloadTrigger = new r0_2();
    // The summary result is recomputed whenever summaryState changes, mapped through the view
    // model.
    p0_2 summaryResult = LiveDataExtensions.transform(summaryState, new MappingFunction(17, this));
    // The reload trigger is combined with the summary result, so a reload can re-emit the current
    // result.
    this.reloadResult = LiveDataExtensions.combineWith(summaryResult, new SuccessPropagator(new r0_2[]{this.reloadTrigger}));
    this.stateFlow = com.bumptech.glide.e_2.g(0, null, 7);
    // The live data mirrors stateFlow, so every emit to stateFlow reaches observers.
    androidx.lifecycle.k_2 stateLiveData2 = com.bumptech.glide.d_2.c(this.stateFlow);
    this.stateLiveData = stateLiveData2;
  }

  /**
   * Cancels any running load before starting another, so at most one load job is active and older
   * results cannot arrive after newer ones.
   */
  public final void loadSummary() {
    j1_2 job = this.loadJob;
    if (job != null) {
      job.c(null);
    }

    this.loadJob = com.bumptech.glide.e_2.I(BetOptionHelper.scopeOf(this), null, new ExportBankingStatementCoroutine(this, null), 3);
  }

}
