package app.banking2

import app.repository.AuthRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.GetMemberProfileRequest
import com.v9.app.data.services.model.request.member.GetMemberBalanceRequest
import com.v9.app.data.services.model.request.member.MemberLoginRequest
import com.v9.app.data.services.model.request.member.RegisterMemberRequest
import com.v9.app.data.services.model.request.member.UpdateMemberPasswordRequest
import com.v9.app.data.services.model.response.member.MemberLoginResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.TimeZoneUtil

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * A getter, so each use asks koin again; whether that yields the same instance depends on how
     * the rule's module declares AuthRepository.
     */
    private val repository get() = backend.koin.get<AuthRepository>()

    @Test
    fun loginGivesASessionThatReadsTheMemberAndBalance() = runBlocking {
        backend.server.addMember("alice", "secret1", 250.0)
        // The login name is the third request argument and the password the second; the first is
        // the same fixed value in every login here.
        val login = repository.login(MemberLoginRequest("bb", "secret1", "alice")) as ApiResult.Success
        // the app's client put the device's time zone into the request (HeaderInterceptor); the backend keeps it
        assertEquals(TimeZoneUtil.getTimeZoneOffset(), login.data!!.timeZone)
        // This token is the session for the next two reads, which carry it in their request
        // bodies.
        val token = login.data!!.ssoToken!!
        val member = repository.getMember(GetMemberProfileRequest(token)) as ApiResult.Success
        assertEquals("alice", member.data!!.memberName)
        val balance = repository.getMemberBalance(GetMemberBalanceRequest(token)) as ApiResult.Success
        // The starting balance given to addMember comes back unchanged, compared with zero
        // tolerance.
        assertEquals(250.0, balance.data!!.balance, 0.0)
    }

    @Test
    fun wrongPasswordAndExpiredTokenBecomeTheAppsErrors() = runBlocking {
        backend.server.addMember("bob", "secret2", 0.0)
        val wrong = repository.login(MemberLoginRequest("bb", "nope", "bob")) as ApiResult.Failure
        assertEquals(ErrorCode.InvalidLoginNameOrPassword, (wrong.error as ResponseError.GeneralError).errorCode)
        // A failed login still carries its response body in Failure.data; after one wrong
        // password, 4 attempts remain.
        assertEquals(4, (wrong.data as MemberLoginResponse).remainingLoginAttempt)

        val token = backend.login("bob", "secret2")
        // Expiring on the server turns an issued token into SsoTokenExpired, while the empty token
        // below gives SsoTokenInvalid; both come back as InvalidSession, not GeneralError.
        backend.server.expire(token)
        val expired = repository.getMember(GetMemberProfileRequest(token)) as ApiResult.Failure
        assertEquals(ErrorCode.SsoTokenExpired, (expired.error as ResponseError.InvalidSession).error)
        val missing = repository.getMemberBalance(GetMemberBalanceRequest("")) as ApiResult.Failure
        assertEquals(ErrorCode.SsoTokenInvalid, (missing.error as ResponseError.InvalidSession).error)
    }

    @Test
    fun aSignedUpMemberChangesThePasswordTheBackendChecks() = runBlocking {
        // Signup goes through the repository itself, and the new member then logs in through the
        // rule's helper to get a token.
        repository.signup(RegisterMemberRequest("paula", "first1", "VND", "", "app", "bb", "", "")) as ApiResult.Success
        val token = backend.login("paula", "first1")
        // A wrong old password is refused with PasswordNotMatch and leaves the password as it was,
        // which the successful change right after depends on.
        val wrongOld = repository.updateMemberPassword(UpdateMemberPasswordRequest("nope", "second2", token)) as ApiResult.Failure
        assertEquals(ErrorCode.PasswordNotMatch, (wrongOld.error as ResponseError.GeneralError).errorCode)
        repository.updateMemberPassword(UpdateMemberPasswordRequest("first1", "second2", token)) as ApiResult.Success
        // After the change, the old password fails through the repository and the new one is used
        // by the rule's login helper on the next line.
        assertTrue(repository.login(MemberLoginRequest("bb", "first1", "paula")) is ApiResult.Failure)
        backend.login("paula", "second2")
        // The test function's return type is inferred from runBlocking's block, and JUnit needs it
        // to be Unit; without this line the block would end in the login token String.
        Unit
    }

    @Test
    fun maintenanceChannelWins() = runBlocking {
        backend.server.addMember("carol", "secret3", 0.0)
        // Maintenance is switched on after the member exists, so a login with correct credentials
        // still fails with Maintenance: the maintenance response takes precedence over the
        // credential check.
        backend.server.setMaintenance(true, "Scheduled")
        val result = repository.login(MemberLoginRequest("bb", "secret3", "carol")) as ApiResult.Failure
        val maintenance = result.error as ResponseError.Maintenance
        assertTrue(maintenance.data.maintenance)
        assertEquals("Scheduled", maintenance.data.type)
    }

    @Test
    fun offlineDeviceGivesNoInternetConnection() = runBlocking {
        // The member in the request was never added, yet the result is NoInternetConnection, so
        // being offline is decided before any login outcome.
        backend.online(false)
        val result = repository.login(MemberLoginRequest("bb", "x", "dave")) as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
