/*
 * Carries a stream URL with its line, sequence and source id as read-only values.
 */
package com.v9.app.data.services.model.response.euro.banner

data class StreamVideo(
    val line: String,
    val sequence: Int,
    val sourceId: Int,
    val streamUrl: String
)
