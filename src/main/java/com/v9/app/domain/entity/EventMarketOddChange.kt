/*
 * Immutable record of one match's home and away odds for the Hd and OU markets, each odd paired
 * with its own OddsChangeType.
 */
package com.v9.app.domain.entity

import com.v9.app.domain.type.OddsChangeType

data class EventMarketOddChange(
    val matchId: Int,

    val TeamHomeHdOdds: Double,

    val TeamAwayHdOdds: Double,

    val TeamHomeOUOdds: Double,

    val TeamAwayOUOdds: Double,

    val TeamHomeHdUp: OddsChangeType,

    val TeamAwayHdUp: OddsChangeType,

    val TeamHomeOUUp: OddsChangeType,

    val TeamAwayOUUp: OddsChangeType,

    )
