/*
 * Pairs an integer gameid with its gameimg string, and holds nothing else.
 */
package com.v9.app.data.services.model.response.promotion

data class ParticipatingGamesResponse(
    val gameid : Int,
    val gameimg : String
)
