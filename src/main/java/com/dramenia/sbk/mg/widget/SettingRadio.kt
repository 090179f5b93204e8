/*
 * Shows a themed, labelled setting row that reports taps and displays a selected state. A click on
 * the row passes the row itself to the callback set by setOnClickRadio. Touches on the inner
 * segmentedItemRe view mark it activated while pressed, and setOn mirrors its value into
 * isSelected. Theme colours are applied once during construction.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dramenia.sbk.mg.databinding.SettingRadioBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyBackgroundColors
import com.dramenia.sbk.mg.theme.applyTextColors
import com.dramenia.sbk.mg.theme.resolveColor

class SettingRadio @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var checked = false
    private val bounds = Rect()

    var name: String = ""
        set(value) {
            field = value
            binding.tvName.text = value
        }

    /**
     * Inflating with attachToRoot true adds the layout as this view's children. The name setter
     * needs it, which holds once construction has finished.
     */
    private val binding: SettingRadioBinding =
        SettingRadioBinding.inflate(LayoutInflater.from(context), this, true)

    private var clickListener: ((View) -> Unit)? = null

    init {
        setOnClickListener {
            clickListener?.let {
                it(this)
            }
        }
        binding.segmentedItemRe.setOnTouchListener { view, event ->
            when (event.action) {
                // Activated only marks the press for styling; returning false leaves the event to
                // the view's normal handling.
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
     * isSelected sets the view's selected state, which selected-state colours key on.
     */
    fun setOn(on: Boolean) {
        checked = on
        isSelected = on
    }

    fun setOnClickRadio(clickListener: ((View) -> Unit)?) {
        this.clickListener = clickListener
    }
}
