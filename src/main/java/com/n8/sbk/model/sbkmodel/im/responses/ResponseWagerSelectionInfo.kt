package com.n8.sbk.model.sbkmodel.im.responses

/**
 * MarketlineId and placeBetTime are var, so they can be changed after parsing. Handicap and
 * Specifiers may be null for selections without them.
 */
data class ResponseWagerSelectionInfo(val AwayScore: Int, val BetTypeId: Int, val BetTypeSelectionId: Int,
                                      val EventId: Int, val Handicap: Double?, val HomeScore: Int, val Market: Int,
                                      var MarketlineId: Int, val MarketlineStatusId: Int, val Odds: Double,
                                      val OddsType: Int, val OutrightTeamId: Int, val Specifiers: String?, val SportId: Int,
                                      val Status: Int, val WagerSelectionId: String, var placeBetTime : String?)
