/*
 * Checks which CMS text BetReceiptResultView shows for each wager status and bet count. A
 * confirmed pair shows the plural success text and one rejected bet shows the rejection text.
 * Three failed bets show the one-or-more failure text, and WIN shows nothing.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.mybet.model.WagerStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BetReceiptResultViewTest {

    @Test
    fun theResultTextFollowsTheStatusAndTheNumberOfBets() {
        val view = BetReceiptResultView(RuntimeEnvironment.getApplication())
        // The same TextView is read after every showStatus call, so each call must overwrite what
        // the previous one left.
        val text = view.binding.tvResultDesc

        view.showStatus(WagerStatus.CONFIRM, 2)
        assertEquals(CmsText.get(CmsKey.bet_msg_bet_success_plural), text.text.toString())
        view.showStatus(WagerStatus.REJECT, 1)
        assertEquals(CmsText.get(CmsKey.bet_msg_bet_rejected), text.text.toString())
        view.showStatus(WagerStatus.BET_FAILED, 3)
        assertEquals(CmsText.get(CmsKey.bet_msg_1ormore_cannot_place), text.text.toString())
        view.showStatus(WagerStatus.WIN, 1)
        // WIN has no receipt text, so the rejection-free description left by the previous status
        // is cleared to empty.
        assertEquals("", text.text.toString())
    }
}
