/*
 * Pushes each available-date response from a flow into BetStatementViewModel.stateFlow, wrapped as
 * a successful ApiResult.
 */
package statement;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.response.statement.GetStatementAvailableDateResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class BetStatementDateCollector implements FlowCollector {
    public final BetStatementViewModel viewModel;

    public BetStatementDateCollector(BetStatementViewModel betStatementViewModel) {
        this.viewModel = betStatementViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        BetStatementViewModel betStatementViewModel = this.viewModel;
        // The value is cast to GetStatementAvailableDateResponse, so any other type throws
        // ClassCastException here.
        Object obj = betStatementViewModel.stateFlow.emit(new ApiResult.Success<>((GetStatementAvailableDateResponse) value, "", ""), $completion);
        // If emit suspended, its marker is passed back so the caller resumes later; otherwise Unit
        // reports completion.
        if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) obj = Unit.INSTANCE;

        return obj;
    }
}
