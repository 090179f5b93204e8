/*
 * Checks that BetSummaryPanel shows the free-bet amount row and the free-bet label only while a
 * free-bet count is set. It also checks that amounts are formatted with grouping and two decimals,
 * cut off rather than rounded.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.view.View
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class BetSummaryPanelTest {

    @Test
    fun freeBetsSwitchTheLabelAndRowAndAmountsRoundDown() {
        val panel = BetSummaryPanel(RuntimeEnvironment.getApplication())

        panel.setFreeBetCount(2)
        assertEquals(View.VISIBLE, panel.binding.tvFreeBetAmount.visibility)
        assertEquals(CmsText.get(CmsKey.fb_cash_bets), panel.binding.tvTotalBets.text.toString())

        // A null count hides the row again and restores the plain total-bets label.
        panel.setFreeBetCount(null)
        assertEquals(View.GONE, panel.binding.tvFreeBetAmount.visibility)
        assertEquals(CmsText.get(CmsKey.bet_total_bets), panel.binding.tvTotalBets.text.toString())

        panel.setTotalBetAmount(BigDecimal("1234.567"), "CNY")
        // 1234.567 becomes 1,234.56 CNY: the third decimal is dropped, not rounded up to .57.
        assertEquals("1,234.56 CNY", panel.binding.tvTotalBetAmount.text.toString())
        panel.setWinningAmount(null, null)
        // A null amount and a null currency show 0.00 with no currency suffix.
        assertEquals("0.00", panel.binding.tvWinningAmount.text.toString())
    }
}
