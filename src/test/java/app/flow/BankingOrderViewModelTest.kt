/*
 * Wires a BankingOrderViewModel by hand on the StandInBackend rule, with a member "dora" whose
 * server balance is 75.0. It checks that refreshBalance replaces a stale stored balance. The
 * member is fetched once, its balance set to 0.0 and stored back in AuthRepository, so memberInfo
 * first shows 0.0. After refreshBalance the observer must see 75.0, and mutableBalance must end
 * false. The main looper is idled in a loop until 75.0 arrives or ten seconds pass.
 */
package app.flow

import android.content.Context
import android.os.Looper
import app.banking2.BankingListViewModel
import app.banking2.MailViewModel
import app.banking2.StandInBackend
import app.language.LocaleDetector
import app.member.CurrencyCodeViewModel
import app.member.GetMemberUseCase
import app.member.GetSsoTokenUseCase
import app.member.LogoutUseCase2
import app.member.RefreshMemberBalanceUseCase
import app.member.SsoLoginUseCase
import app.popup.PreferencesStore
import app.repository.AuthRepository
import app.util.BetPreferences
import com.v9.app.data.services.model.base.ApiResult
import contracts.ApiHeaders
import contracts.StatementRepository
import data.prefs.AppLockPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.ProductRepository
import service.BankingApi

/** The banking order screens' balance: refreshBalance fetches the member's balance, which memberInfo shows. */
@RunWith(RobolectricTestRunner::class)
class BankingOrderViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun refreshBalanceShowsTheBackendBalance() {
        val context: Context = RuntimeEnvironment.getApplication()
        val koin = backend.koin
        koin.loadModules(listOf(module { single { BetPreferences(context) } }))
        backend.server.addMember("dora", "secret5", 75.0)
        val store = koin.get<PreferencesStore>()
        store.setSsoToken(backend.login("dora", "secret5"))
        val auth = koin.get<AuthRepository>()
        val sso = GetSsoTokenUseCase(store)
        val logout = LogoutUseCase2(
            store, auth, AppLockPreferences(context.getSharedPreferences("lock", Context.MODE_PRIVATE)),
            BankingListViewModel(koin.get<BankingApi>()), koin.get<ProductRepository>(), koin.get<ApiHeaders>(),
            koin.get<MailViewModel>(), koin.get<StatementRepository>(),
        )
        val refresh = RefreshMemberBalanceUseCase(auth, sso)
        val getMember = GetMemberUseCase(auth, koin.get<LocaleDetector>(), sso, SsoLoginUseCase(auth, sso), logout, refresh)
        // getMember runs blocking, and the data of its Success is taken as the member to edit. Any
        // other result fails the cast.
        val member = runBlocking { (getMember.getMember() as ApiResult.Success).data!! }
        // the stored member's balance goes stale
        member.accountBalance = 0.0
        // Storing the edited member is what makes 0.0 the first balance memberInfo shows.
        auth.setMember(member)

        // The view model is created as an empty anonymous subclass of BankingOrderViewModel.
        val viewModel = object : BankingOrderViewModel(CurrencyCodeViewModel(auth), getMember, refresh) {}
        val shown = mutableListOf<Any?>()
        viewModel.memberInfo.observeForever { shown += it }
        viewModel.refreshBalance()
        // The ten-second deadline ends the loop even if 75.0 never comes, and the assertion below
        // then reports what was shown.
        val deadline = System.currentTimeMillis() + 10_000
        while (shown.lastOrNull() != 75.0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Exactly two values must be seen, the stale 0.0 and the refreshed 75.0, with no repeat or
        // extra value.
        assertEquals(listOf<Any?>(0.0, 75.0), shown)
        assertEquals(false, viewModel.mutableBalance.value)
    }
}
