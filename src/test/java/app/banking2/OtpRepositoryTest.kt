package app.banking2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.otp.SendOTPRequest
import com.v9.app.data.services.model.request.otp.VerifyOTPRequest
import com.v9.app.data.services.model.response.VerifyOTPResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtpRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    private val repository get() = backend.koin.get<OtpViewModel>()

    @Test
    fun theSentCodeVerifiesOnceAndAWrongOneDoesNot() = runBlocking {
        backend.server.addMember("olga", "secret14", 0.0)
        val token = backend.login("olga", "secret14")
        val repo = repository
        // Sending must succeed, or the cast fails the test before any verify is tried.
        repo.send(SendOTPRequest(1, 1, "+84900000001", token, null, null)) { repo.otpService.sendOtp(it) } as ApiResult.Success
        // The wrong code "x" fails with OTPNotMatch, and the issued code still verifies
        // afterwards, so one wrong attempt does not void the code.
        val wrong = repo.send(VerifyOTPRequest(1, 1, "+84900000001", "x", token, null, null)) { repo.otpService.verifyOtp(it) } as ApiResult.Failure
        assertEquals(ErrorCode.OTPNotMatch, (wrong.error as ResponseError.GeneralError).errorCode)
        // The code is read from the server's record for the same number passed to sendOtp.
        val code = backend.server.otpSentTo("+84900000001")
        val right = repo.send(VerifyOTPRequest(1, 1, "+84900000001", code, token, null, null)) { repo.otpService.verifyOtp(it) } as ApiResult.Success
        // A verified code returns a body whose result is true.
        assertTrue((right.data as VerifyOTPResponse).result)
    }

    @Test
    fun maintenanceSendsNoCode() = runBlocking {
        backend.server.setMaintenance(true, "Scheduled")
        val repo = repository
        // No member or session exists here, so maintenance alone causes the failure, before the
        // unissued token matters.
        val result = repo.send(SendOTPRequest(1, 1, "+84900000002", "t", null, null)) { repo.otpService.sendOtp(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.Maintenance)
    }

    @Test
    fun offlineSendIsNoInternetConnection() = runBlocking {
        backend.online(false)
        val repo = repository
        val result = repo.send(SendOTPRequest(1, 1, "+84900000003", "t", null, null)) { repo.otpService.sendOtp(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
