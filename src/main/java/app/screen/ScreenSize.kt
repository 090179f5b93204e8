@file:JvmName("ScreenSize")

package app.screen

import android.content.Context
import android.graphics.Point

/** The screen's width (x) and height (y) in pixels, from the context's display metrics. */
fun Context.getScreenSize(): Point {
    val metrics = resources.displayMetrics
    return Point(metrics.widthPixels, metrics.heightPixels)
}
