/*
 * Runs SendOtpUseCase and SsoFlowViewModel against the backend rule's server, with tokens kept in
 * the preferences store from the rule's Koin container. The one test depends on its order: a send
 * with no stored token is refused, then a member is added and logged in, the send succeeds, and
 * the code it produced is checked by verification.
 */
package app.auth.sso

import app.banking2.OtpViewModel
import app.banking2.StandInBackend
import app.member.GetSessionTokenUseCase
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.response.VerifyOTPResponse
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.domain.entity.OTPJourney
import com.v9.app.domain.entity.OTPJourneyValue
import com.v9.app.domain.type.OTPJourneyType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sending and verifying an OTP for a journey: the member's session (or a temporary sign-up token) goes with it. */
@RunWith(RobolectricTestRunner::class)
class SendOtpUseCaseTest {
    /**
     * The rule must be a public property so JUnit can apply it around each test.
     */
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun sendsWithTheSessionAndIsRefusedWithoutOne() = runBlocking {
        val store = backend.koin.get<PreferencesStore>()
        val useCase = SendOtpUseCase(backend.koin.get<OtpViewModel>(), GetSessionTokenUseCase(store), GetSsoTokenUseCase(store))
        val journey = OTPJourney(OTPJourneyType.SettingEditPhone, OTPJourneyValue.Mobile("84900000002"))

        // No token is stored yet, so the call returns a Failure carrying InvalidSession; a Success
        // here would fail the cast.
        val refused = useCase.sendOtp(journey, 1, "+84900000002", "84", "") as ApiResult.Failure
        assertTrue(refused.error is ResponseError.InvalidSession)

        backend.server.addMember("carol", "secret3", 0.0)
        // commit writes synchronously, so the login token is in place before the next send reads
        // it.
        store.preferences.edit().putString(store.ssoTokenKey, backend.login("carol", "secret3")).commit()
        val sent = useCase.sendOtp(journey, 1, "+84900000002", "84", "") as ApiResult.Success
        // A successful send reports a 60-second cooldown before another send.
        assertEquals(60, sent.data!!.cooldownDuration)
        // otpSentTo reads back the code the server recorded for that number, which is the value
        // verified below.
        val code = backend.server.otpSentTo("+84900000002")
        assertEquals(6, code.length)

        // verifying: a wrong code is refused, the sent one gives the verification token
        val verify = SsoFlowViewModel(backend.koin.get<OtpViewModel>(), GetSessionTokenUseCase(store), GetSsoTokenUseCase(store))
        // The wrong code has seven characters, so it differs from the six-character sent code; the
        // refusal is a GeneralError carrying ErrorCode.OTPNotMatch.
        val wrong = verify.verifyOtp(journey.getActionType(), 1, "+84900000002", "000000x", null, null) as ApiResult.Failure<*>
        assertEquals(ErrorCode.OTPNotMatch, (wrong.error as ResponseError.GeneralError).errorCode)
        val right = verify.verifyOtp(journey.getActionType(), 1, "+84900000002", code, null, null) as ApiResult.Success<*>
        assertTrue((right.data as VerifyOTPResponse).token.isNotEmpty())
    }
}
