/*
 * Groups a transaction number, its list of receipts and an ssoToken into one request.
 */
package com.v9.app.data.services.model.request.deposit

data class UploadReceiptFileRequest(
    val transactionNumber: String,
    val receipts: List<Receipts>,
    val ssoToken: String,
) {
    /**
     * Each receipt holds a sortNumber, a file name and its content string.
     */
    data class Receipts(
        val sortNumber: Int,
        val fileName: String,
        val base64Content: String,
    )
}
