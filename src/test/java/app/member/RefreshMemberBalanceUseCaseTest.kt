package app.member

import app.banking2.StandInBackend
import app.popup.PreferencesStore
import app.repository.AuthRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.GetMemberProfileRequest
import com.v9.app.domain.entity.Member
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member's balance and currency: refreshing the balance: the stored member is updated and republished; a given member is changed in place. */
@RunWith(RobolectricTestRunner::class)
class RefreshMemberBalanceUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun refreshesTheStoredMemberOrTheGivenOne() = runBlocking {
        backend.server.addMember("bob", "secret2", 75.5)
        val token = backend.login("bob", "secret2")
        val store = backend.koin.get<PreferencesStore>()
        store.preferences.edit().putString(store.ssoTokenKey, token).commit()
        val repository = backend.koin.get<AuthRepository>()
        val member = (repository.getMember(GetMemberProfileRequest(token)) as ApiResult.Success<Member>).data!!
        member.accountBalance = 0.0
        repository.setMember(member)
        val useCase = RefreshMemberBalanceUseCase(repository, GetSsoTokenUseCase(store))

        assertTrue(useCase.refreshBalance(null) is ApiResult.Success)
        assertEquals(75.5, repository.member.value!!.accountBalance, 0.0)
        // the member's currency is read from the stored member; none stored gives ""
        assertEquals(member.currencyCode, CurrencyCodeViewModel(repository).getCurrencyCode())

        val other = member.copy(accountBalance = 1.0)
        useCase.refreshBalance(other)
        assertEquals(75.5, other.accountBalance, 0.0)

        // without a session the balance call fails and nothing changes
        store.preferences.edit().putString(store.ssoTokenKey, "").commit()
        val stale = member.copy(accountBalance = 3.0)
        assertTrue(useCase.refreshBalance(stale) is ApiResult.Failure)
        assertEquals(3.0, stale.accountBalance, 0.0)
        repository.setMember(null)
        assertEquals("", CurrencyCodeViewModel(repository).getCurrencyCode())
    }
}
