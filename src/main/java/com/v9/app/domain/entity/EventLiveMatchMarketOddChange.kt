/*
 * Carries one match's updated home and away odds for a bet type, each paired with its
 * OddsChangeType.
 */
package com.v9.app.domain.entity

import com.v9.app.domain.type.OddsChangeType

data class EventLiveMatchMarketOddChange(
    val matchId: Int,

    val betTypeId: Int,

    val TeamHomeOdds: Double,

    val TeamAwayOdds: Double,

    val TeamHomeUp: OddsChangeType,

    val TeamAwayUp: OddsChangeType,

    )
