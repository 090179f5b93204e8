package app.banking2

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.di.ApiServices
import app.di.NetworkModule
import app.di.RepositoryModule
import app.interceptor.LocalServerInterceptor
import app.language.LocaleDetector
import app.popup.LocaleHolder
import app.popup.PreferencesStore
import app.repository.AuthRepository
import app.common.base.RequestExecutor
import app.splash.ConnectivityViewModel
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.member.MemberLoginRequest
import com.v9.app.data.services.model.response.member.MemberLoginResponse
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.BackendStandIn
import timezone.GetChannelIdUseCase
import timezone.TimeZoneUtil

/**
 * Starts the backend stand-in on localhost, points the app's server setting at it and starts Koin with the app's
 * network, service and repository modules (plus what the app's start-up provides: context-bound helpers).
 */
class StandInBackend : ExternalResource() {
    val server = BackendStandIn()
    lateinit var koin: Koin
    private val context: Context get() = RuntimeEnvironment.getApplication()

    override fun before() {
        server.start(0)
        LocalServerInterceptor.server = server.url()
        online(true)
        koin = startKoin {
            modules(
                NetworkModule.module, ApiServices.koinConfig, RepositoryModule.module,
                module {
                    single { TimeZoneUtil() }
                    single { GetChannelIdUseCase() }
                    single { LocaleDetector(LocaleHolder(context)) }
                    single { ConnectivityViewModel(context) }
                    single<SharedPreferences> { context.getSharedPreferences("v9", Context.MODE_PRIVATE) }
                    single { PreferencesStore(get()) }
                },
            )
        }.koin
    }

    override fun after() {
        com.v9.app.MainActivityStartTest.closeApp()
        stopKoin()
        LocalServerInterceptor.server = null
        server.stop()
    }

    /** The device's network: with no transport the app's client refuses to send (HeaderInterceptor). */
    fun online(on: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** Signs a member in through the app's AuthRepository and gives the session token. */
    fun login(name: String, password: String): String = runBlocking {
        val result = koin.get<AuthRepository>().login(MemberLoginRequest("bb", password, name))
        ((result as ApiResult.Success<MemberLoginResponse>).data!!.ssoToken)!!
    }
}

/** One backend call through a repository, as the app's use cases make it (RequestExecutor.executeForSuccess). */
@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> RequestExecutor.send(input: T, call: suspend (V9Request<T>) -> V9Response<*>): ApiResult<Any?> =
    RequestExecutor.executeForSuccess(this, input) { call(it as V9Request<T>) }
