/*
 * Identifies one match by its id, and defaults the language to "CMN" when it is omitted.
 */
package com.n8.sbk.model.sbkmodel.bb.requests

data class RequestBBMatchDetail(
    val languageType: String = "CMN",
    val matchId: Int,
)
