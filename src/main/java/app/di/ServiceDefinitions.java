/*
 * Supplies the factory bodies for Koin single definitions: each instance holds a kind code, and
 * invoke, called with the resolving Scope and a ParametersHolder, runs the matching branch of one
 * switch. Kinds 0–12 build view models, mostly by resolving their API interfaces from the scope.
 * Kinds 13–22, 28 and the default branch obtain API interfaces through ApiServices.createService.
 * Kinds 23–27 build the networking pieces: an HTTP cache, a RawUrlApi from its own Retrofit, a
 * Gson, an OkHttpClient, and a Retrofit that resolves that Gson and a client qualified by
 * appScopeTag. Work happens only when invoke runs, and each dependency is looked up by type at
 * that moment, so an unregistered type fails at its lookup rather than at registration.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.popup.PreferencesStore;

import app.banking2.CampaignViewModel;
import app.banking2.CdnConfigViewModel;
import app.banking2.ChatViewModel;
import app.banking2.EuroViewModel;
import app.banking2.JackpotViewModel;
import app.banking2.MailViewModel;
import app.banking2.MemberSessionViewModel;
import app.banking2.OtpViewModel;
import app.banking2.ProductViewModel;
import app.banking2.PromotionViewModel;
import banking.SessionViewModel;
import app.banking2.SplashViewModel;
import app.banking2.StatementViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import service.BankingApi;
import service.CampaignApi;
import service.CdnConfigApi;
import service.ChatApi;
import service.CommonApi;
import service.JackpotApi;
import service.LiveDataApi;
import service.LobbyApi;
import service.MemberApi;
import service.MessageApi;
import service.OtpApi;
import service.ProductEventApi;
import service.PromotionApi;
import service.RawUrlApi;
import service.SessionService;
import service.StatementApi;

import org.koin.android.error.MissingAndroidContextException;

import app.interceptor.HeaderInterceptor;
import app.interceptor.LocalServerInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.StringQualifier;

// Each instance builds one single-scoped definition, chosen by kind.
public final class ServiceDefinitions extends Lambda implements Function2 {
    /**
     * Read on every invoke call; it is final, so one instance always builds the same kind of
     * object, and any value other than 0–28 reaches the default branch.
     */
    public final int kind;

    /**
     * Thirty prebuilt instances, one for each kind 0 through 29; kind is all an instance holds, so
     * reusing these behaves the same as constructing new ones with the same number.
     */
    public static final ServiceDefinitions DEFINITION_0 = new ServiceDefinitions(0);
    public static final ServiceDefinitions DEFINITION_1 = new ServiceDefinitions(1);
    public static final ServiceDefinitions DEFINITION_2 = new ServiceDefinitions(2);
    public static final ServiceDefinitions DEFINITION_3 = new ServiceDefinitions(3);
    public static final ServiceDefinitions DEFINITION_4 = new ServiceDefinitions(4);
    public static final ServiceDefinitions DEFINITION_5 = new ServiceDefinitions(5);
    public static final ServiceDefinitions DEFINITION_6 = new ServiceDefinitions(6);
    public static final ServiceDefinitions DEFINITION_7 = new ServiceDefinitions(7);
    public static final ServiceDefinitions DEFINITION_8 = new ServiceDefinitions(8);
    public static final ServiceDefinitions DEFINITION_9 = new ServiceDefinitions(9);
    public static final ServiceDefinitions DEFINITION_10 = new ServiceDefinitions(10);
    public static final ServiceDefinitions DEFINITION_11 = new ServiceDefinitions(11);
    public static final ServiceDefinitions DEFINITION_12 = new ServiceDefinitions(12);
    public static final ServiceDefinitions DEFINITION_13 = new ServiceDefinitions(13);
    public static final ServiceDefinitions DEFINITION_14 = new ServiceDefinitions(14);
    public static final ServiceDefinitions DEFINITION_15 = new ServiceDefinitions(15);
    public static final ServiceDefinitions DEFINITION_16 = new ServiceDefinitions(16);
    public static final ServiceDefinitions DEFINITION_17 = new ServiceDefinitions(17);
    public static final ServiceDefinitions DEFINITION_18 = new ServiceDefinitions(18);
    public static final ServiceDefinitions DEFINITION_19 = new ServiceDefinitions(19);
    public static final ServiceDefinitions DEFINITION_20 = new ServiceDefinitions(20);
    public static final ServiceDefinitions DEFINITION_21 = new ServiceDefinitions(21);
    public static final ServiceDefinitions DEFINITION_22 = new ServiceDefinitions(22);
    public static final ServiceDefinitions DEFINITION_23 = new ServiceDefinitions(23);
    public static final ServiceDefinitions DEFINITION_24 = new ServiceDefinitions(24);
    public static final ServiceDefinitions DEFINITION_25 = new ServiceDefinitions(25);
    public static final ServiceDefinitions DEFINITION_26 = new ServiceDefinitions(26);
    public static final ServiceDefinitions DEFINITION_27 = new ServiceDefinitions(27);
    public static final ServiceDefinitions DEFINITION_28 = new ServiceDefinitions(28);
    public static final ServiceDefinitions DEFINITION_29 = new ServiceDefinitions(29);

    /**
     * Argument a must be the Scope and b the ParametersHolder; both are null-checked
     * before anything is resolved, so a null argument fails before any object is built.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        // Every branch follows the same prologue before building its result; the ParametersHolder
        // is never read afterwards, so parameters passed at resolution time are ignored by every
        // kind.
        switch (kind) {
            case 0:
                Scope scope = (Scope) a;
                // The two strings are the Kotlin receiver and lambda parameter names, and appear
                // in the NullPointerException message when a check fails.
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                // b is cast before it is checked, so an argument of the wrong type fails with
                // ClassCastException instead of this check.
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // scope.get with no qualifier and no parameters looks up the unqualified
                // CampaignApi binding; Koin throws if none is registered, so the view model is
                // never built without its API.
                return new CampaignViewModel((CampaignApi) scope.get(Reflection.getOrCreateKotlinClass(CampaignApi.class), null, null));
            case 1:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // Cases 0–3, 5, 6, 8 and 10–12 share this shape: one unqualified API lookup passed
                // straight into the view model constructor.
                return new JackpotViewModel((JackpotApi) scope.get(Reflection.getOrCreateKotlinClass(JackpotApi.class), null, null));
            case 2:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return new ChatViewModel((ChatApi) scope.get(Reflection.getOrCreateKotlinClass(ChatApi.class), null, null));
            case 3:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // The view model is given a LiveDataApi, not an API named after it; case 19 is
                // where a LiveDataApi is created, against the events host.
                return new EuroViewModel((LiveDataApi) scope.get(Reflection.getOrCreateKotlinClass(LiveDataApi.class), null, null));
            case 4:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // Java evaluates arguments left to right, so MemberApi is resolved before
                // PreferencesStore, and a failure on the first skips the second lookup.
                return new MemberSessionViewModel(
                        (MemberApi) scope.get(Reflection.getOrCreateKotlinClass(MemberApi.class), null, null),
                        (PreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null)
                );
            case 5:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return new PromotionViewModel((PromotionApi) scope.get(Reflection.getOrCreateKotlinClass(PromotionApi.class), null, null));
            case 6:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return new SplashViewModel((CommonApi) scope.get(Reflection.getOrCreateKotlinClass(CommonApi.class), null, null));
            case 7:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // SharedPreferences is resolved by type like the APIs; no branch in this switch
                // creates one, so it has to come from another definition.
                return new CdnConfigViewModel(
                        (CdnConfigApi) scope.get(Reflection.getOrCreateKotlinClass(CdnConfigApi.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)
                );
            case 8:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return new ProductViewModel((LobbyApi) scope.get(Reflection.getOrCreateKotlinClass(LobbyApi.class), null, null));
            case 9:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                scope.get(Reflection.getOrCreateKotlinClass(SessionService.class), null, null);
                // This definition yields the created view model.
                return new SessionViewModel();
            case 10:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return new OtpViewModel((OtpApi) scope.get(Reflection.getOrCreateKotlinClass(OtpApi.class), null, null));
            case 11:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return new MailViewModel((MessageApi) scope.get(Reflection.getOrCreateKotlinClass(MessageApi.class), null, null));
            case 12:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return new StatementViewModel((StatementApi) scope.get(Reflection.getOrCreateKotlinClass(StatementApi.class), null, null));
            case 13:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // The created SessionService is returned, so anything resolving it from here
                // receives that instance.
                return ApiServices.createService(scope, SessionService.class, null, 6);
            case 14:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // Across this switch a null base URL is always passed with 6 and an explicit one
                // with 4; a new createService call should keep to the same pairing.
                return ApiServices.createService(scope, OtpApi.class, null, 6);
            case 15:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return ApiServices.createService(scope, MessageApi.class, null, 6);
            case 16:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return ApiServices.createService(scope, StatementApi.class, null, 6);
            case 17:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return ApiServices.createService(scope, BankingApi.class, null, 6);
            case 18:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // ProductEventApi and LiveDataApi (case 19) are both created against the same
                // events host, so changing that URL moves both.
                return ApiServices.createService(scope, ProductEventApi.class, "https://events.example/", 4);
            case 19:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return ApiServices.createService(scope, LiveDataApi.class, "https://events.example/", 4);
            case 20:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // This is the type case 0 resolves to construct CampaignViewModel.
                return ApiServices.createService(scope, CampaignApi.class, null, 6);
            case 21:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // The jackpot and chat APIs each get a host of their own instead of the null
                // passed by the other createService calls.
                return ApiServices.createService(scope, JackpotApi.class, "https://jackpot.example/", 4);
            case 22:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return ApiServices.createService(scope, ChatApi.class, "https://chat.example/", 4);
            case 23:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // Declared as Context because only getCacheDir is used; the resolved Application
                // is assigned to it.
                Context context;
                try {
                    // An Application is resolvable only when the Koin setup registered an Android
                    // context; any failure here lands in the catch below.
                    context = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
                } catch (Exception e) {
                    // Any lookup failure is replaced, not chained, by
                    // MissingAndroidContextException; rethrow always throws, and the outer throw
                    // only tells the compiler this branch cannot continue, so context is
                    // definitely assigned below.
                    throw ServiceDefinitions.<RuntimeException>rethrow(new MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration."));
                }
                File cacheDir = context.getCacheDir();
                // Throws with the quoted expression text if the cache directory comes back null,
                // before Cache ever receives it.
                Intrinsics.checkNotNullExpressionValue(cacheDir, "androidApplication().cacheDir");
                // The size is computed in long arithmetic: 10 × 1024 × 1024 = 10,485,760 bytes (10
                // MiB), the most the cache may hold before OkHttp evicts entries.
                return new Cache(cacheDir, 10L * 1024 * 1024);
            case 24:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                StringQualifier tag = ApiServices.appScopeTag;
                // The Retrofit built here stays local and only the RawUrlApi proxy is returned, so
                // no other definition can resolve this Retrofit.
                Retrofit.Builder downloadBuilder = new Retrofit.Builder();
                downloadBuilder.baseUrl("https://files.example/");
                // Because this client is built fresh, OkHttp's default 10-second connect, read and
                // write timeouts apply instead of the 30-second ones set in case 26.
                downloadBuilder.client(new OkHttpClient.Builder().addInterceptor(new LocalServerInterceptor()).build());
                // This Retrofit has no converter and only the server setting's client, so it is configured
                // separately from the shared client in case 26.
                Object service = downloadBuilder.build().create(RawUrlApi.class);
                // Retrofit.create returns a proxy implementing RawUrlApi; the check enforces the
                // Kotlin non-null contract before the cast.
                Intrinsics.checkNotNullExpressionValue(service, "Builder()\n        .baseU\u2026nloadService::class.java)");
                return (RawUrlApi) service;
            case 25:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // A default-configured Gson, equivalent to new Gson(); case 27 resolves a Gson by
                // type to build its converter.
                return new GsonBuilder().create();
            case 26:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                tag = ApiServices.appScopeTag;
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Each timeout is 30 seconds, three times OkHttp's 10-second default; connect
                // covers socket setup, while read and write each bound a single I/O wait.
                builder.connectTimeout(30L, TimeUnit.SECONDS);
                builder.writeTimeout(30L, TimeUnit.SECONDS);
                builder.readTimeout(30L, TimeUnit.SECONDS);
                // true is already OkHttp's default; it lets the client silently retry certain
                // connection failures.
                builder.retryOnConnectionFailure(true);
                // Application interceptors see requests in the order added and responses in
                // reverse, so HeaderInterceptor handles each request before LocalServerInterceptor
                // and sees the response after it.
                builder.addInterceptor(new HeaderInterceptor());
                builder.addInterceptor(new LocalServerInterceptor());
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // Level NONE makes the logger pass traffic through without output; since it is
                // added last, a higher level would log requests as the two interceptors above left
                // them.
                interceptor.level(HttpLoggingInterceptor.Level.NONE);
                builder.addInterceptor(interceptor);
                return builder.build();
            case 27:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                tag = ApiServices.appScopeTag;
                Retrofit.Builder rb = new Retrofit.Builder();
                // Retrofit requires the base URL to end in a slash; a relative method path such as
                // users resolves under api/v1/, while a path starting with a slash would drop that
                // segment.
                rb.baseUrl("https://api.example/api/v1/");
                Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
                // These explicit checks fail with a named NullPointerException before the builder
                // is handed null.
                if (gson == null) throw new NullPointerException("gson == null");
                rb.addConverterFactory(GsonConverterFactory.create(gson));
                // The client is looked up under the appScopeTag qualifier, so only an OkHttpClient
                // registered with that qualifier satisfies it; an unqualified one does not.
                OkHttpClient client = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), ApiServices.appScopeTag, null);
                if (client == null) throw new NullPointerException("client == null");
                // callFactory accepts the OkHttpClient as its Call.Factory, the same thing
                // Retrofit.Builder.client does.
                rb.callFactory(client);
                // The built Retrofit carries the Gson converter and the qualified client; as a
                // single definition, every resolution gets this one instance.
                return rb.build();
            case 28:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                // MemberApi is the first dependency of MemberSessionViewModel in case 4.
                return ApiServices.createService(scope, MemberApi.class, null, 6);
            // Reached by kind 29 and by any kind outside 0–28, each of which yields a
            // PromotionApi.
            default:
                scope = (Scope) a;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) b, "it");
                return ApiServices.createService(scope, PromotionApi.class, null, 6);
        }
    }

    // Throws a checked exception (as Kotlin does) from invoke, which declares none.
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged while the
        // compiler treats T, inferred at the call site, as unchecked.
        throw (T) throwable;
    }

    public ServiceDefinitions(int kind) {
        // Arity 2 tells Kotlin's Lambda base class this is a two-argument function, matching
        // Function2.
        super(2);
        this.kind = kind;
    }
}
