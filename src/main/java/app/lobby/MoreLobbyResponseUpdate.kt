/*
 * Writes a more-lobby response into the product view model, which is reached through the loader's
 * repository. The three sections (top lottery, top card games, top turbo games) become the More
 * product group in that order. They are also stored as a map keyed by MoreLobbyGame filter.
 */
package app.lobby

import app.banking2.ProductViewModel
import com.v9.app.data.services.model.response.lobby.GetMoreLobbyResponse
import com.v9.app.data.services.model.response.product.SectionProductGameResponse
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.MoreGameFilterType
import com.v9.app.domain.type.ProductGroupType

class MoreLobbyResponseUpdate(
    private val loader: SlotTokenSyncUseCase
) {
    /**
     * A null response, or a null list inside it, yields empty sections rather than skipped ones.
     */
    internal suspend operator fun invoke(response: GetMoreLobbyResponse?) {
        val pairs = listOf(
            (GameListType.MoreLobbyGame(MoreGameFilterType.TOPLOTTERY) to response?.topLotteryList),
            (GameListType.MoreLobbyGame(MoreGameFilterType.TOPCARDGAMES) to response?.topCardGamesList),
            (GameListType.MoreLobbyGame(MoreGameFilterType.TOPTURBOGAMES) to response?.topTurboGameList)
        )
        (loader.productRepository as ProductViewModel).let { vm ->
            vm.putProductGroup(
                ProductGroupType.More,
                pairs.map { (g, games) -> SectionProductGameResponse(g, games ?: emptyList()) }
            )
            vm.putGameLists(pairs.toMap().mapValues { it.value.orEmpty() })
        }
    }
}
