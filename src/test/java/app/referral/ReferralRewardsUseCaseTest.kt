/*
 * Signs a member in on StandInBackend and writes the token and a CDN config JSON straight into the
 * shared preferences. It then calls fetchMemberToken, which reads the token through
 * GetSsoTokenUseCase and builds the register link from the configured domain.
 */
package app.referral

import app.banking2.StandInBackend
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import app.repository.AuthRepository
import app.repository.CdnRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.referafriend.ReferAFriendRewardsResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The refer-a-friend page's reward summary (RAF/getreferrersummary), its register link built from the CDN config. */
@RunWith(RobolectricTestRunner::class)
class ReferralRewardsUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun readsTheSummaryAndBuildsTheRegisterLink() = runBlocking {
        backend.server.addMember("dave", "secret4", 0.0)
        val store = backend.koin.get<PreferencesStore>()
        // commit() writes synchronously, so the use case sees both values as soon as it runs.
        store.preferences.edit()
            .putString(store.ssoTokenKey, backend.login("dave", "secret4"))
            .putString("KeyCDNConfig", """{"referAFriendDomainUrl":"https://raf.example/"}""")
            .commit()
        val useCase = MemberTokenUseCase(backend.koin.get<AuthRepository>(), GetSsoTokenUseCase(store), backend.koin.get<CdnRepository>())

        val rewards = (useCase.fetchMemberToken() as ApiResult.Success<*>).data as ReferAFriendRewardsResponse
        assertTrue(rewards.referralCode.isNotEmpty())
        assertEquals(0, rewards.refereeSummary!!.totalPending)
        assertEquals("https://raf.example/${rewards.promotionURL}", rewards.registerUrl)

        // With an empty token there is no session, and the fetch comes back as a Failure.
        store.preferences.edit().putString(store.ssoTokenKey, "").commit()
        assertTrue(useCase.fetchMemberToken() is ApiResult.Failure<*>)
    }
}
