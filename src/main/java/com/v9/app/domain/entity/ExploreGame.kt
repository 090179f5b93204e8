/*
 * Holds a game's nullable image URL plus three required info URLs, filed under engb, thth and
 * vivn.
 */
package com.v9.app.domain.entity

data class ExploreGame(
    val imageUrl: String?,
    val info: Info
) {
    data class Info(
        val engb: InfoUrl,
        val thth: InfoUrl,
        val vivn: InfoUrl,
    )

    data class InfoUrl(
        val url: String,
    )
}
