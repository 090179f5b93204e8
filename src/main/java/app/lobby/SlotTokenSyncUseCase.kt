/*
 * Fetches the "more" lobby using a fresh SSO token. On success, it hands the response to a
 * MoreLobbyResponseUpdate built around this use case. It returns only success or failure.
 */
package app.lobby

import app.banking.usecase.PaymentOptionMapper
import app.member.GetSsoTokenUseCase
import repository.ProductRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.member.MemberTokenRequest

class SlotTokenSyncUseCase(val productRepository: ProductRepository, private val getSSOTokenUseCase: GetSsoTokenUseCase) : PaymentOptionMapper() {
    suspend fun executeRefresh(): ApiResult<Unit> {
        val token = getSSOTokenUseCase.getSsoToken()
        val request = MemberTokenRequest(token)
        return productRepository.getMoreLobby(request).whenSuccess { MoreLobbyResponseUpdate(this)(it) }.toUnitResponse()
    }
}
