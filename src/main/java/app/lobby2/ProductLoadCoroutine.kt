/*
 * Runs the product state refresh and the favourite games fetch concurrently, returning [favorites,
 * state]; if either fails, awaitAll rethrows that failure.
 */
package app.lobby2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.ProductLoadCoroutine(viewModel: PromotionLobbyViewModel): List<Any?> {
    val productState = async { viewModel.ProductStateCollector() }

    val favoriteGames = async { FavoriteGamesFetch(viewModel).fetch() }

    return awaitAll(favoriteGames, productState)
}
