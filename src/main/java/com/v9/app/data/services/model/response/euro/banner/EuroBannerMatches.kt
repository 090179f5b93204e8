/*
 * Groups EuroMatchesDetails entries under one date string.
 */
package com.v9.app.data.services.model.response.euro.banner

data class EuroBannerMatches(
    val date: String,
    val matches: List<EuroMatchesDetails>
)
