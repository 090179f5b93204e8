package app.member

import android.content.Context
import app.banking2.BankingListViewModel
import app.banking2.MailViewModel
import service.BankingApi
import app.banking2.StandInBackend
import app.language.LocaleDetector
import app.popup.PreferencesStore
import app.repository.AuthRepository
import app.util.BetPreferences
import app.util.ProductCategory
import com.v9.app.data.services.model.base.ApiResult
import contracts.ApiHeaders
import contracts.StatementRepository
import data.prefs.AppLockPreferences
import helper.BetOptionHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.ProductRepository

@RunWith(RobolectricTestRunner::class)
class MemberSessionTest {
    @get:Rule
    val backend = StandInBackend()

    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun useCases(): Triple<GetMemberUseCase, LogoutUseCase2, PreferencesStore> {
        val koin = backend.koin
        // what the app's start-up registers beside the repositories
        koin.loadModules(listOf(module { single { BetPreferences(context) } }))
        val auth = koin.get<AuthRepository>()
        val store = koin.get<PreferencesStore>()
        val sso = GetSsoTokenUseCase(store)
        val logout = LogoutUseCase2(
            store, auth, AppLockPreferences(context.getSharedPreferences("lock", Context.MODE_PRIVATE)),
            BankingListViewModel(koin.get<BankingApi>()), koin.get<ProductRepository>(), koin.get<ApiHeaders>(),
            koin.get<MailViewModel>(), koin.get<StatementRepository>(),
        )
        val getMember = GetMemberUseCase(
            auth, koin.get<LocaleDetector>(), sso, SsoLoginUseCase(auth, sso), logout,
            RefreshMemberBalanceUseCase(auth, sso),
        )
        return Triple(getMember, logout, store)
    }

    @Test
    fun loginThenMemberThenLogout() = runBlocking {
        backend.server.addMember("alice", "secret1", 120.0)
        val (getMember, logout, store) = useCases()
        store.setSsoToken(backend.login("alice", "secret1"))
        // The IM token is saved under the key BetOptionHelper derives for the IM category, the
        // same key that logout has to remove.
        val imKey = BetOptionHelper.getKey(ProductCategory.IM)
        backend.koin.get<BetPreferences>().putString(imKey, "im-token")

        val member = (getMember.getMember() as ApiResult.Success).data!!
        assertEquals("alice", member.memberName)
        // The balance given at registration, 120.0, must come back exactly, with zero tolerance.
        assertEquals(120.0, member.accountBalance, 0.0)
        assertEquals("alice", getMember.getMemberState().value!!.memberName)

        logout.logout()
        assertNull(getMember.getMemberState().value)
        assertEquals("", store.ssoToken)
        assertFalse(backend.koin.get<BetPreferences>().hasKey(imKey))
        // with the token gone the backend refuses the profile
        assertTrue(getMember.getMember() is ApiResult.Failure)
    }

    @Test
    fun anExpiredSessionLogsTheMemberOut() = runBlocking {
        backend.server.addMember("bob", "secret2", 0.0)
        val (getMember, _, store) = useCases()
        val token = backend.login("bob", "secret2")
        store.setSsoToken(token)
        // A first successful load publishes the member state that the expiry must later clear.
        getMember.getMember() as ApiResult.Success
        val imKey = BetOptionHelper.getKey(ProductCategory.IM)
        val bet = backend.koin.get<BetPreferences>()
        bet.putString(imKey, "im-token")

        // Expiring the token on the server leaves it stored locally, so the next getMember call is
        // what discovers the expiry and runs the clean-up.
        backend.server.expire(token)
        assertTrue(getMember.getMember() is ApiResult.Failure)
        assertNull(getMember.getMemberState().value)
        assertEquals("", store.ssoToken)
        assertFalse(bet.hasKey(imKey))
    }
}
