package app.withdrawal

import android.content.Context
import android.os.Looper
import app.banking.usecase.NorraNixDataMissingUseCase
import app.banking2.BankingListViewModel
import app.banking2.MailViewModel
import app.banking2.StandInBackend
import app.banking4.GenericTokenFetcher
import app.cdn2.AnnouncementViewModel
import app.cdn2.CdnRepositoryHolder
import app.inbox.usecase.GetAnnouncementsUseCase
import app.language.LocaleDetector
import app.member.CheckMemberSuspendedUseCase
import app.member.GetMemberUseCase
import app.member.GetSsoTokenUseCase
import app.member.IsMemberLoggedInUseCase
import app.member.LogoutUseCase2
import app.member.RefreshMemberBalanceUseCase
import app.member.SsoLoginUseCase
import app.popup.DateTimeUtils
import app.popup.PreferencesStore
import app.repository.AuthRepository
import app.repository.CdnRepository
import app.util.BetPreferences
import app.withdrawal2.MemberTokenUseCase
import app.withdrawal2.WithdrawalInfoUseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.PaymentMethod
import contracts.ApiHeaders
import contracts.StatementRepository
import data.prefs.AppLockPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.ProductRepository
import service.BankingApi

/** The withdrawal method list: with no pending withdrawal and one usable method, that method is opened. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalMethodViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun theOnlyUsableMethodIsOpenedAfterTheList() {
        val context: Context = RuntimeEnvironment.getApplication()
        val koin = backend.koin
        // Registers a BetPreferences single on the application context before any koin.get below
        // resolves dependencies.
        koin.loadModules(listOf(module { single { BetPreferences(context) } }))
        backend.server.addMember("hugo", "secret8", 300.0)
        val store = koin.get<PreferencesStore>()
        // The login token is stored before any use case is built, since GetSsoTokenUseCase and
        // IsMemberLoggedInUseCase are both built on this store.
        store.setSsoToken(backend.login("hugo", "secret8"))
        val auth = koin.get<AuthRepository>()
        val sso = GetSsoTokenUseCase(store)
        // This one BankingListViewModel is shared by the logout, token fetcher, withdrawal info
        // and member token use cases, so they all use the same BankingApi.
        val banking = BankingListViewModel(koin.get<BankingApi>())
        val logout = LogoutUseCase2(
            store, auth, AppLockPreferences(context.getSharedPreferences("lock", Context.MODE_PRIVATE)), banking,
            koin.get<ProductRepository>(), koin.get<ApiHeaders>(), koin.get<MailViewModel>(), koin.get<StatementRepository>(),
        )
        val getMember = GetMemberUseCase(auth, koin.get<LocaleDetector>(), sso, SsoLoginUseCase(auth, sso), logout, RefreshMemberBalanceUseCase(auth, sso))
        val announcements = AnnouncementViewModel(CdnRepositoryHolder(koin.get<CdnRepository>()), GetAnnouncementsUseCase(koin.get<MailViewModel>(), sso))
        val viewModel = WithdrawalMethodViewModel(
            NorraNixDataMissingUseCase(getMember, GenericTokenFetcher(banking, store)), WithdrawalInfoUseCase(banking, sso, DateTimeUtils()),
            getMember, IsMemberLoggedInUseCase(store), MemberTokenUseCase(banking, sso), announcements, CheckMemberSuspendedUseCase(getMember),
        )
        val seen = mutableListOf<ApiResult<*>>()
        // Dispatchers.Unconfined runs the launch at once on this thread until collect suspends, so
        // the collector is subscribed before startLoading and the first Loading result is not
        // missed.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.resultFlow.collect { seen.add(it) } }

        viewModel.startLoading(true)
        // Ten-second cap so a result that never comes ends the loop and fails the assertions
        // instead of hanging the test.
        val deadline = System.currentTimeMillis() + 10_000
        // Stops only on a Success whose data is a single PaymentMethod; a Success carrying the
        // list does not end the loop.
        while (seen.none { (it as? ApiResult.Success<*>)?.data is PaymentMethod } && System.currentTimeMillis() < deadline) {
            // Runs whatever is queued on the main looper; the short sleep lets work on other
            // threads progress between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Cancelled before asserting so nothing is added to seen while it is being read.
        collector.cancel()

        assertTrue(seen.first() is ApiResult.Loading<*>)
        // the list is the screen's latest result (resultLiveData); the method it opens comes on resultFlow
        @Suppress("UNCHECKED_CAST")
        val methods = (viewModel.resultLiveData.value as ApiResult.Success<*>).data as List<PaymentMethod>
        // Exactly one method, with id 1, is listed.
        assertEquals(listOf(1), methods.map { it.id })
        // The final flow result is that same method, id 1, opened after the list.
        assertEquals(1, (seen.last() as ApiResult.Success<*>).data.let { (it as PaymentMethod).id })
    }
}
