/*
 * Groups a transaction number, an SSO token and receipt entries, each with a sort number, file
 * name and content.
 */
package com.v9.app.data.services.model.request.deposit

data class UploadReceiptRequest(
    val transactionNumber: String,
    val receipts: List<Receipts>,
    val ssoToken: String
) {
    data class Receipts(
        val sortNumber: Int,
        val fileName: String,
        val base64Content: String
    )
}
