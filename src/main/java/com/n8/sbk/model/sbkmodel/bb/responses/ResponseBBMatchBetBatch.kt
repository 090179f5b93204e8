/*
 * Response envelope with a code, success flag and nullable BBMatchBetData payload, but no message.
 */
package com.n8.sbk.model.sbkmodel.bb.responses

import com.n8.sbk.model.sbkmodel.bb.BBMatchBetData

data class ResponseBBMatchBetBatch(
    val code: Int,
    val data: BBMatchBetData?,
    val success: Boolean
)
