package com.n8.sbk.model.sbkmodel

import app.util.BetListFilter
import app.util.PeriodKind
import app.util.ProductCategory
import app.util.SportKind

/**
 * Nullable teams and the empty SetScores default let one event shape serve every sport and
 * provider. EventType, EventDateTime, IsFavorite, IsLive and HasDraw are var, so changing them
 * alters equals and hashCode; copies held in sets or maps can then no longer be found.
 */
data class GeneralEvent(
    val Provider: ProductCategory,
    var EventType: BetListFilter,
    val Period: PeriodKind,
    val SportId: Int,
    val GeneralSport: SportKind,
    val PopularId: Int?,
    val EventId: Int,
    val LeagueId: Int,
    val LeagueName: String,
    val LeagueIcon: String?,
    val Scores: List<GeneralScore>,
    val HomeTeam: GeneralEventTeam?,
    val AwayTeam: GeneralEventTeam?,
    var EventDateTime: String,
    val LiveClock: ClockingTimer? = null,
    val StreamVideos: StreamVideoGroup,
    val TotalMarkets: Int,
    val BetOptions: GeneralLobbyBetOptionGroup? = null,
    val ScoreRecords: List<String>? = null,
    val IsNeutral: Boolean,
    val IsPopular: Boolean?,
    var IsFavorite: Boolean,
    val ServingSide: Int? = null,
    val SetScores: List<GeneralScore> = listOf(),
    val HalfTimeScore: GeneralScore? = null,
    val CornerScore: GeneralScore? = null,
    var IsLive: Boolean = false,
    var HasDraw: Boolean = false,
)
