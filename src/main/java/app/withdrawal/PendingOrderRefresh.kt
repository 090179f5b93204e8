package app.withdrawal

/**
 * Fetches the member's pending withdrawal again (its state may have moved on while the cancel
 * countdown ran) and posts the result as the screen's order.
 */
suspend fun refreshPendingOrder(viewModel: WithdrawalOrderViewModel) {
    viewModel.orderResult.postValue(viewModel.pendingWithdrawalUseCase.requestMemberToken())
}
