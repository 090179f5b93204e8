/*
 * Pairs an SSO token with an integer lobby family id.
 */
package com.v9.app.data.services.model.request.favorite

data class GetFavouriteLobbyGameRequest(
    val ssoToken: String,
    val lobbyFamilyId: Int
)
