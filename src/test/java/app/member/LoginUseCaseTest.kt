package app.member

import android.content.Context
import app.banking2.BankingListViewModel
import app.banking2.MailViewModel
import app.banking2.StandInBackend
import app.language.LocaleDetector
import app.popup.PreferencesStore
import app.repository.AuthRepository
import app.settings.BiometricPromptPreferenceAlt
import app.settings.NotificationPreference
import app.util.BetPreferences
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.domain.type.LoginStatusType
import contracts.ApiHeaders
import contracts.StatementRepository
import data.prefs.AppLockPreferences
import device.DeviceBlackBox
import glide.ExtraGlideModule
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

@RunWith(RobolectricTestRunner::class)
class LoginUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val lock by lazy { AppLockPreferences(context.getSharedPreferences("lock", Context.MODE_PRIVATE)) }

    private fun loginUseCase(): LoginUseCase {
        val koin = backend.koin
        // what the app's start-up registers beside the repositories (Koin's androidContext among them)
        koin.loadModules(listOf(module { single { BetPreferences(context) }; single<Context> { context } }))
        val auth = koin.get<AuthRepository>()
        val store = koin.get<PreferencesStore>()
        val sso = GetSsoTokenUseCase(store)
        // The biometric and notification preferences below share this one settings file.
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        // GetMemberUseCase receives a logout built on the same store, auth repository and lock as
        // the login, so both act on one shared state.
        val logout = LogoutUseCase2(
            store, auth, lock, BankingListViewModel(koin.get<BankingApi>()), koin.get<ProductRepository>(),
            koin.get<ApiHeaders>(), koin.get<MailViewModel>(), koin.get<StatementRepository>(),
        )
        val getMember = GetMemberUseCase(
            auth, koin.get<LocaleDetector>(), sso, SsoLoginUseCase(auth, sso), logout, RefreshMemberBalanceUseCase(auth, sso),
        )
        return LoginUseCase(
            auth, store, getMember, lock, DeviceBlackBox(context), koin.get<ProductRepository>(),
            BiometricPromptPreferenceAlt(prefs), koin.get<ApiHeaders>(),
            LoginStartupUseCase(auth, sso, ExtraGlideModule(), NotificationPreference(prefs)),
            koin.get<MailViewModel>(), koin.get<LocaleDetector>(),
        )
    }

    @Test
    fun aSignInKeepsTheSessionAndTheEncodedCredentials() = runBlocking {
        backend.server.addMember("alice", "secret1", 10.0)
        // Invoking the use case runs the login. The cast demands Success even for a refused
        // password, because a refusal also comes back as Success carrying a status.
        val result = loginUseCase()("alice", "secret1") as ApiResult.Success
        assertEquals(LoginStatusType.Done(), result.data)
        assertEquals("alice", backend.koin.get<AuthRepository>().member.value!!.memberName)
        assertEquals("alice", lock.userAccount.decodeCredential())
        assertEquals("secret1", lock.userPassword.decodeCredential())
    }

    @Test
    fun aWrongPasswordGivesTheAttemptsLeft() = runBlocking {
        backend.server.addMember("bob", "secret2", 0.0)
        val result = loginUseCase()("bob", "nope") as ApiResult.Success
        // One wrong password leaves 4 attempts, and the stored account stays empty, so nothing is
        // kept for a failed sign-in.
        assertEquals(LoginStatusType.LoginAttemptInvalid(4, ErrorCode.InvalidLoginNameOrPassword), result.data)
        assertEquals("", lock.userAccount)
    }
}
