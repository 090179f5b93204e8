package com.n8.sbk.model.sbkmodel.im.responses

/**
 * Carries only status and server time fields, with no event data in the reply.
 */
data class ResponseAddFavEventModel(
    val ServerTime: String,
    val StatusCode: Int,
    val StatusDesc: String
)
