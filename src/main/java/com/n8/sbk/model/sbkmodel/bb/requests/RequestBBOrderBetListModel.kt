/*
 * Page and time filters for a bet list query; both times are nullable, and unlike its siblings,
 * language has no default.
 */
package com.n8.sbk.model.sbkmodel.bb.requests

data class RequestBBOrderBetListModel(
    val isSettled: Boolean,
    val startTime: Long?,
    val endTime: Long?,
    val languageType: String,
    val current: Int,
    val size: Int,
    val timeType: Int
)
