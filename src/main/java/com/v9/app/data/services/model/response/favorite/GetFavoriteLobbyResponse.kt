/*
 * Carries a favourite game list whose entries may themselves be null.
 */
package com.v9.app.data.services.model.response.favorite

import com.v9.app.domain.entity.GameProduct

data class GetFavoriteLobbyResponse(
    val favouriteGameList: List<GameProduct?>
)
