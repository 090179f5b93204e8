package app.flow

class ExclusiveActionRunner(private val owner: BankingOrderViewModel) {
    suspend fun run() {
        // Skip when a run is already in progress
        if (owner.mutableBalance.value == true) {
            return
        }
        // Set before the call, so overlapping runs return early until the balance call finishes.
        owner.mutableBalance.value = true
        owner.balanceUseCase.refreshBalance(null)
        owner.mutableBalance.value = false
    }
}
