/*
 * Immutable value holder for one stream URL with its sequence and source.
 */
package com.v9.app.data.services.model.response.sports

data class StreamDetails(
    val line: String,
    val sequence: Int,
    val sourceId: Int,
    val streamUrl: String
)
