/*
 * Signs a member in on StandInBackend and stores the token. It then builds
 * UpdateMemberPasswordUseCase with a LogoutUseCase2 assembled from the Koin graph, tries a wrong
 * and then the right current password, and checks the encoded stored password, the cleared session
 * and a sign-in with the new password.
 */
package app.member

import android.content.Context
import app.banking2.BankingListViewModel
import app.banking2.MailViewModel
import app.banking2.StandInBackend
import app.popup.PreferencesStore
import app.repository.AuthRepository
import app.util.BetPreferences
import com.v9.app.data.services.model.base.ApiResult
import contracts.ApiHeaders
import contracts.StatementRepository
import data.prefs.AppLockPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.ProductRepository
import service.BankingApi

@RunWith(RobolectricTestRunner::class)
class UpdateMemberPasswordUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aNewPasswordIsKeptEncodedAndEndsTheSession() = runBlocking {
        backend.server.addMember("dora", "first1", 0.0)
        val koin = backend.koin
        // Added to the Koin graph before the koin.get calls below, so any of them that resolves
        // BetPreferences finds it.
        koin.loadModules(listOf(module { single { BetPreferences(context) } }))
        val auth = koin.get<AuthRepository>()
        val store = koin.get<PreferencesStore>()
        val lock = AppLockPreferences(context.getSharedPreferences("lock", Context.MODE_PRIVATE))
        val logout = LogoutUseCase2(
            store, auth, lock, BankingListViewModel(koin.get<BankingApi>()), koin.get<ProductRepository>(),
            koin.get<ApiHeaders>(), koin.get<MailViewModel>(), koin.get<StatementRepository>(),
        )
        store.setSsoToken(backend.login("dora", "first1"))
        val useCase = UpdateMemberPasswordUseCase(auth, logout, GetSsoTokenUseCase(store), lock)

        // A wrong current password gives a Failure; the next call still runs with the same stored
        // token.
        assertTrue(useCase.updateMemberPassword("wrong", "second2") is ApiResult.Failure)
        // The cast throws unless the result is a Success, so it serves as the assertion.
        useCase.updateMemberPassword("first1", "second2") as ApiResult.Success
        // The lock preferences keep the password encoded; decodeCredential turns it back for the
        // comparison.
        assertEquals("second2", lock.userPassword.decodeCredential())
        // An empty token shows that the logout ran after the change.
        assertEquals("", store.ssoToken)
        // Signing in with the new password is the last check that the backend took it.
        backend.login("dora", "second2")
        // Makes the runBlocking block, and so the test function, return Unit rather than the value
        // of the last expression.
        Unit
    }
}
