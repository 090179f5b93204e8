/*
 * Hosts DepositWebFragment directly in a bare FragmentActivity, with only a BankingWebValue
 * argument and no app navigation. The test first checks that the order's payment URL is loaded. It
 * then sends a main-frame host-lookup error to the WebView's client and idles the main looper so
 * posted UI work runs. Finally it checks that the error panel shows, clicks try again, and expects
 * the panel hidden and the same URL loaded again.
 */
package com.v9.app.ui.deposit

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import androidx.fragment.app.FragmentActivity
import app.databinding2.ViewBindingBase
import com.v9.app.data.services.model.response.CreateDepositOrderResponse
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.domain.entity.BankingWebValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The deposit's payment page: the order's direct URL is loaded; a failed page shows the error panel, try-again loads it again. */
@RunWith(RobolectricTestRunner::class)
class DepositWebFragmentTest {
    @Test fun loadsTheOrdersPaymentPageAndTryAgainReloadsAFailedOne() {
        val method = PaymentMethod(1, "Bank", "", 10.0, 1000.0, null, currency = "THB")
        // The fourth argument is the payment URL that the fragment loads.
        val order = CreateDepositOrderResponse("R1", "100", "5", "https://pay.invalid/order/R1", method, 0)
        val screen = DepositWebFragment().apply {
            // The fragment reads its argument under the key bankingWebValue.
            arguments = Bundle().apply { putParcelable("bankingWebValue", BankingWebValue(method, 100.0, null, null, order)) }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow creates the view right away, so the binding and the WebView exist for the
        // checks below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val page = (screen.binding as ViewBindingBase).wvBanking
        assertEquals("https://pay.invalid/order/R1", shadowOf(page).lastLoadedUrl)

        // The request reports isForMainFrame true, so the error counts as a page failure rather
        // than a failed subresource.
        val mainFrame = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://pay.invalid/order/R1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(page).webViewClient.onReceivedError(page, mainFrame, object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription() = "offline"
        })
        // Idling runs the UI updates the error handler posts before visibility is read.
        ShadowLooper.idleMainLooper()
        val binding = screen.binding as ViewBindingBase
        assertEquals(View.VISIBLE, binding.clBankingError.visibility)

        binding.btnTryAgain.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, binding.clBankingError.visibility)
        assertEquals("https://pay.invalid/order/R1", shadowOf(page).lastLoadedUrl)
    }
}
