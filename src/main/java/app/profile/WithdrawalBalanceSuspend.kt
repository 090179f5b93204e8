package app.profile

/**
 * Fetches the withdrawal balance.
 */
internal suspend fun ProfileViewModel.loadWithdrawalBalance() =
    getWithdrawalBalanceUseCase()
