package app.profile

/**
 * Fetches the withdrawal balance.
 */
private suspend fun ProfileViewModel.loadWithdrawalBalance() =
    getWithdrawalBalanceUseCase()
