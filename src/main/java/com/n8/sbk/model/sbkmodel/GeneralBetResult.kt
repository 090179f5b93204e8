package com.n8.sbk.model.sbkmodel

/**
 * BetId is nullable, while StatusId is required, so read the status before relying on the
 * identifier.
 */
data class GeneralBetResult(
    val BetId: String?,
    val StatusId: Int,
    val StatusMessage: String? = null,
    val ExtraData: List<BetResultExtraData>? = null,
)
