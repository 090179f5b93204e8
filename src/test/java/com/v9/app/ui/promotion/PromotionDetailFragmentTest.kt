/*
 * Two Robolectric tests open a promotion's detail screen with a promotion taken from
 * GetPromotionCategoryListUseCase, so the argument matches what the backend returns. The first
 * test claims the promotion and checks the claim button's text and state. It then opens a fresh
 * screen to see the claimed state loaded again. The second shows the terms dialog on the screen
 * and checks that following a link starts another activity.
 */
package com.v9.app.ui.promotion

import app.promotion.GetPromotionCategoryListUseCase
import app.promotion.detail.PromotionDetailFragmentArgs
import app.terms.TermsAndConditionsDialog
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.ui.account.AppScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class PromotionDetailFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberClaimsAPromotion() {
        app.server.addPromotion("P1", "Welcome bonus", 50.0, "VND")
        app.signIn("olga001", "secret15")
        // The use case runs directly in runBlocking, and a failed call makes the Success cast
        // throw.
        val categories = runBlocking { app.koin.get<GetPromotionCategoryListUseCase>().getPromotionCategories() }
        // single requires exactly one category holding exactly one promotion, the one added above.
        val promotion = (categories as ApiResult.Success).data!!.promotion.single().promotionList.single()
        val args = PromotionDetailFragmentArgs(hashMapOf<Any?, Any?>("promotion" to promotion)).toBundle()
        val screen = app.open(PromotionDetailFragment(), R.id.promotionDetailFragment, args)
        val binding = screen.binding!!
        // The test waits until the button is enabled, since a tap on a disabled button would do
        // nothing.
        app.waitUntil { binding.btnClaim.isEnabled }
        app.tap(binding.btnClaim)
        // The switch to the claimed text marks the claim's answer, after which the button must be
        // disabled.
        app.waitUntil { binding.btnClaim.text == screen.getString(R.string.promotion_text_claimed) }
        assertFalse(binding.btnClaim.isEnabled)

        // opened again, the promotion's detail tells it is claimed
        val again = app.open(PromotionDetailFragment(), R.id.promotionDetailFragment, args).binding!!
        app.waitUntil { again.btnClaim.text == screen.getString(R.string.promotion_text_claimed) }
        assertFalse(again.btnClaim.isEnabled)
    }

    @Test
    fun aLinkInThePromotionTermsOpensOutsideTheApp() {
        // No signIn is needed here, because the terms check uses only the promotion.
        app.server.addPromotion("P2", "Reload bonus", 20.0, "VND")
        val categories = runBlocking { app.koin.get<GetPromotionCategoryListUseCase>().getPromotionCategories() }
        val promotion = (categories as ApiResult.Success).data!!.promotion.single().promotionList.single()
        val args = PromotionDetailFragmentArgs(hashMapOf<Any?, Any?>("promotion" to promotion)).toBundle()
        val screen = app.open(PromotionDetailFragment(), R.id.promotionDetailFragment, args)
        // The body is HTML with one link, and the dialog is shown as a child of the detail screen.
        val terms = TermsAndConditionsDialog().apply { body = "<p>See the <a href=\"https://static.example/rules\">rules</a>.</p>" }
        // showNow adds the dialog at once, and app.idle lets its view and WebView be set up before
        // they are read.
        terms.showNow(screen.childFragmentManager, null)
        app.idle()
        // the tapped link leaves the terms page for the phone's browser
        val web = terms.binding!!.wvTermAndCond
        // A true result means the WebView does not load the link itself.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "https://static.example/rules"))
        // The started activity's data is the link, so the view intent went out through the detail
        // screen's activity.
        assertEquals("https://static.example/rules", shadowOf(screen.requireActivity()).nextStartedActivity.dataString)
    }
}
