/*
 * One game under a product, with ids, code, name, icon URL and maintenance flag.
 */
package com.v9.app.domain.entity

data class ParticipateGame(
    val productId: Int,
    val gameId: Int,
    val gameCode: String,
    val gameName: String,
    val gameIconURL: String,
    val isMaintenance: Boolean
)
