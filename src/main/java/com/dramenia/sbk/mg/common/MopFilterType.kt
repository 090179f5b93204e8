/*
 * Enumerates market filter categories. Each one is tied to the CmsKey whose localized text labels
 * it, except NON, which carries no key. A SerializedName annotation sets the string Gson reads and
 * writes for a constant, and constants without one use their own name. createLabelMap adds a
 * separate lookup from English display strings to constants.
 */
package com.dramenia.sbk.mg.common

import com.dramenia.sbk.mg.cms.CmsKey
import com.google.gson.annotations.SerializedName

/**
 * key is null only for NON. CmsManager.getText takes a non-null CmsKey, so callers must handle
 * that case before resolving a label.
 */
enum class MopFilterType(val key: CmsKey?) {

    /**
     * With no SerializedName, Gson matches this constant only by the text "PREMIUM".
     */
    PREMIUM(CmsKey.main_markets),

    /**
     * Gson maps the JSON string "Match" to this constant. That name differs from both the constant
     * name and its label key.
     */
    @SerializedName("Match")
    MAIN_MARKETS(CmsKey.lc_match),

    @SerializedName("FirstHalf")
    FIRST_HALF(CmsKey.period_half_1),

    @SerializedName("Corners")
    CORNERS(CmsKey.corners),

    @SerializedName("Bookings")
    BOOKING(CmsKey.bookings),

    @SerializedName("PlayerSpecials")
    PLAYER_SPECIALS(CmsKey.player_specials),

    @SerializedName("CorrectScore")
    CORRECT_SCORE(CmsKey.correct_score),

    @SerializedName("Combo")
    COMBO_MARKETS(CmsKey.combo_markets),

    @SerializedName("TeamTotals")
    TEAM_TOTALS(CmsKey.team_totals),

    @SerializedName("FirstQuarter")
    FIRST_QUARTER(CmsKey.period_quarter_1),

    @SerializedName("SetGameWinner")
    SET_GAME_WINNER(CmsKey.set_game_winner),

    @SerializedName("Winner")
    WINNER(CmsKey.winner),

    @SerializedName("GameHandicap")
    GAME_HANDICAP(CmsKey.game_handicap),

    @SerializedName("PointsHandicap")
    POINTS_HANDICAP(CmsKey.point_handicap),

    @SerializedName("Winner1stInning")
    WINNER_FIRST_INNING(CmsKey.winner_1st_inning),

    @SerializedName("TotalRuns")
    TOTAL_RUNS(CmsKey.total_runs),

    @SerializedName("Team1TotalRuns")
    TEAM1_RUNS(CmsKey.team1_runs),

    @SerializedName("Team2TotalRuns")
    TEAM2_RUNS(CmsKey.team2_runs),

    /**
     * Unannotated constants such as this one serialize under their own names, for example
     * "GOALS_OU".
     */
    GOALS_OU(CmsKey.goals_ou),

    TOTAL_ROUNDS(CmsKey.total_rounds),

    @SerializedName("Most180")
    MOST_180S(CmsKey.most_180s),

    @SerializedName("SetWinner")
    SET_WINNER(CmsKey.set_winner),

    @SerializedName("LegWinner")
    LEG_WINNER(CmsKey.leg_winner),

    @SerializedName("OverUnder")
    OVER_UNDER(CmsKey.over_under),

    @SerializedName("TotalPoints")
    TOTAL_POINTS(CmsKey.total_points),

    @SerializedName("TotalFrames")
    TOTAL_FRAMES(CmsKey.total_frames),

    @SerializedName("Handicap")
    HANDICAP(CmsKey.handicap),

    BOTH_TEAMS_TO_SCORE(CmsKey.both_team_to_score),

    CORNERS_OU(CmsKey.corners_ou),

    NEXT_CORNER(CmsKey.next_corner),

    BOOKINGS_OU(CmsKey.bookings_ou),

    NEXT_BOOKING(CmsKey.next_booking),

    ONE_TWO_OVER_25_GOAL(CmsKey._1x2_over2p5_goals),

    ONE_TWO_BOTH_TO_SCORE(CmsKey._1x2_both_to_score),

