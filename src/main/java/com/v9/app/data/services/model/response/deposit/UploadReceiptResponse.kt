/*
 * Wraps only a result flag reporting how a receipt upload went.
 */
package com.v9.app.data.services.model.response.deposit

data class UploadReceiptResponse(
    val result: Boolean
)
