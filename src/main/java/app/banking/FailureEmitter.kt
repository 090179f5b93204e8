/*
 * Emits a general-error failure, with no extra data, on the banking result flow.
 */
package app.banking

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError

internal suspend fun BankingViewModel.emitFailure() {
    resultFlow.emit(ApiResult.Failure(ResponseError.GeneralError(), null))
}
