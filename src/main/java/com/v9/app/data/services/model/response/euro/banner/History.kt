/*
 * Pairs a type label with home and away goals, both stored as Strings.
 */
package com.v9.app.data.services.model.response.euro.banner

data class History(
    val type: String,
    val homeGoal: String,
    val awayGoal: String
)
