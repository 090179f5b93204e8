/*
 * Carries a casino lobby reply as five GameProduct lists and a Boolean result flag, visible only
 * inside this module.
 */
package com.v9.app.data.services.model.response.lobby

import com.v9.app.domain.entity.GameProduct

internal data class GetCasinoLobbyResponse(

        val topRankList: List<GameProduct>,
        val jackpotList: List<GameProduct>,
        val otherGamesList: List<GameProduct>,
        val featuredGamesList : List<GameProduct>,
        val marketTopRankList: List<GameProduct>,

        val result: Boolean
)
