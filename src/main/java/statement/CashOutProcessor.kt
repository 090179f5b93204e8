/*
 * Moves one cash-out request from Pending through Processing to Success, sharing progress with the
 * view model through needsReload and cashOutResultData. It marks the request Processing and
 * submits the buy-back; on failure it restores Pending and posts an error. On success it polls
 * until needsReload is false, and ProductListLoader reads the same flag to pause its reloads.
 */
package statement

import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.domain.type.CashOutStateType
import kotlinx.coroutines.delay

class CashOutProcessor(
    private val requestId: String?,
    private val accountId: String?,
    private val amount: Double?,
    private val state: CashOutStateType?,
    private val viewModel: CashOutViewModel
) {

    suspend fun process() {
        // Any missing argument, or a state other than Pending, ends the call with no side effects.
        val rId = requestId ?: return
        val aId = accountId ?: return
        val amt = amount ?: return
        val currentState = state ?: return
        if (currentState != CashOutStateType.Pending) return

        viewModel.needsReload = true
        viewModel.updateCashOutStateUseCase.updateCashOutState(
            rId, aId, CashOutStateType.Processing)

        viewModel.cashOutResultData.setLoading()
        val loadResult = viewModel.imCashOutUseCase.submitBuyBack(
            rId, aId, amt, viewModel.getSSOTokenUseCase.getSsoToken(),
            viewModel.getLanguageUseCase.detectLanguage().languageCode
        )

        // Status 1 means the submission was accepted; any other value clears the flag, posts the
        // message as a GeneralError and reverts the state to Pending.
        if (loadResult.status != 1) {
            viewModel.needsReload = false
            viewModel.cashOutResultData.postValue(
                ApiResult.Failure<Any>(
                    ResponseError.GeneralError(loadResult.message))
            )
            viewModel.updateCashOutStateUseCase.updateCashOutState(
                rId, aId, CashOutStateType.Pending)
            return
        }

        if (!viewModel.needsReload) {
            viewModel.cashOutResultData.postValue(ApiResult.Success<Any>())
            return
        }

        // Poll the cash-out status until processing is no longer flagged
        var success = viewModel.isIMCashoutSuccessUseCase.isWagerNotSold(rId)
        do {
            if (success) {
                viewModel.updateCashOutStateUseCase.updateCashOutState(
                    rId, aId, CashOutStateType.Success)
                delay(2000)
                viewModel.reloadBetStatements()
            } else {
                delay(1000)
            }
            // Nothing in this loop clears needsReload, so the loop ends only when other code does.
            if (!viewModel.needsReload) break
            success = viewModel.isIMCashoutSuccessUseCase.isWagerNotSold(rId)
        } while (true)

        viewModel.cashOutResultData.postValue(ApiResult.Success<Any>())
    }
}
