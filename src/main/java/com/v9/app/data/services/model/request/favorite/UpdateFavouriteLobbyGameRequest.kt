/*
 * Holds token, product, game and integer action values, with no validation here.
 */
package com.v9.app.data.services.model.request.favorite

data class UpdateFavouriteLobbyGameRequest(
    val ssoToken: String,
    val productId: Int,
    val gameId: Int,
    val action: Int
)
