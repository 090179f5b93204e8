/*
 * Holds the bet statement screen's state on top of ProductSelectionViewModel. The use case's
 * queryKeyLiveData is switch-mapped through MappingFunction and then mapped through
 * SuccessPropagator with the inherited productFilterState to give statementResult. stateFlow, fed
 * by BetStatementDateCollector, is exposed as stateLiveData. loadStatement cancels the previous
 * job and launches submitProductStatement in the view-model scope.
 */
package statement;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.Job;

import com.v9.app.domain.type.ProductType;

import java.util.Date;

import app.common.base.SuccessPropagator;
import app.cashout.StatementFlowViewModel;
import app.cashout.StatementInteractor;
import kotlin.Pair;
import androidx.lifecycle.Transformations;
import app.lottery.statement.BetStatementDetailUseCase;
import app.cdn2.MappingFunction;
import kotlin.jvm.internal.Intrinsics;

/** 投注紀錄 VM */
public final class BetStatementViewModel extends ProductSelectionViewModel {
    /** 投注紀錄 */
    public final StatementInteractor getBetStatementByProductUseCase;
    /** 投注紀錄 - 詳細 */
    public final BetStatementDetailUseCase getBetStatementDetailUseCase;
    public final StatementFlowViewModel getStatementAvailableDateUseCase;
    public final MutableLiveData dateRangeInput;
    public final MutableLiveData dateRange;
    public final LiveData statementResult;

    public BetStatementViewModel(
            StatementInteractor getBetStatementByProductUseCase,
            BetStatementDetailUseCase getBetStatementDetailUseCase,
            StatementFlowViewModel getStatementAvailableDateUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getBetStatementByProductUseCase, "getBetStatementByProductUseCase");
        Intrinsics.checkNotNullParameter(getBetStatementDetailUseCase, "getBetStatementDetailUseCase");
        Intrinsics.checkNotNullParameter(
                getStatementAvailableDateUseCase, "getStatementAvailableDateUseCase");

        this.getBetStatementByProductUseCase = getBetStatementByProductUseCase;
        this.getBetStatementDetailUseCase = getBetStatementDetailUseCase;
        this.getStatementAvailableDateUseCase = getStatementAvailableDateUseCase;

        Date selectedStartDate = new Date();
        Date selectedEndDate = new Date();
        Pair dateRange = new Pair(selectedStartDate, selectedEndDate);
        // dateRangeInput and dateRange are one instance holding a Pair of two Dates created here,
        // so both ends start at construction time.
        this.dateRangeInput = new MutableLiveData(dateRange);
        this.dateRange = this.dateRangeInput;
        // productFilterState is inherited and is read into the array at this point; nothing is
        // queried until statementResult gets an active observer, because switchMap and map stay
        // idle without one.
        LiveData result = Transformations.map(
                Transformations.switchMap(
                        this.getBetStatementByProductUseCase.queryKeyLiveData,
                        new MappingFunction(6, this.getBetStatementByProductUseCase)),
                new SuccessPropagator(new MutableLiveData[] {this.productFilterState}));
        this.statementResult = result;
        // Although the field is declared below the constructor, it is assigned here, before
        // asLiveData reads it on the next line; with no replay or buffer, values emitted while
        // nothing collects are lost.
        this.stateFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.stateLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.stateFlow);
    }

    /**
     * The constructor sets neither productType nor loadJob, so both start null; loadJob then
     * tracks the latest launch.
     */
    public ProductType productType;
    public Job loadJob;
    public final kotlinx.coroutines.flow.MutableSharedFlow stateFlow;
    public final androidx.lifecycle.LiveData stateLiveData;

    public final void loadStatement() {
        Job loadJob = this.loadJob;
        if (loadJob != null) {
            // The earlier load is asked to stop before the new one starts, so only the newest job
            // is kept.
            loadJob.cancel(null);
        }

        this.loadJob = kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SubmitProductStatementCoroutineKt.submitProductStatement(this, (kotlin.coroutines.Continuation) continuation));
    }
}
