/*
 * Groups three GameProduct lists with a Boolean result flag, kept internal to this module.
 */
package com.v9.app.data.services.model.response.lobby

import com.v9.app.domain.entity.GameProduct

internal data class GetMoreLobbyResponse(

        val topLotteryList: List<GameProduct>,
        val topCardGamesList: List<GameProduct>,
        val topTurboGameList: List<GameProduct>,

        val result: Boolean
)
