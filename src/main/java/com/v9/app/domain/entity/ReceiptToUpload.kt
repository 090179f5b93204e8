/*
 * Holds one receipt chosen by URI, with its Base64 content and mutable upload state flags.
 */
package com.v9.app.domain.entity

import android.net.Uri

data class ReceiptToUpload(
    var base64Content: String,
    val uri: Uri,
    var isUploaded: Boolean = false,
    var isUploading: Boolean = false,
    var uploadStartAngle: Int = 270,
    var fileName: String = "",
    var downloadPath: String? = null
)
