package com.dramenia.sbk.mg.theme

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Paints views in the colours of the loaded theme (ThemeController). A colour the theme does not have leaves the
 * view as its layout made it.
 */
object ThemeApplier {

    private fun colorOf(color: SbkColor?): Int? = color?.let { ThemeController.getInstance().getColor(it) }

    /** The theme's colour of [color]; 0 (transparent) when the theme has none. */
    fun resolveColor(color: SbkColor): Int = colorOf(color) ?: 0

    fun colorValue(color: SbkColor): Int = resolveColor(color)

    /** Background colour and, for a TextView, text colour; either may be left out. */
    fun applyColors(view: View, backgroundColor: SbkColor? = null, textColor: SbkColor? = null) {
        backgroundColor?.let { applyBackgroundColor(view, it) }
        if (view is TextView) textColor?.let { applyTextColor(view, it) }
    }

    /** Background colour; with [rippleEffect] the background shows that colour as its touch ripple. */
    fun applyBackgroundColor(view: View, color: SbkColor, rippleEffect: SbkColor? = null) {
        val background = colorOf(color) ?: return
        val ripple = colorOf(rippleEffect)
        view.background = if (ripple == null) {
            ColorDrawable(background)
        } else {
            RippleDrawable(ColorStateList.valueOf(ripple), ColorDrawable(background), null)
        }
    }

    fun applyBackgroundColors(view: View, color: SbkColor) = applyBackgroundColor(view, color)

    fun applyTextColor(view: TextView, color: SbkColor) {
        colorOf(color)?.let { view.setTextColor(it) }
    }

    fun applyTextColors(view: TextView, color: SbkColor) = applyTextColor(view, color)

    /**
     * Text colour by state: [colorSelected] (or else [colorDefaultKey]) while selected, [colorPressed] while pressed,
     * [colorDefault] otherwise; the compound drawables are tinted alike.
     */
    fun TextView.setTextColorThemed(colorDefault: SbkColor, colorDefaultKey: SbkColor? = null,
                                    colorPressed: SbkColor? = null, colorSelected: SbkColor? = null) {
        val default = colorOf(colorDefault) ?: return
        val states = ArrayList<IntArray>()
        val colors = ArrayList<Int>()
        colorOf(colorSelected ?: colorDefaultKey)?.let { states.add(intArrayOf(android.R.attr.state_selected)); colors.add(it) }
        colorOf(colorPressed)?.let { states.add(intArrayOf(android.R.attr.state_pressed)); colors.add(it) }
        states.add(intArrayOf())
        colors.add(default)
        val list = ColorStateList(states.toTypedArray(), colors.toIntArray())
        setTextColor(list)
        TextViewCompat.setCompoundDrawableTintList(this, list)
    }

    /** Background colour, [colorSelected] while the view is selected. */
    fun View.setBackgroundColorThemed(colorDefault: SbkColor, colorSelected: SbkColor? = null) {
        if (colorSelected == null) applyBackgroundColor(this, colorDefault)
        else this.applyBackgroundColors(colorDefault, colorSelected)
    }

    /**
     * One colour by the kind of view: a text's colour, an image's tint, else the background; with [bgDisabled] the
     * background shows that colour while the view is disabled.
     */
    fun applyColor(view: View, color: SbkColor, bgDisabled: SbkColor? = null) {
        when (view) {
            is TextView -> applyTextColor(view, color)
            is ImageView -> applyTheme(view, color)
            else -> applyBackgroundColor(view, color)
        }
        if (bgDisabled != null) view.background = background(view, colorOf(if (view is TextView || view is ImageView) null else color),
            null, null, colorOf(bgDisabled))
    }

    /** A text in [fg], on a background of [bg] with a border of [stroke], [rippleColor] on touch, [disabled] while disabled. */
    fun apply(view: TextView, fg: SbkColor?, bg: SbkColor? = null, stroke: SbkColor? = null,
              rippleColor: SbkColor? = null, disabled: SbkColor? = null) {
        fg?.let { applyTextColor(view, it) }
        if (bg != null || stroke != null || rippleColor != null || disabled != null) {
            view.background = background(view, colorOf(bg), colorOf(stroke), colorOf(rippleColor), colorOf(disabled))
        }
    }

    /** An image tinted in [widget], in [disabled] while disabled. */
    fun apply(view: ImageView, widget: SbkColor?, disabled: SbkColor? = null) {
        val tint = colorOf(widget) ?: return
        val off = colorOf(disabled)
        view.imageTintList = if (off == null) ColorStateList.valueOf(tint)
        else ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()), intArrayOf(off, tint))
    }

    /** A view filled with [bg] (or [fg]), with a border of [stroke], [rippleColor] on touch, [disabled] while disabled. */
    fun apply(view: View, fg: SbkColor?, bg: SbkColor? = null, stroke: SbkColor? = null,
              rippleColor: SbkColor? = null, disabled: SbkColor? = null) {
        view.background = background(view, colorOf(bg ?: fg), colorOf(stroke), colorOf(rippleColor), colorOf(disabled))
    }

    private fun background(view: View, fill: Int?, stroke: Int?, ripple: Int?, disabled: Int?): android.graphics.drawable.Drawable {
        fun shape(color: Int?) = GradientDrawable().apply {
            setColor(color ?: 0)
            if (stroke != null) setStroke(Math.round(view.resources.displayMetrics.density), stroke)
        }
        val normal = shape(fill)
        val states = if (disabled == null) normal else StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), shape(disabled))
            addState(intArrayOf(), normal)
        }
        return if (ripple == null) states else RippleDrawable(ColorStateList.valueOf(ripple), states, null)
    }

    /** A key's background: filled with [fill], with a border of [pressedStroke] while pressed. */
    fun applyDrawableColors(view: View, fill: SbkColor, pressedStroke: SbkColor? = null) {
        val normal = background(view, colorOf(fill), null, null, null)
        val stroke = colorOf(pressedStroke)
        view.background = if (stroke == null) normal else StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), background(view, colorOf(fill), stroke, null, null))
            addState(intArrayOf(), normal)
        }
    }

    /** Tints the image in [color]. */
    fun applyTheme(view: ImageView, color: SbkColor) {
        colorOf(color)?.let { view.setColorFilter(it, PorterDuff.Mode.SRC_IN) }
    }
}

fun TextView.applyTextColors(textColorName: SbkColor) = ThemeApplier.applyTextColor(this, textColorName)

fun resolveColor(color: SbkColor): Int = ThemeApplier.resolveColor(color)

/** The theme's colour of this name (0 when the theme has none). */
@JvmName("resolveThisColor")
fun SbkColor.resolveColor(): Int = ThemeApplier.resolveColor(this)

/**
 * A background that shows [selectedBackgroundColorStateName] while the view is selected and
 * [iconTintColorStateName] otherwise; colours the theme lacks are left out of the states.
 */
fun View.applyBackgroundColors(iconTintColorStateName: SbkColor, selectedBackgroundColorStateName: SbkColor) {
    val states = StateListDrawable()
    ThemeController.getInstance().getColor(selectedBackgroundColorStateName)?.let {
        states.addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(it))
    }
    ThemeController.getInstance().getColor(iconTintColorStateName)?.let {
        states.addState(intArrayOf(), ColorDrawable(it))
    }
    background = states
}

/** [ThemeApplier.applyColor] on this view: a text's colour, an image's tint, else the background. */
fun View.applyColor(color: SbkColor) = ThemeApplier.applyColor(this, color)

fun TextView.applyTextColor(color: SbkColor) = ThemeApplier.applyTextColor(this, color)
