package com.v9.app.ui.promotion

import android.view.View
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class PromotionFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberOpensAPromotionFromTheList() {
        app.server.addPromotion("P1", "Welcome bonus", 50.0, "VND")
        app.signIn("nina001", "secret14")
        val list = app.open(PromotionFragment(), R.id.promotionFragment).binding!!.recyclerView
        // the promotion's card (its title is the promotion's text in the member's language, which the stand-in has not)
        app.waitUntil { app.rows(list).any { it.findViewById<View>(R.id.ivPromotionNew) != null } }
        app.rows(list).single { it.findViewById<View>(R.id.ivPromotionNew) != null }.performClick()
        app.waitUntil { app.at == R.id.promotionDetailFragment }
    }
}
