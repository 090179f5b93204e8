/*
 * Shows a themed, labelled on/off setting row. A tap passes the row to the callback given to
 * setOnClickSwitch. Pressing the inner segmentedItemSw view marks it activated until the touch
 * ends or is cancelled. setOn stores the value, which isOn then reports, and copies it into
 * isSelected for state-based colours. Theme colours are set once at construction.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dramenia.sbk.mg.databinding.SettingSwitchBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyBackgroundColors
import com.dramenia.sbk.mg.theme.applyTextColors
import com.dramenia.sbk.mg.theme.resolveColor

class SettingSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var checked = false

    /**
     * Reflects the last value given to setOn and is false until it is first called.
     */
    val isOn: Boolean
        get() = checked

    var name: String = ""
        set(value) {
            field = value
            binding.tvName.text = value
        }

    private val binding: SettingSwitchBinding =
        SettingSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    private var clickListener: ((View) -> Unit)? = null

    init {
        setOnClickListener {
            clickListener?.let {
                it(this)
            }
        }
        binding.segmentedItemSw.setOnTouchListener { view, event ->
            when (event.action) {
                // The activated flag only styles the press; returning false lets the view's normal
                // touch handling continue.
                MotionEvent.ACTION_DOWN -> view?.isActivated = true
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP ->
                    view?.isActivated = false
            }
            return@setOnTouchListener false
        }
        applyTheme()
    }

    private fun applyTheme() {
        setBackgroundColor(resolveColor(SbkColor.color_P4_2))
        applyBackgroundColors(
            iconTintColorStateName = SbkColor.color_P4_2,
            selectedBackgroundColorStateName = SbkColor.color_P3_1_OP8_1
        )
        binding.tvName.applyTextColors(
            textColorName = SbkColor.color_P3_11
        )
    }

    /**
     * Updates both the stored value read by isOn and the selected view state.
     */
    fun setOn(isOn: Boolean) {
        this.checked = isOn
        isSelected = isOn
    }

    fun setOnClickSwitch(clickListener: ((View) -> Unit)?) {
        this.clickListener = clickListener
    }
}
