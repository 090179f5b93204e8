/*
 * Checks that a signed-in member's privacy policy loads in the WebView of StaticWebViewFragment.
 * The URL is expected to be built from the static content path for PRIVACY_POLICY, with the
 * member's SSO token as a query parameter.
 */
package com.v9.app.ui.staticcontent

import app.popup.PreferencesStore
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.domain.type.StaticContentType
import com.v9.app.ui.account.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import staticweb.StaticWebViewArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class StaticWebViewFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberReadsThePrivacyPolicy() {
        app.signIn("rita001", "secret18")
        val args = StaticWebViewArgs(hashMapOf<String, Any>("staticContentType" to StaticContentType.PRIVACY_POLICY)).toBundle()
        val binding = app.open(StaticWebViewFragment(), R.id.staticWebViewFragment, args).binding!!
        val token = app.koin.get<PreferencesStore>().getSsoToken()
        // The expected URL uses the token that PreferencesStore holds after sign-in and is
        // compared with the WebView shadow's last loaded URL, so a missing or different token
        // fails the test.
        assertEquals("https://static.example/CDN/app/static/en/${StaticContentType.PRIVACY_POLICY.urlPath}?ssoToken=$token",
            shadowOf(binding.webView).lastLoadedUrl)
    }
}
