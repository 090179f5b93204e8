/*
 * Shows an each-way checkbox with its label and an optional place-info text, and reports taps to
 * listeners the host sets. The checkbox state lives in the view's selected flag: a tap flips it
 * locally and passes the new value on. showPlaceInfo and hidePlaceInfo reset that flag from
 * ManualBetData and lock or unlock the checkbox through AmountFormatter.isEachWayLocked. In the
 * code shown, only those two calls bring the row back in line with the bet data.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.jalvedor.data.ManualBetData
import com.dramenia.sbk.mg.jalvedor.data.api.JalveDorApiInfo
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemEachWayBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyColors

/**
 * Each-way checkbox row with an optional place info text.
 */
class JalveDorItemEachWay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SbkViewJalveDorItemEachWayBinding.inflate(LayoutInflater.from(context), this, true)

    private var eachWayCheckListener: ((Boolean) -> Unit)? = null
    private var eachWayInfoListener: ((View) -> Unit)? = null

    init {
        binding.checkbox.setOnClickListener {
            // The toggle uses isSelected, not a checked state. It is flipped before the listener
            // runs, so the listener receives the value now on screen.
            val newSelected = !binding.checkbox.isSelected
            binding.checkbox.isSelected = newSelected
            eachWayCheckListener?.invoke(newSelected)
        }
        binding.tvPlaceInfo.setOnClickListener { eachWayInfoListener?.invoke(it) }
        setEachWayText()
        applyTheme()
    }

    private fun setEachWayText() {
        binding.tvEachWay.text = CmsText.text(CmsKey.ew_each_way)
    }

    /**
     * The label is disabled along with the checkbox so that its colorDisabled from applyTheme
     * takes effect.
     */
    private fun setCheckboxLocked(locked: Boolean) {
        val enabled = !locked
        binding.checkbox.isEnabled = enabled
        binding.tvEachWay.isEnabled = enabled
    }

    private fun applyTheme() {
        binding.tvEachWay.applyColors(
            color = SbkColor.color_P3_22_OP64,
            colorDisabled = SbkColor.color_P3_22_OP40,
        )
        binding.tvPlaceInfo.applyColors(
            color = SbkColor.color_A12,
            colorPressed = SbkColor.color_A12_Lmin8,
        )
    }

    fun showPlaceInfo(info: JalveDorApiInfo, manualBetData: ManualBetData) {
        binding.tvPlaceInfo.visibility = VISIBLE
        // Overwrites any local toggle with the value held in the bet data.
        binding.checkbox.isSelected = manualBetData.isEachWayChecked()
        binding.tvPlaceInfo.text = AmountFormatter.formatPlaceInfo(info)
        setCheckboxLocked(AmountFormatter.isEachWayLocked(manualBetData))
    }

    fun hidePlaceInfo(manualBetData: ManualBetData) {
        binding.tvPlaceInfo.visibility = GONE
        binding.checkbox.isSelected = manualBetData.isEachWayChecked()
        // The text is cleared along with hiding, so a later showPlaceInfo always writes fresh
        // text.
        binding.tvPlaceInfo.text = ""
        setCheckboxLocked(AmountFormatter.isEachWayLocked(manualBetData))
    }

    fun setOnClickEachWayCheckBox(listener: ((Boolean) -> Unit)?) {
        eachWayCheckListener = listener
    }

    fun setOnClickEachWayInfo(listener: ((View) -> Unit)?) {
        eachWayInfoListener = listener
    }
}
