package app.banking.usecase

import android.content.Context
import app.banking2.BankingListViewModel
import app.banking2.MailViewModel
import app.banking2.StandInBackend
import app.banking4.GenericTokenFetcher
import app.language.LocaleDetector
import app.member.GetMemberUseCase
import app.member.GetSsoTokenUseCase
import app.member.LogoutUseCase2
import app.member.RefreshMemberBalanceUseCase
import app.member.SsoLoginUseCase
import app.popup.PreferencesStore
import app.repository.AuthRepository
import app.util.BetPreferences
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.NorraNixDataMissing
import com.v9.app.domain.type.PaymentMethodType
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
import repository.ProductRepository
import service.BankingApi

/** Before a deposit or withdrawal: which of the member's name, birth date and bank card are still missing. */
@RunWith(RobolectricTestRunner::class)
class NorraNixDataMissingUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun onlyMethodsThatNeedBankingDataReportWhatIsMissing() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val koin = backend.koin
        // Registered in the rule's koin before anything is fetched from it; every later koin.get
        // in this test resolves from this same container.
        koin.loadModules(listOf(module { single { BetPreferences(context) } }))
        backend.server.addMember("finn", "secret5", 0.0)
        val store = koin.get<PreferencesStore>()
        store.setSsoToken(backend.login("finn", "secret5"))
        val auth = koin.get<AuthRepository>()
        val sso = GetSsoTokenUseCase(store)
        val banking = BankingListViewModel(koin.get<BankingApi>())
        // LogoutUseCase2 is built only because GetMemberUseCase takes one; its dependencies mix
        // koin lookups with a SharedPreferences file of its own.
        val logout = LogoutUseCase2(
            store, auth, AppLockPreferences(context.getSharedPreferences("lock", Context.MODE_PRIVATE)), banking,
            koin.get<ProductRepository>(), koin.get<ApiHeaders>(), koin.get<MailViewModel>(), koin.get<StatementRepository>(),
        )
        val getMember = GetMemberUseCase(auth, koin.get<LocaleDetector>(), sso, SsoLoginUseCase(auth, sso), logout, RefreshMemberBalanceUseCase(auth, sso))
        // The profile is loaded before the use case runs, and the cast makes a Failure here throw
        // ClassCastException, so the test stops before the assertions.
        getMember.getMember() as ApiResult.Success
        val useCase = NorraNixDataMissingUseCase(getMember, GenericTokenFetcher(banking, store))

        // a new member has no full name, no birth date and no bank card
        assertEquals(ApiResult.Success(NorraNixDataMissing(true, true, true)), useCase.execute(PaymentMethodType.QR))
        assertEquals(ApiResult.Success(NorraNixDataMissing(false, false, false)), useCase.execute(PaymentMethodType.BankTransfer))
    }
}
