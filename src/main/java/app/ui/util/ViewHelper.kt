/*
 * Groups static helpers in the companion of an abstract class: offset and count bounds checks,
 * byte-to-hex conversion, byte-range comparison, pattern-based character counting on short
 * strings, and view utilities for fonts, toolbar text lookup, IME surrounding text and a spinning
 * icon. None of these methods calls another, and they need no call order. Shared state is limited
 * to the companion's constant arrays, the pattern and recentCache. The view helpers change the
 * Android objects passed in, such as their typeface, extras bundle or running animation.
 */
package app.ui.util

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.util.comparators.SortComparator
import logging.Logger

abstract class ViewHelper {

    companion object {
        private const val EMOJI_PATTERN =
            "(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)+"

        val htmlTags = arrayOf("<b>", "</b>", "<i>", "</i>")

        val emptyStrings = arrayOf<String>()

        val recentCache = SortComparator(5)

        /**
         * channelCounts and sampleRates hold 16 entries each, and bitRates holds 29, so any index
         * outside those sizes throws.
         */
        val channelCounts = intArrayOf(
            1, 2, 2, 2, 2,
            3, 3, 4, 4, 5,
            6, 6, 6, 7, 8, 8
        )

        val sampleRates = intArrayOf(
            -1, 8000, 16000, 32000, -1,
            -1, 11025, 22050, 44100, -1,
            -1, 12000, 24000, 48000, -1, -1
        )

        val bitRates = intArrayOf(
            64, 112, 128, 192, 224, 256, 384, 448, 512,
            640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304,
            2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680
        )

        /**
         * Infix or binds tighter than <, so the first test is (offset or count) < 0, which is
         * negative exactly when either value is negative. Writing value - offset < count avoids
         * the overflow that offset + count could hit. Example: value=10, offset=4, count=7 gives 6
         * < 7, which throws.
         */
        fun checkOffsetAndCount(value: Long, offset: Long, count: Long) {
            if (offset or count < 0 || offset > value || value - offset < count) {
                throw ArrayIndexOutOfBoundsException(
                    "size=" + value +
                            " offset=" + offset +
                            " byteCount=" + count
                )
            }
        }

        fun countEmojis(source: String): Int {
            val length = source.length
            // Any string that fails the whole-string match, or that has 4 or more UTF-16 units,
            // returns 0 at once.
            if (!source.matches(EMOJI_PATTERN.toRegex()) || length >= 5) return 0
            var count = 0
            var i = 0
            while (i < length) {
                // A single char that matches counts as 1. An unmatched char that starts a
                // surrogate pair counts as 1 and skips its low half, so two paired characters in 4
                // units count 2.
                if ("" + source[i] matches EMOJI_PATTERN.toRegex()) {
                    count++
                } else if (i < length - 1 && Character.isSurrogatePair(source[i], source[i + 1])) {
                    i++
                    count++
                }
                i++
            }
            return count
        }

        fun toHexString(byte: Byte): String {
            val array = charArrayOf(
                "0123456789abcdef"[byte.toInt() shr 4 and 15],
                "0123456789abcdef"[byte.toInt() and 15]
            )
            return String(array)
        }

        /**
         * Compares byteCount bytes of charArray starting at offset with fragment starting at
         * count, and returns true when byteCount is 0. Indexes past either array throw.
         */
        fun rangeEquals(offset: Int, count: Int, byteCount: Int, charArray: ByteArray, fragment: ByteArray): Boolean {
            for (i in 0 until byteCount) {
                if (charArray[i + offset] != fragment[i + count]) {
                    return false
                }
            }
            return true
        }

        fun applyCustomFont(textView: TextView, context: Context, attrs: AttributeSet?, attrStyleableRes: IntArray) {
            // Reads only attribute index 0, and recycles the TypedArray in finally even if the
            // read throws.
            val ta = context.theme.obtainStyledAttributes(attrs, attrStyleableRes, 0, 0)
            var fontFamilyName: String? = null
            try {
                fontFamilyName = ta.getString(0)
            } finally {
                ta.recycle()
            }

            if (!textView.isInEditMode && !TextUtils.isEmpty(fontFamilyName)) {
                try {
                    // A name containing "." is loaded as an asset path, and any other name is
                    // created as a family with the current style. Errors are logged, not rethrown.
                    val typeface = if (fontFamilyName!!.lowercase().contains(".")) {
                        Typeface.createFromAsset(context.assets, fontFamilyName)
                    } else {
                        Typeface.create(fontFamilyName, textView.typeface.style)
                    }

                    textView.setTypeface(typeface, textView.typeface.style)
                } catch (e: Exception) {
                    val levelB = 98
                    Logger.error(levelB.toChar().toString(), "applyCustomFont: Error setting custom font: $fontFamilyName", e)
                }
            }
        }

        fun findToolbarTextViews(toolbar: Toolbar, text: CharSequence): ArrayList<TextView> {
            val result = ArrayList<TextView>()
            // Toolbar është ViewGroup, prandaj mund të iterojmë manualisht
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                if (child is TextView && TextUtils.equals(child.text, text)) {
                    result.add(child)
                }
            }
            return result
        }


        fun setSurroundingText(
            editorInfo: EditorInfo,
            text: CharSequence?,
            selStart: Int,
            selEnd: Int
        ) {
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            val spannableStringBuilder: SpannableStringBuilder?
            spannableStringBuilder = text?.let {
                SpannableStringBuilder(text)
            }
            editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                spannableStringBuilder
            )
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                selStart
            )
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                selEnd
            )
        }

        fun setSpinningIcon(imageView: ImageView, iconResource: Int) {
            // Pivots at the view's centre, with a linear interpolator giving one constant-speed
            // turn per second. A repeatCount of -1 repeats endlessly, and fillAfter keeps the last
            // frame once it stops.
            val rotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.isFillEnabled = true
            rotateAnimation.fillAfter = true
            rotateAnimation.duration = 1000
            rotateAnimation.repeatCount = -1
            imageView.setImageResource(iconResource)
            imageView.startAnimation(rotateAnimation)
        }
    }


}
