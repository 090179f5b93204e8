/*
 * Holds the banking summary screen's state and starts its loads. A trigger LiveData is
 * switch-mapped through MappingFunction and then mapped through SuccessPropagator with
 * reloadTrigger to give reloadResult. A shared flow fed by collectors such as
 * AvailableDateCollector is exposed as stateLiveData. loadSummary cancels the previous job before
 * launching exportBankingStatement in the view-model scope.
 */
package statement;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.Job;

import com.v9.app.domain.type.BankingTransactionType;

import java.util.Date;

import app.statement.StatementViewModel;
import app.common.base.JobCancellingViewModel;
import app.common.base.SuccessPropagator;
import app.cashout.StatementFlowViewModel;
import kotlin.Pair;
import androidx.lifecycle.Transformations;
import app.cdn2.MappingFunction;
import kotlin.jvm.internal.Intrinsics;
import app.withdrawal2.CancelWithdrawalUseCase;

/** 銀行交易摘要 VM */
public final class BankingSummaryViewModel extends JobCancellingViewModel
{
  public final StatementViewModel getBankingSummaryUseCase;
  public final CancelWithdrawalUseCase cancelWithdrawalUseCase;
  public final kotlinx.coroutines.flow.MutableSharedFlow refreshFlow;
  /**
   * summaryTrigger and summaryState hold the same MutableLiveData instance, so a value set through
   * either one drives the switchMap below.
   */
  public final MutableLiveData summaryTrigger;
  public final MutableLiveData summaryState;
  /**
   * dateRange and dateRangeState are one instance whose initial Pair holds two Dates created
   * during construction, so start and end begin at the same moment.
   */
  public final MutableLiveData dateRange;
  public final MutableLiveData dateRangeState;
  public final MutableLiveData reloadTrigger;
  public final LiveData reloadResult;
  /**
   * Null until the first loadSummary call; afterwards it holds the most recently launched job.
   */
  public Job loadJob;
  /**
   * With no replay and no buffer, values emitted while nothing collects are lost, and emit
   * suspends until current subscribers receive the value.
   */
  public final kotlinx.coroutines.flow.MutableSharedFlow stateFlow;
  public final androidx.lifecycle.LiveData stateLiveData;
  /**
   * The constructor never sets it, so it stays null until assigned from outside.
   */
  public BankingTransactionType transactionType;
  public final StatementFlowViewModel getStatementAvailableDateUseCase;

  public BankingSummaryViewModel(StatementViewModel getBankingSummaryUseCase,
          CancelWithdrawalUseCase cancelWithdrawalUseCase,
          StatementFlowViewModel getStatementAvailableDateUseCase) {
    Intrinsics.checkNotNullParameter(getBankingSummaryUseCase, "getBankingSummaryUseCase");
    Intrinsics.checkNotNullParameter(cancelWithdrawalUseCase, "cancelWithdrawalUseCase");
    Intrinsics.checkNotNullParameter(getStatementAvailableDateUseCase, "getStatementAvailableDateUseCase");
    this.getBankingSummaryUseCase = getBankingSummaryUseCase;
    this.cancelWithdrawalUseCase = cancelWithdrawalUseCase;
    this.getStatementAvailableDateUseCase = getStatementAvailableDateUseCase;
    this.refreshFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    MutableLiveData summaryTrigger = new MutableLiveData();
    MutableLiveData stateLiveData = summaryTrigger;
    this.summaryTrigger = summaryTrigger;
    this.summaryState = stateLiveData;
    Date selectedStartDate = new Date();
    Date selectedEndDate = new Date();
    Pair dateRange = new Pair(selectedStartDate, selectedEndDate);
    MutableLiveData stateLiveData1 = new  MutableLiveData(dateRange);
    this.dateRange = stateLiveData1;
    this.dateRangeState = stateLiveData1;
    this.reloadTrigger = new MutableLiveData();
    // summaryState must be assigned before this line and reloadTrigger before the next, because
    // both are read here; switchMap only runs the function while reloadResult has an active
    // observer.
    LiveData summaryResult = Transformations.switchMap(summaryState, new MappingFunction(17, this));
    this.reloadResult = Transformations.map(summaryResult, new SuccessPropagator(new MutableLiveData[]{this.reloadTrigger}));
    this.stateFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    androidx.lifecycle.LiveData stateLiveData2 = androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.stateFlow);
    this.stateLiveData = stateLiveData2;
  }

  public final void loadSummary() {
    Job job = this.loadJob;
    if (job != null) {
      // An earlier load is asked to stop before the replacement starts, so only the newest job is
      // tracked.
      job.cancel(null);
    }

    this.loadJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ExportBankingStatementCoroutineKt.exportBankingStatement(this, (kotlin.coroutines.Continuation) continuation));
  }

}
