/*
 * Registers the app's Koin definitions into a Module, picking one of three sets by the kind fixed
 * at construction. Each set is a list of `single` definitions. Nearly all of them hand creation to
 * an entry of ServiceDefinitions through `make`, which passes along the resolving scope and any
 * parameters. Some definitions are also bound under an interface, and two network definitions
 * carry a qualifier. Each of the three instances is a `(Module) -> Unit`, so it can be passed
 * wherever a Koin module body is expected.
 */
package app.module

import app.banking2.CampaignRepository
import app.banking2.CampaignViewModel
import app.banking2.CdnConfigViewModel
import app.banking2.ChatViewModel
import app.banking2.EuroViewModel
import app.banking2.JackpotViewModel
import app.banking2.MailViewModel
import app.banking2.MemberSessionViewModel
import app.banking2.MessageRepository
import app.banking2.OtpViewModel
import app.banking2.ProductViewModel
import app.banking2.PromotionViewModel
import app.banking2.SplashViewModel
import app.banking2.StatementViewModel
import app.di.ApiServices
import app.di.ServiceDefinitions
import app.repository.AuthRepository
import app.repository.CdnRepository
import app.repository.EuroRepository
import com.google.gson.Gson
import contracts.ApiHeaders
import contracts.StatementRepository
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.withOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ProductRepository
import retrofit2.Retrofit
import service.BankingApi
import service.CampaignApi
import service.CdnConfigApi
import service.ChatApi
import service.CommonApi
import service.JackpotApi
import service.LiveDataApi
import service.LobbyApi
import service.MemberApi
import service.MessageApi
import service.OtpApi
import service.ProductEventApi
import service.PromotionApi
import service.RawUrlApi
import service.StatementApi

/**
 * Fills the app's Koin modules with the definitions of app.di.ServiceDefinitions (by its kinds):
 * variant19 = RepositoryModule (the repositories, each also under the interface its callers name),
 * variant20 = NetworkModule (Gson, the OkHttp client and the Retrofit under ApiServices.appScopeTag, the cache, the
 * download service), variant21 = ApiServices.koinConfig (the Retrofit services).
 */
class DispatchLambda private constructor(private val kind: Int) : (Module) -> Unit {

    /**
     * Chooses the set from `kind`: 19 gives the repositories and 20 gives the network set. Every
     * other value, including 21, falls through to the services.
     */
    override fun invoke(module: Module) {
        when (kind) {
            19 -> module.repositories()
            20 -> module.network()
            else -> module.services()
        }
    }

    /**
     * Each `single` is one shared instance per Koin container. `bind` registers that same instance
     * again under the named interface, so `get<CampaignRepository>()` and
     * `get<CampaignViewModel>()` return one object.
     */
    private fun Module.repositories() {
        single { make<CampaignViewModel>(ServiceDefinitions.DEFINITION_0, it) } withOptions { bind<CampaignRepository>() }
        single { make<JackpotViewModel>(ServiceDefinitions.DEFINITION_1, it) }
        single { make<ChatViewModel>(ServiceDefinitions.DEFINITION_2, it) }
        single { make<EuroViewModel>(ServiceDefinitions.DEFINITION_3, it) } withOptions { bind<EuroRepository>() }
        single { make<MemberSessionViewModel>(ServiceDefinitions.DEFINITION_4, it) } withOptions { bind<AuthRepository>() }
        single { make<PromotionViewModel>(ServiceDefinitions.DEFINITION_5, it) } withOptions { bind<ApiHeaders>() }
        single { make<SplashViewModel>(ServiceDefinitions.DEFINITION_6, it) }
        single { make<CdnConfigViewModel>(ServiceDefinitions.DEFINITION_7, it) } withOptions { bind<CdnRepository>() }
        single { make<ProductViewModel>(ServiceDefinitions.DEFINITION_8, it) } withOptions { bind<ProductRepository>() }
        single { make<OtpViewModel>(ServiceDefinitions.DEFINITION_10, it) }
        single { make<MailViewModel>(ServiceDefinitions.DEFINITION_11, it) } withOptions { bind<MessageRepository>() }
        single { make<StatementViewModel>(ServiceDefinitions.DEFINITION_12, it) } withOptions { bind<StatementRepository>() }
    }

    /**
     * The OkHttpClient and Retrofit are registered under `ApiServices.appScopeTag`. A lookup has
     * to name that qualifier to reach them, and a lookup without a qualifier does not match these
     * two.
     */
    private fun Module.network() {
        single { make<Cache>(ServiceDefinitions.DEFINITION_23, it) }
        single { make<RawUrlApi>(ServiceDefinitions.DEFINITION_24, it) }
        single { make<Gson>(ServiceDefinitions.DEFINITION_25, it) }
        // The client and the Retrofit share one qualifier, so a caller asks for both with the same
        // tag.
        single(ApiServices.appScopeTag) { make<OkHttpClient>(ServiceDefinitions.DEFINITION_26, it) }
        single(ApiServices.appScopeTag) { make<Retrofit>(ServiceDefinitions.DEFINITION_27, it) }
    }

    /**
     * The Retrofit service interfaces. Most come from ServiceDefinitions entries, and the last
     * three are built directly through `ApiServices.createService`.
     */
    private fun Module.services() {
        single { make<OtpApi>(ServiceDefinitions.DEFINITION_14, it) }
        single { make<MessageApi>(ServiceDefinitions.DEFINITION_15, it) }
        single { make<StatementApi>(ServiceDefinitions.DEFINITION_16, it) }
        single { make<BankingApi>(ServiceDefinitions.DEFINITION_17, it) }
        single { make<ProductEventApi>(ServiceDefinitions.DEFINITION_18, it) }
        single { make<LiveDataApi>(ServiceDefinitions.DEFINITION_19, it) }
        single { make<CampaignApi>(ServiceDefinitions.DEFINITION_20, it) }
        single { make<JackpotApi>(ServiceDefinitions.DEFINITION_21, it) }
        single { make<ChatApi>(ServiceDefinitions.DEFINITION_22, it) }
        single { make<MemberApi>(ServiceDefinitions.DEFINITION_28, it) }
        single { make<PromotionApi>(ServiceDefinitions.DEFINITION_29, it) }
        // as app.di.DefinitionFunction builds them: the backend's Common and Lobby services, the static CDN host
        single { ApiServices.createService(this, CommonApi::class.java, null, 6) as CommonApi }
        single { ApiServices.createService(this, LobbyApi::class.java, null, 6) as LobbyApi }
        // Unlike the two calls above, which pass null, this one gives a fixed base URL.
        single { ApiServices.createService(this, CdnConfigApi::class.java, "https://static.example/", 4) as CdnConfigApi }
    }

    /**
     * Runs the ServiceDefinitions entry with the resolving scope and the definition's parameters,
     * then casts the result. Because T is reified, the cast is checked against the real type. An
     * entry that yields another type throws ClassCastException when the definition is first
     * resolved.
     */
    private inline fun <reified T> Scope.make(definition: ServiceDefinitions, parameters: ParametersHolder): T =
        definition.invoke(this, parameters) as T

    companion object {
        @JvmField
        val variant19 = DispatchLambda(19)

        @JvmField
        val variant20 = DispatchLambda(20)

        @JvmField
        val variant21 = DispatchLambda(21)
    }
}
