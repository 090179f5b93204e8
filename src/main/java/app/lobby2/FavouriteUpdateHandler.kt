/*
 * Handles a favourite lobby game update by asking the view model to refresh.
 */
package app.lobby2

import com.v9.app.data.services.model.response.favorite.UpdateFavouriteLobbyGameResponse

class FavouriteUpdateHandler(private val viewModel: BaseSportsViewModel) {
    suspend fun handle(updatedGame: UpdateFavouriteLobbyGameResponse) {
        viewModel.refresh()
    }
}
