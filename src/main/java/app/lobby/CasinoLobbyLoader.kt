/*
 * Fetches the casino lobby with the member's SSO token and writes its five sections into the
 * product view model twice. They are stored once as the ordered sections of the Casino product
 * group and once as a map from each CasinoLobbyGame filter key to its game list. The call's
 * outcome is returned as a unit response.
 */
package app.lobby

import app.banking.usecase.PaymentOptionMapper
import app.banking2.ProductViewModel
import app.member.GetSsoTokenUseCase
import repository.ProductRepository
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.data.services.model.response.product.SectionProductGameResponse
import com.v9.app.domain.type.CasinoGameFilterType
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType

class CasinoLobbyLoader(
    val productRepository: ProductRepository,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) : PaymentOptionMapper() {
    suspend fun fetchCasinoLobby() = (productRepository as ProductViewModel)
        .let { vm ->
            val result = vm.getProductCasinoLobby(MemberTokenRequest(getSSOTokenUseCase.getSsoToken()))
            // The order of this list sets the section order in the Casino group: top rank,
            // jackpot, other games, featured games, market top rank.
            result.whenSuccess { data ->
                val groups = listOf(
                    (GameListType.CasinoLobbyGame(
                        CasinoGameFilterType.TOPRANK
                    ) to data?.topRankList),
                    (GameListType.CasinoLobbyGame(
                        CasinoGameFilterType.JACKPOT
                    ) to data?.jackpotList),
                    (GameListType.CasinoLobbyGame(
                        CasinoGameFilterType.OTHERGAMES
                    ) to data?.otherGamesList),
                    (GameListType.CasinoLobbyGame(
                        CasinoGameFilterType.FEATUREDGAMES
                    ) to data?.featuredGamesList),
                    (GameListType.CasinoLobbyGame(
                        CasinoGameFilterType.MARTKETTOPRANK
                    ) to data?.marketTopRankList)
                )
                // A missing section list, or a null payload, becomes an empty section rather than
                // being dropped, so the group keeps all five entries.
                vm.putProductGroup(
                    ProductGroupType.Casino,
                    groups.map { (g, games) ->
                        SectionProductGameResponse(
                            g,
                            games ?: emptyList()
                        )
                    }
                )
                // The five keys use distinct filter types, so toMap keeps every entry.
                vm.putGameLists(groups.toMap().mapValues { it.value.orEmpty() })
            }.toUnitResponse()
        }
}