    TEAM1_TOTAL_POINTS(CmsKey.team1_total_points),

    TEAM2_TOTAL_POINTS(CmsKey.team2_total_points),

    @SerializedName("SetHandicap")
    SET_HANDICAP(CmsKey.set_handicap),

    TOTAL_GAMES(CmsKey.total_games),

    @SerializedName("NextGameWinner")
    NEXT_GAME_WINNER(CmsKey.next_game_winner),

    /**
     * The serialized name "_1x2" follows the key's name, not the constant name ONE_X_TWO.
     */
    @SerializedName("_1x2")
    ONE_X_TWO(CmsKey._1x2),

    @SerializedName("NextInningWinner")
    NEXT_INNING_WINNER(CmsKey.next_inning_winner),

    BOOKINGS_HANDICAP(CmsKey.booking_handicap),

    BOOKINGS_1X2(CmsKey.booking_1x2),

    CORNERS_HANDICAP(CmsKey.corner_handicap),

    CORNERS_1X2(CmsKey.corner_1x2),

    /**
     * NON has neither a SerializedName nor a key, and it is left out of createLabelMap.
     */
    NON(null);

    companion object {
        /**
         * Builds a new mutable map on every call, so one caller's changes never reach another. Its
         * 45 labels map one-to-one onto every constant except NON. Lookups are exact and
         * case-sensitive, spaces included: "Set / Game Winner" yields SET_GAME_WINNER, while
         * "Set/Game Winner" or "main markets" yields null.
         */
        fun createLabelMap() = hashMapOf(
            "Premium" to PREMIUM,
            "Main Markets" to MAIN_MARKETS,
            "1st Half" to FIRST_HALF,
            "Corners" to CORNERS,
            "Bookings" to BOOKING,
            "Player Specials" to PLAYER_SPECIALS,
            "Correct Score" to CORRECT_SCORE,
            "Combo Markets" to COMBO_MARKETS,
            "Team Totals" to TEAM_TOTALS,
            "1st Quarter" to FIRST_QUARTER,
            "Set / Game Winner" to SET_GAME_WINNER,
            "Winner" to WINNER,
            "Game Handicap" to GAME_HANDICAP,
            "Points Handicap" to POINTS_HANDICAP,
            "Winner 1st Inning" to WINNER_FIRST_INNING,
            "Total Runs" to TOTAL_RUNS,
            "Team 1 Total Runs" to TEAM1_RUNS,
            "Team 2 Total Runs" to TEAM2_RUNS,
            "Goals O/U" to GOALS_OU,
            "Total Rounds" to TOTAL_ROUNDS,
            "Most 180s" to MOST_180S,
            "Set Winner" to SET_WINNER,
            "Leg Winner" to LEG_WINNER,
            "Over / Under" to OVER_UNDER,
            "Total Points" to TOTAL_POINTS,
            "Total Frames" to TOTAL_FRAMES,
            "Handicap" to HANDICAP,
            "Both Teams to Score" to BOTH_TEAMS_TO_SCORE,
            "Corners O/U" to CORNERS_OU,
            "Next Corner" to NEXT_CORNER,
            "Bookings O/U" to BOOKINGS_OU,
            "Next Booking" to NEXT_BOOKING,
            "1 X 2 & Over 2.5 Goals" to ONE_TWO_OVER_25_GOAL,
            "1 X 2 & Both to Score" to ONE_TWO_BOTH_TO_SCORE,
            "Team 1 Total Points" to TEAM1_TOTAL_POINTS,
            "Team 2 Total Points" to TEAM2_TOTAL_POINTS,
            "Set Handicap" to SET_HANDICAP,
            "Total Games" to TOTAL_GAMES,
            "1 X 2" to ONE_X_TWO,
            "Next Game Winner" to NEXT_GAME_WINNER,
            "Bookings Handicap" to BOOKINGS_HANDICAP,
            "Bookings 1 X 2" to BOOKINGS_1X2,
            "Corners Handicap" to CORNERS_HANDICAP,
            "Corners 1 X 2" to CORNERS_1X2,
            "Next Inning Winner" to NEXT_INNING_WINNER
        )
    }
}
