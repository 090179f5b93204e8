/*
 * Runs after a withdrawal cancellation response arrives: it refreshes the member balance through
 * the view model, then launches a refresh of the pending order. Every invoke builds a new instance
 * with the same view model via create and runs it at once.
 */
package app.withdrawal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.v9.app.data.services.model.response.withdrawal.CancelWithdrawalTransactionResponse;

public final class CancelWithdrawalTransactionHandler extends SuspendLambda implements Function2<Object, Object, Object> {

  public final WithdrawalOrderViewModel viewModel;

  public CancelWithdrawalTransactionHandler(WithdrawalOrderViewModel withdrawalOrderViewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = withdrawalOrderViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new CancelWithdrawalTransactionHandler(this.viewModel, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    CancelWithdrawalTransactionHandler handler = (CancelWithdrawalTransactionHandler) create((CancelWithdrawalTransactionResponse) obj, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    handler.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows the exception if a failed Result is passed in; invoke always passes Unit, so this
    // step falls through to the two refresh calls.
    kotlin.ResultKt.throwOnFailure(obj);
    this.viewModel.refreshBalance();
    PendingOrderRefreshKt.launchPendingOrderRefresh(this.viewModel);
    return Unit.INSTANCE;
  }
}
