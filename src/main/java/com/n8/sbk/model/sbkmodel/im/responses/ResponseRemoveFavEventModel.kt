package com.n8.sbk.model.sbkmodel.im.responses

/**
 * Carries only server time and status; no event data is returned on removal.
 */
data class ResponseRemoveFavEventModel(val ServerTime: String,
                                       val StatusCode: Int,
                                       val StatusDesc: String)
