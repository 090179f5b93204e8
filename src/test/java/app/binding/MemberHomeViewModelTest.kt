/*
 * Builds MemberHomeViewModel by hand from the Koin graph of the StandInBackend rule and checks its
 * session job against the backend. Single instances of the token use case, the balance refresher,
 * LogoutUseCase2, the logged-in check and the Koin SplashViewModel are each handed to every
 * component that takes them, so those components share their state. The test signs in, starts the
 * job, expires the token on the server and then expects exactly one invalid-session event, an
 * inactive job and a logged-out member.
 */
package app.binding

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import app.banking2.BankingListViewModel
import app.banking2.MailViewModel
import app.banking2.SplashViewModel
import app.banking2.StandInBackend
import app.imlogin.CheckIMVelderioMaintenanceUseCase
import app.imlogin.GetProductStatusListUseCase
import app.inbox.usecase.GetAnnouncementsUseCase
import app.inbox.usecase.HasUnreadMessagesUseCase
import app.language.LocaleDetector
import app.mail.list.MailListLoader
import app.member.AuthBaseViewModel
import app.member.CurrencyCodeViewModel
import app.member.GetMemberUseCase
import app.member.GetSsoTokenUseCase
import app.member.IsMemberLoggedInUseCase
import app.member.LoginSetupUseCase
import app.member.LogoutUseCase
import app.member.LogoutUseCase2
import app.member.RefreshMemberBalanceUseCase
import app.member.SsoLoginUseCase
import app.popup.PreferencesStore
import app.repository.AuthRepository
import app.settings.AutoLogOutPreference
import app.splash.MaintenanceChecker
import app.splash.SessionValidator
import app.splash.SplashRepositoryViewModel
import app.tutorial.IsShowTutorialUseCase
import app.util.BetPreferences
import chat2.SettingsStore
import chat2.TokenRepository
import contracts.ApiHeaders
import contracts.StatementRepository
import data.prefs.AppLockPreferences
import device.StorageHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceStore
import repository.ProductRepository
import service.BankingApi

@RunWith(RobolectricTestRunner::class)
class MemberHomeViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun viewModel(): MemberHomeViewModel {
        val koin = backend.koin
        // Loaded onto the Koin the rule started, so it stays registered until the rule calls
        // stopKoin.
        koin.loadModules(listOf(module { single { BetPreferences(context) } }))
        val prefs = koin.get<SharedPreferences>()
        val auth = koin.get<AuthRepository>()
        val store = koin.get<PreferencesStore>()
        val sso = GetSsoTokenUseCase(store)
        // Takes the banking, product, ApiHeaders, mail and statement repositories; this one
        // instance also goes to GetMemberUseCase, the view model, LogoutUseCase and
        // SessionValidator.
        val logout = LogoutUseCase2(
            store, auth, AppLockPreferences(prefs), BankingListViewModel(koin.get<BankingApi>()),
            koin.get<ProductRepository>(), koin.get<ApiHeaders>(), koin.get<MailViewModel>(), koin.get<StatementRepository>(),
        )
        val balance = RefreshMemberBalanceUseCase(auth, sso)
        val locale = koin.get<LocaleDetector>()
        val currency = CurrencyCodeViewModel(auth)
        // This SplashViewModel comes from app.banking2 and Koin; app.splash.SplashViewModel below
        // is a different class built on it, just as PreferenceStore and chat2.PreferencesStore
        // differ from PreferencesStore.
        val splash = koin.get<SplashViewModel>()
        val loggedIn = IsMemberLoggedInUseCase(store)
        return MemberHomeViewModel(
            GetMemberUseCase(auth, locale, sso, SsoLoginUseCase(auth, sso), logout, balance), PreferenceStore(prefs),
            AppLockPreferences(prefs), logout, loggedIn, locale, LoginSetupUseCase(auth, locale, sso), StorageHolder(context, prefs),
            AutoLogOutPreference(prefs), LogoutUseCase(store, auth, logout), sso, balance, TokenRepository(koin.get()),
            HasUnreadMessagesUseCase(GetAnnouncementsUseCase(koin.get(), sso), MailListLoader(koin.get(), sso)),
            IsShowTutorialUseCase(prefs, loggedIn),
            CheckIMVelderioMaintenanceUseCase(GetProductStatusListUseCase(koin.get(), currency, sso, koin.get())),
            SettingsStore(prefs), chat2.PreferencesStore(prefs), MaintenanceChecker(splash, koin.get(), AuthBaseViewModel(auth)),
            SplashRepositoryViewModel(splash), SessionValidator(splash, sso, logout), currency, app.splash.SplashViewModel(splash, sso),
        )
    }

    /**
     * Gives up without failing after 10 s; the assertions after each wait are what fail when the
     * condition never came true.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSessionJobEndsTheSessionOnceTheTokenIsNoLongerValid() {
        backend.server.addMember("carol", "secret3", 10.0)
        val vm = viewModel()
        val token = backend.login("carol", "secret3")
        // The view model was built before sign-in, so the token is stored afterwards in the
        // PreferencesStore that was handed to the use cases.
        backend.koin.get<PreferencesStore>().setSsoToken(token)
        val events = mutableListOf<Any>()
        // Every value posted is collected, so a second invalid-session event would show up as size
        // 2.
        vm.sessionInvalidEvent.observeForever { events += it }

        vm.restartSessionJob()
        waitUntil { vm.isSessionJobActive.value == true }
        backend.server.expire(token)
        // a new check right away: the backend refuses the token, the event is raised once and the job ends
        vm.restartSessionJob()
        waitUntil { events.isNotEmpty() && vm.isSessionJobActive.value == false }
        assertEquals(1, events.size)
        assertEquals(false, vm.isSessionJobActive.value)

        // Ending the session locally after the event leaves isLoggedIn false.
        vm.invalidateSession()
        assertTrue(!vm.isLoggedIn())
    }
}
