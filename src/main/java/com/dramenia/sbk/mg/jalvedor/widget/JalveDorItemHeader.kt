/*
 * A themed header row that inflates its layout, tints its views, and is then filled by one of two
 * bind methods. The selection mode shows an info icon and hides the boost label and error dot,
 * while the multiple mode shows a close icon and lets AmountFormatter decide the header text,
 * boost label and error dot. Taps on the action button go to whatever listener was most recently
 * set, and the listener is looked up when the tap happens. Each bind call sets the visibility of
 * the button, boost label and dot again, so a reused header keeps nothing from its previous mode.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.jalvedor.data.ManualBetData
import com.dramenia.sbk.mg.jalvedor.data.api.JalveDorApiInfo
import com.dramenia.sbk.mg.jalvedor.data.api.JalveDorInfo
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemHeaderBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class JalveDorItemHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until a listener is set, so a tap before then does nothing.
     */
    private var onClickHeaderAction: ((View) -> Unit)? = null

    /**
     * Inflated into this view, which becomes the parent. It must be declared above the init block
     * because initializers run in declaration order.
     */
    private val binding = SbkViewJalveDorItemHeaderBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.btnAction.setOnClickListener {
            onClickHeaderAction?.invoke(it)
        }
        initPriceBoosts()
        applyColors()
    }

    private fun initPriceBoosts() {
        binding.tvPriceBoosts.text = CmsText.get(CmsKey.price_boosts)
    }

    private fun applyColors() {
        // No primary color is passed here; each bind method applies the button's icon color for
        // its own mode.
        ThemeApplier.apply(binding.btnAction, null, rippleColor = SbkColor.color_P3_1_OP8_2)
        ThemeApplier.apply(binding.ivErrorDot, SbkColor.color_A5_5)
        ThemeApplier.apply(binding.tvPriceBoosts, SbkColor.color_A1_6)
        ThemeApplier.apply(binding.tvHeader, SbkColor.color_P3_20)
    }

    fun bindSelectionInfo(info: JalveDorInfo, data: ManualBetData, isValidated: Boolean) {
        // GONE, not INVISIBLE, so an unvalidated row gives the button no space.
        binding.btnAction.visibility = if (isValidated) VISIBLE else GONE
        binding.btnAction.setImageResource(R.drawable.sbk_bet_multiples_info)
        ThemeApplier.apply(binding.btnAction, SbkColor.color_P3_22_OP64)

        binding.tvPriceBoosts.visibility = GONE
        binding.tvHeader.text = AmountFormatter.formatSelection(info, data)

        // INVISIBLE keeps the dot's space reserved, whereas GONE would remove it.
        binding.ivErrorDot.visibility = INVISIBLE
    }

    fun bindMultipleInfo(info: JalveDorApiInfo, data: ManualBetData, isValidated: Boolean) {
        binding.btnAction.visibility = if (isValidated) VISIBLE else GONE
        binding.btnAction.setImageResource(R.drawable.sbk_nav_close)
        ThemeApplier.apply(binding.btnAction, SbkColor.color_P3_22_OP40)

        binding.tvPriceBoosts.visibility = if (AmountFormatter.hasPriceBoosts(info)) VISIBLE else GONE
        binding.tvHeader.text = AmountFormatter.formatMultiple(info, data, isValidated)

        // The Int visibility value comes straight from the formatter, based on the bet data and
        // validation state.
        binding.ivErrorDot.visibility = AmountFormatter.errorDotVisibility(data, isValidated)
    }

    fun setOnClickHeaderAction(listener: ((View) -> Unit)?) {
        onClickHeaderAction = listener
    }
}
