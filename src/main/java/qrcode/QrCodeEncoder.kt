package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * The QR code of [text] as a bitmap of [size] pixels square, in the given colours (ZXing's QR writer); no text
 * fails with a [WriterException].
 */
class QrCodeEncoder(private val text: String?, private val size: Int = 512) {
    var foregroundColor: Int = Color.BLACK
    var backgroundColor: Int = Color.WHITE

    @Throws(WriterException::class)
    fun toBitmap(): Bitmap {
        if (text.isNullOrEmpty()) throw WriterException("No contents to encode")
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
        val pixels = IntArray(size * size) { i -> if (matrix.get(i % size, i / size)) foregroundColor else backgroundColor }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
