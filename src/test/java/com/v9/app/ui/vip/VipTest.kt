package com.v9.app.ui.vip

import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.banking.MoneyScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VIP job: the screen shows the operator's levels, the member's own named on top, and the level benefits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class VipTest {
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun theScreenShowsTheLevelsAndTheMembersLevel() {
        app.signIn("vic")
        val vip = app.open(R.id.vipFragment) as VipFragment
        app.until { vip.vipPlanAdapter.itemCount == 3 }
        assertEquals("Normal", vip.binding!!.titleView.text.toString())
        assertEquals(4, vip.vipBenefitAdapter.itemCount)
    }
}
