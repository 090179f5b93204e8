package com.dramenia.sbk.mg.util

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to pixels, by the screen's display metrics.
 */
object DimenUtil {

    fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun dpToPx(dp: Int): Int = dp(dp)

    fun toPx(dp: Int): Int = dp(dp)
}
