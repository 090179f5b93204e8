/*
 * Models one ranked entry: a name, an integer rank and a margin kept as text.
 */
package com.v9.app.data.services.model.response.euro.toplist

data class TopRanking(
    val name: String,
    val rankNo: Int,
    val totalWinningMargin: String
)
