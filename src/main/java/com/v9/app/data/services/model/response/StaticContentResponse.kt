/*
 * Pairs an integer page ID with a page URL string.
 */
package com.v9.app.data.services.model.response

data class StaticContentResponse(
    val pageID: Int,
    val pageUrl: String,
)
