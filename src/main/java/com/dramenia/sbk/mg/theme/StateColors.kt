/*
 * Resolves each SbkColor through the loaded ThemeController theme and turns the results into
 * per-state colours. stateColors builds the ColorStateList that the TextView and ImageView
 * versions apply, while the View version builds its own StateListDrawable background.
 */
package com.dramenia.sbk.mg.theme

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

// The bet slip's state colours: [color] normally, [colorPressed] while pressed, [colorDisabled] while disabled.
// A colour the theme does not have (or null) leaves that state as it was (the normal state: as the layout made it).

private fun colorOf(color: SbkColor?): Int? = color?.let { ThemeController.getInstance().getColor(it) }

private fun stateColors(color: SbkColor?, colorPressed: SbkColor?, colorDisabled: SbkColor?, fallback: Int): ColorStateList? {
    val pressed = colorOf(colorPressed)
    val disabled = colorOf(colorDisabled)
    val normal = colorOf(color)
    // When no colour resolves, the result is null, so callers leave the view untouched.
    if (normal == null && pressed == null && disabled == null) return null
    val states = ArrayList<IntArray>()
    val colors = ArrayList<Int>()
    // ColorStateList takes the first state set that matches, so disabled is checked before pressed
    // and the empty set comes last as the catch-all.
    disabled?.let { states.add(intArrayOf(-android.R.attr.state_enabled)); colors.add(it) }
    pressed?.let { states.add(intArrayOf(android.R.attr.state_pressed)); colors.add(it) }
    states.add(intArrayOf())
    colors.add(normal ?: fallback)
    return ColorStateList(states.toTypedArray(), colors.toIntArray())
}

/** Background. */
fun View.applyColors(color: SbkColor?, colorPressed: SbkColor? = null) {
    val pressed = colorOf(colorPressed)
    val normal = colorOf(color)
    if (pressed == null) {
        normal?.let { setBackgroundColor(it) }
        return
    }
    background = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressed))
        // With no normal colour, the default state keeps the view's current background, or
        // transparent if it has none.
        addState(intArrayOf(), normal?.let { ColorDrawable(it) } ?: this@applyColors.background ?: ColorDrawable(0))
    }
}

/** Text colour. */
fun TextView.applyColors(color: SbkColor?, colorPressed: SbkColor? = null, colorDisabled: SbkColor? = null) {
    stateColors(color, colorPressed, colorDisabled, currentTextColor)?.let { setTextColor(it) }
}

/** Image tint. */
fun ImageView.applyColors(color: SbkColor?, colorDisabled: SbkColor? = null) {
    val current = imageTintList?.defaultColor
    // With no existing tint and no normal colour it stops here, so a disabled-only colour never
    // brings in a transparent (0) default tint.
    if (current == null && colorOf(color) == null) return
    stateColors(color, null, colorDisabled, current ?: 0)?.let { imageTintList = it }
}
