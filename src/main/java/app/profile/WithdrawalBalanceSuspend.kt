package app.profile

/**
 * Fetches the withdrawal balance.
 */
suspend fun ProfileViewModel.loadWithdrawalBalance() =
    getWithdrawalBalanceUseCase.getMemberToken()
