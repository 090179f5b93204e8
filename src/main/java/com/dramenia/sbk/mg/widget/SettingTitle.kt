/*
 * Shows a themed header line of text. The inflated layout is attached to this ConstraintLayout,
 * setting name writes the text into the bound tvName view, and the theme text colour is applied
 * once at construction.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dramenia.sbk.mg.databinding.SettingTitleBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyTextColors

class SettingTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var name: String = ""
        set(value) {
            field = value
            binding.tvName.text = value
        }

    /**
     * Public, so callers can reach the inflated child views directly.
     */
    val binding: SettingTitleBinding = SettingTitleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyTheme()
    }

    private fun applyTheme() {
        binding.tvName.applyTextColors(
            textColorName = SbkColor.color_P3_OP100
        )
    }
}
