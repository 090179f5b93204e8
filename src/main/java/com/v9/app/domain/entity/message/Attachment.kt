/*
 * Immutable record of one downloadable file: its path, stored name and original name.
 */
package com.v9.app.domain.entity.message

data class Attachment(
    val downloadPath: String,
    val fileName: String,
    val originalName: String,
)
