/*
 * Signs one member in twice on StandInBackend and stores the second token as the current session.
 * It then lists the sessions through MemberTokenFetcher and kicks out the other one with
 * ActiveSessionKicker. Both use cases read the same stored token through separate
 * GetSsoTokenUseCase instances over one PreferencesStore.
 */
package app.session2

import app.banking2.StandInBackend
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import app.repository.AuthRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.activesession.ActiveSessionListResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Listing the member's sessions (MemberTokenFetcher, the active-session list use case) and kicking out one of the member's other sessions (app.activesession's screen calls ActiveSessionKicker). */
@RunWith(RobolectricTestRunner::class)
class ActiveSessionKickerTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun kicksOutAnotherSessionOfTheMemberAndRefusesAnUnknownOne() = runBlocking {
        backend.server.addMember("alice", "secret1", 10.0)
        // Two logins of the same member give two sessions; only the second is stored, so the
        // listing marks that one as current.
        val other = backend.login("alice", "secret1")
        val current = backend.login("alice", "secret1")
        val store = backend.koin.get<PreferencesStore>()
        store.preferences.edit().putString(store.ssoTokenKey, current).commit()
        val repository = backend.koin.get<AuthRepository>()
        val kicker = ActiveSessionKicker(repository, GetSsoTokenUseCase(store))

        val list = MemberTokenFetcher(repository, GetSsoTokenUseCase(store))
        @Suppress("UNCHECKED_CAST")
        val sessions = (list.fetchMemberToken() as ApiResult.Success).data as List<ActiveSessionListResponse>
        assertEquals(2, sessions.size)
        // single throws unless exactly one listed session is not the current one.
        val target = sessions.single { !it.isCurrentSession }
        assertTrue(kicker.kickOutSession(target) is ApiResult.Success)
        // the kicked session is signed out: its token is refused
        @Suppress("UNCHECKED_CAST")
        val left = (list.fetchMemberToken() as ApiResult.Success).data as List<ActiveSessionListResponse>
        // After the kick, the list holds only the current session.
        assertEquals(listOf(true), left.map { it.isCurrentSession })
        // The same target with its sessionId changed to 9999 gives a Failure.
        assertTrue(kicker.kickOutSession(target.copy(sessionId = 9999)) is ApiResult.Failure)
        // other is only checked to be non-empty; it is never stored, so the current session stays
        // the one doing the kicking.
        assertTrue(other.isNotEmpty())
    }
}
