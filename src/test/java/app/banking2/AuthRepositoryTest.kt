package app.banking2

import app.repository.AuthRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.GetMemberProfileRequest
import com.v9.app.data.services.model.request.member.GetMemberBalanceRequest
import com.v9.app.data.services.model.request.member.MemberLoginRequest
import com.v9.app.data.services.model.response.member.MemberLoginResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    private val repository get() = backend.koin.get<AuthRepository>()

    @Test
    fun loginGivesASessionThatReadsTheMemberAndBalance() = runBlocking {
        backend.server.addMember("alice", "secret1", 250.0)
        val token = backend.login("alice", "secret1")
        val member = repository.getMember(GetMemberProfileRequest(token)) as ApiResult.Success
        assertEquals("alice", member.data!!.memberName)
        val balance = repository.getMemberBalance(GetMemberBalanceRequest(token)) as ApiResult.Success
        assertEquals(250.0, balance.data!!.balance, 0.0)
    }

    @Test
    fun wrongPasswordAndExpiredTokenBecomeTheAppsErrors() = runBlocking {
        backend.server.addMember("bob", "secret2", 0.0)
        val wrong = repository.login(MemberLoginRequest("bb", "nope", "bob")) as ApiResult.Failure
        assertEquals(ErrorCode.InvalidLoginNameOrPassword, (wrong.error as ResponseError.GeneralError).errorCode)
        assertEquals(4, (wrong.data as MemberLoginResponse).remainingLoginAttempt)

        val token = backend.login("bob", "secret2")
        backend.server.expire(token)
        val expired = repository.getMember(GetMemberProfileRequest(token)) as ApiResult.Failure
        assertEquals(ErrorCode.SsoTokenExpired, (expired.error as ResponseError.InvalidSession).error)
        val missing = repository.getMemberBalance(GetMemberBalanceRequest("")) as ApiResult.Failure
        assertEquals(ErrorCode.SsoTokenInvalid, (missing.error as ResponseError.InvalidSession).error)
    }

    @Test
    fun maintenanceChannelWins() = runBlocking {
        backend.server.addMember("carol", "secret3", 0.0)
        backend.server.setMaintenance(true, "Scheduled")
        val result = repository.login(MemberLoginRequest("bb", "secret3", "carol")) as ApiResult.Failure
        val maintenance = result.error as ResponseError.Maintenance
        assertTrue(maintenance.data.maintenance)
        assertEquals("Scheduled", maintenance.data.type)
    }

    @Test
    fun offlineDeviceGivesNoInternetConnection() = runBlocking {
        backend.online(false)
        val result = repository.login(MemberLoginRequest("bb", "x", "dave")) as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
