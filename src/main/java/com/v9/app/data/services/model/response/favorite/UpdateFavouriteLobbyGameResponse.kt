/*
 * Carries one Boolean result flag for a favourite-update response.
 */
package com.v9.app.data.services.model.response.favorite

data class UpdateFavouriteLobbyGameResponse(
    val result: Boolean
)
