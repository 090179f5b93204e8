/*
 * Bundles a parlay flag, an Int status code and string bet fields such as wagerId and
 * placedBetResponse, all read-only vals.
 */
package com.n8.sbk.model.appmodel.product

data class ImSbkLordeToModel(
    val isParlay: Boolean,
    val displayBetSettingsInfo: String,
    val displayBetInfo: String,
    val placeBetComboSelection: String,
    val placeBetRequestInfo: String,
    val memberCode: String,
    val statusCode: Int,
    val wagerId: String,
    val placedBetResponse: String
)
