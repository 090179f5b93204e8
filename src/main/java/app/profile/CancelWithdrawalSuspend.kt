package app.profile

import com.v9.app.data.services.model.base.ApiResult

/**
 * Emits loading, cancels the withdrawal, reloads the statement summaries and emits the cancel result.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline suspend fun ProfileViewModel.cancelWithdrawal(withdrawalId: String) {
    resultFlow.emit(ApiResult.Loading<Any>())
    val result = cancelWithdrawalUseCase.cancelWithdrawal(withdrawalId)
    // Summaries are reloaded before the result is emitted, so collectors reacting to the result
    // see the refreshed data; the reload runs whether the cancel succeeded or not.
    loadStatementSummaries()
    resultFlow.emit(result)
}
