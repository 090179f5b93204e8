/*
 * View model for a cash-out statement screen. It keeps the use cases it is given, a product-type
 * input whose changes drive a switch-mapped statement stream, and a job handle for loading
 * statements. reloadBetStatements cancels the running load before launching the next, so
 * loadingJob always refers to the newest load. The imOnly flag is read by the code that switches
 * product types.
 */
package statement;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.Job;

import app.cashout.CashOutStateUpdater;
import app.cashout.StatementInteractor;
import app.cashout.WagerSoldChecker;
import app.cdn2.MappingFunction;
import app.continuation.CashOutApi;
import app.language.LocaleDetector;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Transformations;
import app.lottery.statement.BetStatementDetailUseCase;
import app.member.GetSsoTokenUseCase;


import kotlin.jvm.internal.Intrinsics;

public final class CashOutViewModel extends ProductSelectionViewModel {
    public final StatementInteractor getBetStatementByProductUseCase;
    public final BetStatementDetailUseCase getBetStatementDetailUseCase;
    public final CashOutApi imCashOutUseCase;
    public final GetSsoTokenUseCase getSSOTokenUseCase;
    public final LocaleDetector getLanguageUseCase;
    public final CashOutStateUpdater updateCashOutStateUseCase;
    public final WagerSoldChecker isIMCashoutSuccessUseCase;
    /**
     * Fixed at 10000 by the constructor.
     */
    public final long timeoutMillis;
    public final MutableLiveData loadingState;
    public final MutableLiveData productTypeInput;
    public final MutableLiveData cashOutResultData;
    /**
     * The same object as cashOutResultData under a second name; a value set on one is seen by
     * observers of the other.
     */
    public final MutableLiveData cashOutResult;
    /**
     * Recomputed through Transformations.switchMap whenever productTypeInput gets a value while
     * this stream is observed; the mapping function built with this view model decides the source.
     */
    public final LiveData betStatementsLive;
    /**
     * Handle of the latest statement load; it is replaced on every reload and cancelled before the
     * next load starts.
     */
    public Job loadingJob;
    public boolean imOnly;
    /**
     * Cleared at the start of each reload.
     */
    public boolean needsReload;

    public CashOutViewModel(StatementInteractor getBetStatementByProductUseCase,
                            BetStatementDetailUseCase getBetStatementDetailUseCase,
                            CashOutApi imCashOutUseCase,
                            GetSsoTokenUseCase getSSOTokenUseCase,
                            LocaleDetector getLanguageUseCase,
                            CashOutStateUpdater updateCashOutStateUseCase,
                            WagerSoldChecker isIMCashoutSuccessUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getBetStatementByProductUseCase, "getBetStatementByProductUseCase");
        Intrinsics.checkNotNullParameter(getBetStatementDetailUseCase, "getBetStatementDetailUseCase");
        Intrinsics.checkNotNullParameter(imCashOutUseCase, "imCashOutUseCase");
        Intrinsics.checkNotNullParameter(getSSOTokenUseCase, "getSSOTokenUseCase");
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(updateCashOutStateUseCase, "updateCashOutStateUseCase");
        Intrinsics.checkNotNullParameter(isIMCashoutSuccessUseCase, "isIMCashoutSuccessUseCase");
        this.getBetStatementByProductUseCase = getBetStatementByProductUseCase;
        this.getBetStatementDetailUseCase = getBetStatementDetailUseCase;
        this.imCashOutUseCase = imCashOutUseCase;
        this.getSSOTokenUseCase = getSSOTokenUseCase;
        this.getLanguageUseCase = getLanguageUseCase;
        this.updateCashOutStateUseCase = updateCashOutStateUseCase;
        this.isIMCashoutSuccessUseCase = isIMCashoutSuccessUseCase;
        this.timeoutMillis = 10000L;
        this.loadingState = new MutableLiveData();
        this.productTypeInput = new MutableLiveData();
        this.cashOutResultData = new MutableLiveData();
        this.cashOutResult = this.cashOutResultData;
        this.betStatementsLive = Transformations.switchMap(this.productTypeInput, new MappingFunction(19, this));
    }

    /**
     * Cancels the running statement load, if any, and starts a new one.
     */
    public final void reloadBetStatements() {
        Job job = this.loadingJob;
        if (job != null) {
            // Passing null cancels without a specific cause; coroutine cancellation takes effect
            // at the old job's next suspension point.
            job.cancel(null);
        }
        this.needsReload = false;
        // The coroutine runs in the view model scope, so it is cancelled when the view model is
        // cleared; its body runs the product list loader for this view model.
        this.loadingJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ProductListLoader(this).load((kotlin.coroutines.Continuation) continuation));
    }
}
