/*
 * Calls LanguageViewModel as a function with a currency, a channel and two targets against the
 * backend rule, checking that an empty target is refused and that a phone target gets a
 * six-character code.
 */
package app.auth.sso

import app.banking2.OtpViewModel
import app.banking2.StandInBackend
import app.language.LocaleDetector
import app.popup.LocaleHolder
import com.v9.app.data.services.model.base.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign-up OTP goes to the chosen phone or e-mail; without a target the backend refuses it. */
@RunWith(RobolectricTestRunner::class)
class SendRegisterOtpTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun sendsTheCodeToTheGivenTarget() = runBlocking {
        val useCase = LanguageViewModel(backend.koin.get<OtpViewModel>(), LocaleDetector(LocaleHolder(RuntimeEnvironment.getApplication())))
        // Both targets are empty here, so the send is refused; only the Failure type is checked,
        // not its error.
        assertTrue(useCase("VND", "SMS", "", "") is ApiResult.Failure<*>)
        val sent = useCase("VND", "SMS", "+84900000009", "") as ApiResult.Success
        assertTrue(sent.data!!.result)
        // The code recorded for the number shows the send reached the server, not only that result
        // came back true.
        assertEquals(6, backend.server.otpSentTo("+84900000009").length)
    }
}
