/*
 * Calls loginIMWithSso for the given account, which may be null, emitting Loading on refreshFlow2
 * before the call and the response after it.
 */
package app.lobby2

import com.v9.app.data.services.model.base.ApiResult

class LoadingResultFlow(private val viewModel: SportsViewModel, private val accountId: Int?) {
    suspend fun run() {
        viewModel.refreshFlow2.emit(ApiResult.Loading<Any?>())
        val response = viewModel.navigateToIMSBKNativeInfoUseCase.loginIMWithSso(accountId)
        viewModel.refreshFlow2.emit(response)
    }
}
