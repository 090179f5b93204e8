/*
 * Passes one product event list request straight to fetchMatchList with unchanged arguments, so
 * the fetched matches end up in that view model's cache while the caller gets a plain success.
 */
package app.euro.viewmodel

import app.banking.usecase.PaymentOptionMapper

import com.v9.app.data.services.model.base.ApiResult

class ProductEventListLoader(private val getSportProductEventListUseCase: ProductEventListViewModel) :
    PaymentOptionMapper() {
    suspend fun loadProductEvents(
        tabId: Int, siteId: Int, tabType: Int?, page: Int, token: Int
    ): ApiResult<Unit> {
        // the fetch result is not passed on
        getSportProductEventListUseCase.fetchMatchList(
            tabId = tabId, siteId = siteId, tabType = tabType, page = page, token = token
        )
        return ApiResult.Success(Unit)
    }
}
