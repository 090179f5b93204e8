/*
 * Builds a DepositPageViewModel by hand on the StandInBackend rule's Koin container and server.
 * Loading it must publish ApiResult.Loading first and then a Success holding the payment methods
 * with ids 1 and 2. A member "gina" is added on the server and logged in, and the returned SSO
 * token is stored so the later calls carry it. The test drives the main looper until the loading
 * job completes, because the LiveData values are delivered on it.
 */
package app.deposit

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
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.PaymentMethod
import contracts.ApiHeaders
import contracts.StatementRepository
import data.prefs.AppLockPreferences
import deposit.DepositInfoLoader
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

/** The deposit page: loading it shows progress, then the member's deposit methods. */
@RunWith(RobolectricTestRunner::class)
class DepositPageViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun loadingThePageGivesTheDepositMethods() {
        val context: Context = RuntimeEnvironment.getApplication()
        val koin = backend.koin
        // Registers BetPreferences on the application context as a Koin single before anything is
        // fetched from the container.
        koin.loadModules(listOf(module { single { BetPreferences(context) } }))
        backend.server.addMember("gina", "secret6", 0.0)
        val store = koin.get<PreferencesStore>()
        // GetSsoTokenUseCase reads its token from this same store, so it must be set before the
        // use cases run.
        store.setSsoToken(backend.login("gina", "secret6"))
        val auth = koin.get<AuthRepository>()
        val sso = GetSsoTokenUseCase(store)
        val banking = BankingListViewModel(koin.get<BankingApi>())
        // LogoutUseCase2 is built only to be handed to GetMemberUseCase. Its app-lock preferences
        // use a private shared-preferences file named "lock".
        val logout = LogoutUseCase2(
            store, auth, AppLockPreferences(context.getSharedPreferences("lock", Context.MODE_PRIVATE)), banking,
            koin.get<ProductRepository>(), koin.get<ApiHeaders>(), koin.get<MailViewModel>(), koin.get<StatementRepository>(),
        )
        val getMember = GetMemberUseCase(auth, koin.get<LocaleDetector>(), sso, SsoLoginUseCase(auth, sso), logout, RefreshMemberBalanceUseCase(auth, sso))
        val announcements = AnnouncementViewModel(CdnRepositoryHolder(koin.get<CdnRepository>()), GetAnnouncementsUseCase(koin.get<MailViewModel>(), sso))
        val viewModel = DepositPageViewModel(
            NorraNixDataMissingUseCase(getMember, GenericTokenFetcher(banking, store)), DepositInfoLoader(banking, sso, DateTimeUtils()),
            getMember, IsMemberLoggedInUseCase(store), announcements, CheckMemberSuspendedUseCase(getMember),
        )

        // The observer is attached only after loading starts. The check on the first value
        // therefore relies on Loading still being the first value handed to the observer.
        val job = viewModel.startLoading(false)
        val seen = mutableListOf<Any?>()
        viewModel.resultLiveData.observeForever { seen.add(it) }
        // Idles the main looper and sleeps 10 ms per round until the job is done. There is no
        // deadline, so a job that never completes stalls the test.
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A last idle delivers any value posted during the job's final step before the assertions
        // read it.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, seen.first() is ApiResult.Loading<*>)
        @Suppress("UNCHECKED_CAST")
        val methods = (viewModel.resultLiveData.value as ApiResult.Success<Any?>).data as List<PaymentMethod>
        assertEquals(listOf(1, 2), methods.map { it.id })
    }
}
