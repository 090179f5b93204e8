package statement;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import com.v9.app.domain.type.ProductType;

import java.util.Date;

import app.common.base.SuccessPropagator;
import app.cashout.StatementFlowViewModel;
import app.cashout.StatementInteractor;
import helpers.BetOptionHelper;
import kotlin.Pair;
import kotlinx.coroutines.j1_2;
import kotlinx.coroutines.s1_2;
import livedata.LiveDataExtensions;
import app.lottery.statement.BetStatementDetailUseCase;
import app.cdn2.MappingFunction;
import app.ui.support.Intrinsics;

/** 投注紀錄 VM */
public final class BetStatementViewModel extends ProductSelectionViewModel {
    /** 投注紀錄 */
    public final StatementInteractor getBetStatementByProductUseCase;
    /** 投注紀錄 - 詳細 */
    public final BetStatementDetailUseCase getBetStatementDetailUseCase;
    public final StatementFlowViewModel getStatementAvailableDateUseCase;
    public final r0_2 dateRangeInput;
    public final r0_2 dateRange;
    public final p0_2 statementResult;

    public BetStatementViewModel(
            StatementInteractor getBetStatementByProductUseCase,
            BetStatementDetailUseCase getBetStatementDetailUseCase,
            StatementFlowViewModel getStatementAvailableDateUseCase) {
        super();
        Intrinsics.i(getBetStatementByProductUseCase, "getBetStatementByProductUseCase");
        Intrinsics.i(getBetStatementDetailUseCase, "getBetStatementDetailUseCase");
        Intrinsics.i(
                getStatementAvailableDateUseCase, "getStatementAvailableDateUseCase");

        this.getBetStatementByProductUseCase = getBetStatementByProductUseCase;
        this.getBetStatementDetailUseCase = getBetStatementDetailUseCase;
        this.getStatementAvailableDateUseCase = getStatementAvailableDateUseCase;

        Date selectedStartDate = new Date();
        Date selectedEndDate = new Date();
        // Both dates default to the current time until the user picks a range.
        Pair dateRange = new Pair(selectedStartDate, selectedEndDate);
        this.dateRangeInput = new r0_2(dateRange);
        // dateRange is the same live data as dateRangeInput, so they are two views of one value.
        this.dateRange = this.dateRangeInput;
        // Statement results follow the interactor's query key and are re-emitted whenever the
        // product filter changes.
        p0_2 result = LiveDataExtensions.combineWith(
                LiveDataExtensions.transform(
                        this.getBetStatementByProductUseCase.queryKeyLiveData,
                        new MappingFunction(6, this.getBetStatementByProductUseCase)),
                new SuccessPropagator(new r0_2[] {this.productFilterState}));
        this.statementResult = result;
        // stateFlow is assigned in the constructor even though it is declared below it; the live
        // data mirrors it.
        this.stateFlow = com.bumptech.glide.e_2.g(0, null, 7);
        this.stateLiveData = com.bumptech.glide.d_2.c(this.stateFlow);
    }

    public ProductType productType;
    public s1_2 loadJob;
    public final kotlinx.coroutines.flow.s_2 stateFlow;
    public final androidx.lifecycle.k_2 stateLiveData;

    /**
     * The previous load is cancelled first, so only the newest statement request can deliver
     * results.
     */
    public final void loadStatement() {
        j1_2 loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.c(null);
        }

        this.loadJob = com.bumptech.glide.e_2.I(
                BetOptionHelper.scopeOf(this), null, new SubmitProductStatementCoroutine(this, null), 3);
    }
}
