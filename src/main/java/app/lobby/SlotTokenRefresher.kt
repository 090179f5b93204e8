/*
 * Fetches the slot lobby using a fresh SSO token, links each slot game's raw type and feature ids
 * to the lobby's matching attribute settings, and saves the list as the slot product's game list.
 * The result is reduced to a unit result, so callers see only success or failure.
 */
package app.lobby

import app.member.GetSsoTokenUseCase
import repository.ProductRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.Product

class SlotTokenRefresher(private val productRepository: ProductRepository, private val getSSOTokenUseCase: GetSsoTokenUseCase) {
    suspend fun refreshToken(): ApiResult<Unit> {
        val token = getSSOTokenUseCase.getSsoToken()
        val request = MemberTokenRequest(token)
        return productRepository.getSlotLobby(request).whenSuccess { response ->
            // Resolve each game's type and feature ids against the lobby's attribute settings
            response?.slotGameList?.forEach { game ->
                game.slotGameTypeList = game.gameTypeID?.mapNotNull { id -> response.gameTypeSetting.find { it.gameAttributeID == id.toInt() } }
                // Each id is converted to Int and matched on gameAttributeID. An id with no
                // matching setting is dropped by mapNotNull, and a null id list leaves the field
                // null.
                game.slotGameFeatureList = game.gameFeatureID?.mapNotNull { id -> response.gameFeatureSetting.find { it.gameAttributeID == id.toInt() } }
            }
            val gameListType = GameListType.ProductGame(Product.GameSlot)
            // A null response or slot list is saved as an empty list.
            productRepository.putGameList(gameListType, response?.slotGameList.orEmpty())
        }.toUnitResponse()
    }
}
