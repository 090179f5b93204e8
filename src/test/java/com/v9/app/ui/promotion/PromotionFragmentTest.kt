/*
 * One Robolectric test opens the promotion list for a signed-in member who has one promotion on
 * the backend. It checks that the list sits directly inside the refresh layout, then clicks the
 * promotion's card to reach its detail screen.
 */
package com.v9.app.ui.promotion

import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import org.junit.Assert.assertSame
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
        val binding = app.open(PromotionFragment(), R.id.promotionFragment).binding!!
        val list = binding.recyclerView
        // the list is the refresh layout's content; the card shows the promotion's name
        assertSame(binding.refreshLayout, list.parent)
        app.waitUntil { app.rows(list).any { "Welcome bonus" in app.texts(it) } }
        app.row(list, "Welcome bonus").performClick()
        // The click alone must move the current destination to the promotion detail.
        app.waitUntil { app.at == R.id.promotionDetailFragment }
    }
}
