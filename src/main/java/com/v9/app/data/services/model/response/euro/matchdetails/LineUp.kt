/*
 * One lineup player entry; only playId is non-null, so name and isSub need null checks.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class LineUp(
        val playId: Int,
        val plyName: String?,
        val shrtNo: String?,
        val isSub: Boolean?
)
