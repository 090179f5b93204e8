package com.n8.sbk.model.sbkmodel.im

/**
 * PendingWagerStatusList is non-null in Kotlin, yet nothing here checks what the parsed payload
 * actually held.
 */
data class GetPendingWagerStatusModel(
    val PendingWagerStatusList: List<PendingWagerStatus>,
    val ServerTime: String,
    val StatusCode: Int,
    val StatusDesc: String
)
