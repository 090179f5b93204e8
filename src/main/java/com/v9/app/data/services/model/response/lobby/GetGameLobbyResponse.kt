/*
 * Wraps a single GameProduct list as a lobby reply, visible only within this module.
 */
package com.v9.app.data.services.model.response.lobby

import com.v9.app.domain.entity.GameProduct

internal data class GetGameLobbyResponse(

        val lobbyGameList: List<GameProduct>
)
