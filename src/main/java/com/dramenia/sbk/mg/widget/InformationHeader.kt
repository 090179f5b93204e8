/*
 * A header bar that inflates its own layout into itself and shows a title and a close button. It
 * applies theme colours once, when it is built. The name property drives the title text. Clicks on
 * the close button go to whichever listener was set last.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.databinding.InformationHeaderBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class InformationHeader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this view with attach set to true puts the inflated children straight into the
     * header.
     */
    private val binding = InformationHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var onClickCloseListener: ((View) -> Unit)? = null

    var name = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    init {
        // The field is read at click time, so a listener set later still gets the click, and a
        // null listener makes the click do nothing.
        binding.btnClose.setOnClickListener { onClickCloseListener?.invoke(binding.btnClose) }
        applyTheme()
    }

    private fun applyTheme() {
        ThemeApplier.applyBackgroundColor(this, SbkColor.color_P1)
        ThemeApplier.applyTextColor(binding.tvTitle, SbkColor.color_P4_1)
        ThemeApplier.applyTheme(binding.btnClose, SbkColor.color_P4_1_OP64)
        // A second call on the close button sets its background, with the ripple colour given on
        // its own.
        ThemeApplier.applyBackgroundColor(binding.btnClose, SbkColor.color_P1, rippleEffect = SbkColor.color_P1_Lmin8)
    }

    fun setOnClickClose(listener: ((View) -> Unit)?) {
        this.onClickCloseListener = listener
    }

    /**
     * Takes Gravity flags, in the same way as TextView.gravity.
     */
    fun setTitleAlignment(gravity: Int) {
        binding.tvTitle.gravity = gravity
    }

}
