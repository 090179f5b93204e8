/*
 * Forwards each available-date response from a flow into BankingSummaryViewModel.stateFlow as a
 * successful ApiResult.
 */
package statement;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.response.statement.GetStatementAvailableDateResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class AvailableDateCollector implements FlowCollector {
    public final BankingSummaryViewModel viewModel;

    public AvailableDateCollector(BankingSummaryViewModel bankingSummaryViewModel) {
        this.viewModel = bankingSummaryViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        BankingSummaryViewModel bankingSummaryViewModel = this.viewModel;
        // The cast means only GetStatementAvailableDateResponse values may arrive here; anything
        // else throws ClassCastException.
        Object obj = bankingSummaryViewModel.stateFlow.emit(new ApiResult.Success<>((GetStatementAvailableDateResponse) value, "", ""), $completion);
        // A suspended emit returns the suspension marker so the caller resumes later; an emit that
        // finished at once reports Unit.
        if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) obj = Unit.INSTANCE;

        return obj;
    }
}
