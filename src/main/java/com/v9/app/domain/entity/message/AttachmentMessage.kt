/*
 * Pairs a file name with its content encoded as a Base64 string.
 */
package com.v9.app.domain.entity.message

data class AttachmentMessage(
    val fileName: String,
    val base64Content: String,
)
