/*
 * Top-level reply pairing cID with dated match groups; data is nullable, so readers must handle
 * its absence.
 */
package com.v9.app.data.services.model.response.euro.banner

data class EuroBannerResponse(
    val cID: Int,
    val data: List<EuroBannerMatches>?
)
