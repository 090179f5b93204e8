/*
 * Tests DepositInfoLoader against the backend run by the rule. loader() builds the loader from a
 * BankingListViewModel over the Koin BankingApi, a GetSsoTokenUseCase over the PreferencesStore,
 * and DateTimeUtils. The first test adds a member, stores its login token and expects the default
 * options as PaymentMethods. The second test stores no token and expects a Failure.
 */
package deposit

import app.banking2.BankingListViewModel
import app.banking2.StandInBackend
import app.member.GetSsoTokenUseCase
import app.popup.DateTimeUtils
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.PaymentMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.BankingApi

/** The deposit screen's methods: the cashier's deposit options (Deposit/depositinfo) as payment methods. */
@RunWith(RobolectricTestRunner::class)
class DepositInfoLoaderTest {
    @get:Rule
    val backend = StandInBackend()

    private fun loader(): DepositInfoLoader {
        val store = backend.koin.get<PreferencesStore>()
        return DepositInfoLoader(BankingListViewModel(backend.koin.get<BankingApi>()), GetSsoTokenUseCase(store), DateTimeUtils())
    }

    @Test
    fun theDepositOptionsBecomePaymentMethods() = runBlocking {
        backend.server.addMember("dora", "secret4", 0.0)
        // The token goes into the PreferencesStore taken from the same Koin that loader() reads,
        // which is how the fetch is tied to dora's session.
        backend.koin.get<PreferencesStore>().setSsoToken(backend.login("dora", "secret4"))

        // The result is cast unchecked to a list of PaymentMethod; a Failure would throw
        // ClassCastException here instead of failing an assert.
        @Suppress("UNCHECKED_CAST")
        val methods = (loader().fetchDepositInfo() as ApiResult.Success<Any?>).data as List<PaymentMethod>
        // the stand-in's default options: 1 takes deposits from 10, 2 from 50; the first is the recommended one
        assertEquals(listOf(1, 2), methods.map { it.id })
        assertEquals(50.0, methods[1].minAmount, 0.0)
        assertTrue(methods[0].isRecommend)
    }

    @Test
    fun withoutASessionTheBackendRefuses() = runBlocking {
        // No member is added and no token is stored in this test, so the request carries no
        // session.
        assertTrue(loader().fetchDepositInfo() is ApiResult.Failure<*>)
    }
}
