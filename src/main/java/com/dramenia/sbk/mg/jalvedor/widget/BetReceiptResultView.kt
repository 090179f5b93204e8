/*
 * Displays a single result line for a placed bet, choosing a CMS message and colors from the wager
 * status and the number of bets. The layout is inflated into this view at construction, and the
 * binding is exposed so callers can reach its other children.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.databinding.SbkViewBetReceiptResultBinding
import com.dramenia.sbk.mg.mybet.model.WagerStatus
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class BetReceiptResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout immediately.
     */
    private val bind: SbkViewBetReceiptResultBinding =
        SbkViewBetReceiptResultBinding.inflate(LayoutInflater.from(context), this, true)

    val binding: SbkViewBetReceiptResultBinding
        get() = bind

    init {
        applyDefaultColor()
    }

    private fun applyDefaultColor() {
        ThemeApplier.applyColor(binding.tvResultDesc, SbkColor.color_P4_20)
    }

    /** Updates the result UI based on [WagerStatus]. */
    fun showStatus(status: WagerStatus, betCount: Int) {
        // For CONFIRM, REJECT and PENDING, a betCount above 1 picks the plural key. For example,
        // betCount 3 with REJECT shows bet_msg_1ormore_rejected, while 0 or 1 shows
        // bet_msg_bet_rejected, and BET_FAILED always uses the plural wording.
        when (status) {
            WagerStatus.CONFIRM -> {
                val msg = if (betCount > 1) CmsKey.bet_msg_bet_success_plural else CmsKey.bet_msg_bet_success
                binding.tvResultDesc.text = CmsText.get(msg)
                // Each branch applies two colors one after the other, and what each call sets on
                // the text view is decided by ThemeApplier, so keep both calls when editing a
                // branch.
                ThemeApplier.applyColor(binding.tvResultDesc, SbkColor.color_P4_20)
                ThemeApplier.applyColor(binding.tvResultDesc, SbkColor.color_A1_5)
            }

            WagerStatus.REJECT -> {
                val msg = if (betCount > 1) CmsKey.bet_msg_1ormore_rejected else CmsKey.bet_msg_bet_rejected
                binding.tvResultDesc.text = CmsText.get(msg)
                ThemeApplier.applyColor(binding.tvResultDesc, SbkColor.color_P4_27)
                ThemeApplier.applyColor(binding.tvResultDesc, SbkColor.color_A7_3)
            }

            WagerStatus.PENDING -> {
                val msg = if (betCount > 1) CmsKey.bet_msg_1ormore_pending else CmsKey.bet_msg_bet_pending
                binding.tvResultDesc.text = CmsText.get(msg)
                ThemeApplier.applyColor(binding.tvResultDesc, SbkColor.color_P4_21)
                ThemeApplier.applyColor(binding.tvResultDesc, SbkColor.color_A3_10)
            }

            WagerStatus.BET_FAILED -> {
                binding.tvResultDesc.text = CmsText.get(CmsKey.bet_msg_1ormore_cannot_place)
                ThemeApplier.applyColor(binding.tvResultDesc, SbkColor.color_P4_27)
                ThemeApplier.applyColor(binding.tvResultDesc, SbkColor.color_A7_3)
            }

            else -> {
                // Any other status: clear the text and reset the color.
                binding.tvResultDesc.text = ""
                ThemeApplier.applyColor(binding.tvResultDesc, SbkColor.color_P4_2)
            }
        }
    }
}
