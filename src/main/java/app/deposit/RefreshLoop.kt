/*
 * Reports Loading to the owner, then the fetched deposit info, always in that order.
 */
package app.deposit

import com.v9.app.data.services.model.base.ApiResult

class RefreshLoop(private val owner: DepositPageViewModel) {
    suspend fun run() {
        owner.handleResult(ApiResult.Loading<Any?>())
        owner.handleResult(owner.depositMethodListUseCase.fetchDepositInfo() as ApiResult<*>)
    }
}
