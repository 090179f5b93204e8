/*
 * Immutable value with a boolean flag and four nullable strings, one per FLV or M3U8 variant in HD
 * or SD; the types let each string be null whatever the flag holds.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBVideoStreamModel(
    val have: Boolean,
    val flvHD: String?,
    val flvSD: String?,
    val m3u8HD: String?,
    val m3u8SD: String?
)
