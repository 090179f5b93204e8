/*
 * Checks that GenericTokenFetcher reads the member's banking info with the session token held in
 * PreferencesStore and keeps the result in its BankingListViewModel's resultData. Each test stores
 * the token first and only then builds the fetcher. A known member's card shows up in the info,
 * while an unknown token fails as InvalidSession and leaves resultData null.
 */
package app.banking4

import app.banking2.BankingListViewModel
import app.banking2.StandInBackend
import app.banking2.addBankCard
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.banking.AddBankCardRequest
import com.v9.app.data.services.model.response.banking.BankingInfoResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.BankingApi

/** The member's banking info for the session token, kept in the repository for the banking screens. */
@RunWith(RobolectricTestRunner::class)
class GenericTokenFetcherTest {
    @get:Rule
    val backend = StandInBackend()

    private fun fetcher(token: String): GenericTokenFetcher {
        val prefs = backend.koin.get<PreferencesStore>()
        // commit writes synchronously, so the token is already in preferences when the fetcher and
        // the card request read it.
        prefs.preferences.edit().putString(prefs.ssoTokenKey, token).commit()
        return GenericTokenFetcher(BankingListViewModel(backend.koin.get<BankingApi>()), prefs)
    }

    @Test
    fun theCardsOfTheMemberAreKept() = runBlocking {
        backend.server.addMember("hana", "secret7", 0.0)
        val fetcher = fetcher(backend.login("hana", "secret7"))
        val repo = fetcher.bankingRepository
        repo.addBankCard(AddBankCardRequest(7, "11223344", true, false, backend.koin.get<PreferencesStore>().ssoToken))
        val info = (fetcher.execute() as ApiResult.Success).data!!
        assertEquals(listOf("11223344"), info.activeBankAccountList.map { it.bankAccountNumber })
        // Equality with resultData shows that the fetched info is also what the repository keeps.
        assertEquals(info, repo.resultData.value as BankingInfoResponse)
    }

    @Test
    fun anUnknownSessionIsRefusedAndNothingKept() = runBlocking {
        // A token that login never returned.
        val fetcher = fetcher("no-such-token")
        val result = fetcher.fetchGenericToken() as ApiResult.Failure
        assertTrue(result.error is ResponseError.InvalidSession)
        assertNull(fetcher.bankingRepository.resultData.value)
    }
}
