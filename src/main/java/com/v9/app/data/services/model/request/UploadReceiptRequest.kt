/*
 * Wraps a single content string, and nothing here checks that it is Base64.
 */
package com.v9.app.data.services.model.request

data class UploadReceiptRequest(
    val base64Content: String,
)
