package com.v9.app.domain.type

/**
 * A file size limit as shown to the member (size and sizeName, e.g. 10 "MB"); fileSize is the same limit in KB, the
 * unit the attachment pickers measure files in.
 */
sealed class FileSizeType(val size: Int, val sizeName: String) {
    abstract val fileSize: Double

    class KB(size: Int) : FileSizeType(size, "KB") {
        override val fileSize: Double get() = size.toDouble()
    }

    class MB(size: Int) : FileSizeType(size, "MB") {
        override val fileSize: Double get() = size * 1024.0
    }
}
