package com.dramenia.sbk.mg.theme

import android.graphics.Color
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the colour of each SbkColor of the current theme. A theme gives its colours by SbkColor name as colour
 * strings ("#RRGGBB" or "#AARRGGBB"); names that are not SbkColors, and values that are not colours, are skipped.
 */
class ThemeController private constructor() {

    private val colors = ConcurrentHashMap<SbkColor, Int>()

    /** The colour of [color] in the loaded theme, or null when the theme has none. */
    fun getColor(color: SbkColor): Int? = colors[color]

    /** Replaces the loaded theme by [themeColors] (SbkColor name to colour string). */
    fun load(themeColors: Map<String, String>) {
        val parsed = HashMap<SbkColor, Int>()
        for ((name, value) in themeColors) {
            val key = SbkColor.values().firstOrNull { it.name == name } ?: continue
            try {
                parsed[key] = Color.parseColor(value)
            } catch (e: IllegalArgumentException) {
                // not a colour: left out, so views keep their layout colour
            }
        }
        colors.clear()
        colors.putAll(parsed)
    }

    companion object {
        private val instance = ThemeController()

        @JvmStatic
        fun getInstance(): ThemeController = instance

        /** True once a theme with at least one colour is loaded. */
        @JvmStatic
        fun isReady(): Boolean = instance.colors.isNotEmpty()
    }
}
