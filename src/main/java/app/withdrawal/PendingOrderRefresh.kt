package app.withdrawal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fetches the member's pending withdrawal again (its state may have moved on while the cancel
 * countdown ran) and posts the result as the screen's order.
 */
suspend fun refreshPendingOrder(viewModel: WithdrawalOrderViewModel) {
    viewModel.orderResult.postValue(viewModel.pendingWithdrawalUseCase.requestMemberToken())
}

/** Starts [refreshPendingOrder] in the view model's scope, for callers that don't suspend. */
fun launchPendingOrderRefresh(viewModel: WithdrawalOrderViewModel) {
    viewModel.viewModelScope.launch { refreshPendingOrder(viewModel) }
}
