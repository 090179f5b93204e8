/*
 * Builds the objects a Koin graph hands out (an HTTP client, Retrofit, the API service and
 * wrappers around it, view models, use cases and preference utilities) and also compares two model
 * types by name, with each static instance fixing one branch of the invoke switch. Dependencies
 * form a chain through Scope.get: the client feeds Retrofit, Retrofit creates ApiService,
 * ApiHolder wraps ApiService, the five types in branches 6 to 10 wrap ApiHolder, and view models
 * and use cases take those. A branch resolves only if every type it asks for is registered in the
 * same graph. Each instance's only own field is its index.
 */
package app.dispatch3;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiHolder;
import app.api.ApiService;
import service.BankingApi;
import app.banking2.BankingListViewModel;
import app.betting.MemberViewModel;
import app.betting.SbkBBViewModel;
import app.betting.SbkIMViewModel;
import app.api.holder.ApiHelperBag;
import app.api.holder.ApiHelperCarrier;
import app.api.holder.ApiHelperHolder;
import app.api.holder.ApiHelperRef;
import app.api.holder.ScreenRepository;
import app.continuation.CashOutApi;
import app.continuation.GetIMCashOutStatementUseCase;
import app.continuation.LoginIMUseCase;
import app.di.RepositoryModule;
import app.live.ChatRepository;
import app.live.GoalUpdateUseCase;
import app.lordeto.ProductViewModel;
import app.popup.BiometricPrompter;
import app.popup.DateTimeUtils;
import app.popup.FormValidator;
import app.popup.LocaleHolder;
import app.popup.PreferencesStore;
import app.util.BetPreferences;

import com.google.gson.Gson;
import com.quanetix.chat.api.apiUtils.KFApp;
import com.n8.sbk.model.sbkmodel.GeneralOutright;
import com.n8.sbk.model.sbkmodel.im.LeagueFilterModel;

import app.interceptor.HeaderInterceptor;
import app.di.NetworkModule;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Several two-argument lambdas (mostly Koin definitions) in one class, selected by index.
public final class KoinDefinitions extends Lambda implements Function2 {
    /**
     * Each constant fixes the branch its invoke runs; OK_HTTP_CLIENT through BIOMETRIC_PROMPTER
     * match cases 1 to 27, while BANKING_LIST_VIEW_MODEL's index 28 has no case and reaches the
     * default branch.
     */
    public static final KoinDefinitions OK_HTTP_CLIENT = new KoinDefinitions(1);
    public static final KoinDefinitions RETROFIT = new KoinDefinitions(2);
    public static final KoinDefinitions API_SERVICE = new KoinDefinitions(3);
    public static final KoinDefinitions BET_PREFERENCES = new KoinDefinitions(4);
    public static final KoinDefinitions API_HOLDER = new KoinDefinitions(5);
    public static final KoinDefinitions API_HELPER_CARRIER = new KoinDefinitions(6);
    public static final KoinDefinitions SCREEN_REPOSITORY = new KoinDefinitions(7);
    public static final KoinDefinitions API_HELPER_REF = new KoinDefinitions(8);
    public static final KoinDefinitions API_HELPER_BAG = new KoinDefinitions(9);
    public static final KoinDefinitions API_HELPER_HOLDER = new KoinDefinitions(10);
    public static final KoinDefinitions PRODUCT_VIEW_MODEL = new KoinDefinitions(11);
    public static final KoinDefinitions SBK_IM_VIEW_MODEL = new KoinDefinitions(12);
    public static final KoinDefinitions SBK_BB_VIEW_MODEL = new KoinDefinitions(13);
    public static final KoinDefinitions MEMBER_VIEW_MODEL = new KoinDefinitions(14);
    public static final KoinDefinitions GOAL_UPDATE_USE_CASE = new KoinDefinitions(15);
    public static final KoinDefinitions CHAT_REPOSITORY = new KoinDefinitions(16);
    public static final KoinDefinitions LOGIN_IM_USE_CASE = new KoinDefinitions(17);
    public static final KoinDefinitions GET_IM_CASH_OUT_STATEMENT_USE_CASE = new KoinDefinitions(18);
    public static final KoinDefinitions CASH_OUT_API = new KoinDefinitions(19);
    public static final KoinDefinitions LEAGUE_FILTER_BY_NAME = new KoinDefinitions(20);
    public static final KoinDefinitions OUTRIGHT_BY_COMPETITION = new KoinDefinitions(21);
    public static final KoinDefinitions SHARED_PREFERENCES = new KoinDefinitions(22);
    public static final KoinDefinitions FORM_VALIDATOR = new KoinDefinitions(23);
    public static final KoinDefinitions LOCALE_HOLDER = new KoinDefinitions(24);
    public static final KoinDefinitions PREFERENCES_STORE = new KoinDefinitions(25);
    public static final KoinDefinitions DATE_TIME_UTILS = new KoinDefinitions(26);
    public static final KoinDefinitions BIOMETRIC_PROMPTER = new KoinDefinitions(27);
    public static final KoinDefinitions BANKING_LIST_VIEW_MODEL = new KoinDefinitions(28);
    /**
     * Read on every invoke call to pick the branch; any value outside 1 to 27 selects the
     * BankingListViewModel branch.
     */
    public final int index;

    /**
     * Passing 2 to Lambda records the arity of two that invoke implements.
     */
    public KoinDefinitions(int index) {
        super(2);
        this.index = index;
    }

    /**
     * Returns the built object for Koin branches and a boxed Int for the comparator branches; the
     * casts throw ClassCastException if a branch receives argument types it does not expect.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Koin definition branches receive the resolving Scope and its ParametersHolder; branches
        // 20 and 21 receive other argument types and must not be registered as definitions.
        switch (this.index) {
            case 1:
                Scope okHttpScope = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                // The quoted name only labels the exception thrown for a null argument; every Koin
                // branch repeats this pair of checks after its casts.
                Intrinsics.checkNotNullParameter(okHttpScope, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                Module module1 = NetworkModule.module;
                // Connect and read each wait up to 60 seconds, and the write timeout keeps
                // OkHttp's default. Application interceptors run in the order added,
                // HeaderInterceptor first, then the logger, then LocalServerInterceptor, so logged
                // requests show the state after HeaderInterceptor has run but before
                // LocalServerInterceptor acts.
                OkHttpClient.Builder builderB = new OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).addInterceptor(new HeaderInterceptor());
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // BASIC level logs only request and response lines, without headers or bodies.
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                // the app's server setting (LocalServerInterceptor), as in the app's other clients
                return builderB.addInterceptor(httpLoggingInterceptor).addInterceptor(new app.interceptor.LocalServerInterceptor()).build();
            case 2:
                Scope single = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it2, "it");
                // Resolves whatever OkHttpClient Koin has registered, such as the one branch 1
                // builds, so Retrofit shares its timeouts and interceptors.
                OkHttpClient okHttpClient = (OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
                Module module2 = NetworkModule.module;
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // A default Gson instance converts request and response bodies to and from JSON.
                GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(new Gson());
                retrofitBuilder.addConverterFactory(gsonConverterFactory);
                // Retrofit's baseUrl throws for a URL whose path does not end in a slash, so the
                // fixed value must keep its trailing slash.
                retrofitBuilder.baseUrl("https://service.example/");
                // Turns a null client from Koin into a NullPointerException with this message
                // before it reaches the builder.
                Objects.requireNonNull(okHttpClient, "client == null");
                retrofitBuilder.client(okHttpClient);
                return retrofitBuilder.build();
            case 3:
                Scope single2 = (Scope) obj;
                ParametersHolder it3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single2, "$this$single");
                Intrinsics.checkNotNullParameter(it3, "it");
                // Depends on the Retrofit definition, such as branch 2's, so every ApiService call
                // uses that client, converter and base URL.
                Retrofit retrofit = (Retrofit) single2.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
                Module module3 = NetworkModule.module;
                // create returns a runtime proxy implementing ApiService; the check below throws,
                // quoting the source expression, if the result were null.
                Object objCreate = retrofit.create(ApiService.class);
                Intrinsics.checkNotNullExpressionValue(objCreate, "retrofit.create(ApiService::class.java)");
                return (ApiService) objCreate;
            case 4:
                Scope preferencesScope = (Scope) obj;
                ParametersHolder it4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(preferencesScope, "$this$single");
                Intrinsics.checkNotNullParameter(it4, "it");
                Context context;
                // Any exception while resolving Context, not only a missing definition, is
                // replaced by MissingAndroidContextException whose message points at
                // androidContext() setup; the original exception is not passed to its constructor.
                try {
                    context = (Context) preferencesScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                } catch (Exception e2) {
                    throw app.di.ServiceDefinitions.<RuntimeException>rethrow(new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
                }
                Module module4 = NetworkModule.module;
                // Branches 16 to 19 all resolve BetPreferences from the scope.
                return new BetPreferences(context);
            case 5:
                Scope apiHolderScope = (Scope) obj;
                ParametersHolder it5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(apiHolderScope, "$this$single");
                Intrinsics.checkNotNullParameter(it5, "it");
                // ApiHolder is the one wrapper around ApiService; branches 6 to 10 each wrap the
                // resolved ApiHolder again.
                return new ApiHolder((ApiService) apiHolderScope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
            case 6:
                Scope carrierScope = (Scope) obj;
                ParametersHolder it6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(carrierScope, "$this$single");
                Intrinsics.checkNotNullParameter(it6, "it");
                // Branch 11 resolves ApiHelperCarrier to build ProductViewModel.
                return new ApiHelperCarrier((ApiHolder) carrierScope.get(Reflection.getOrCreateKotlinClass(ApiHolder.class), null, null));
            case 7:
                Scope screenScope = (Scope) obj;
                ParametersHolder it7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(screenScope, "$this$single");
                Intrinsics.checkNotNullParameter(it7, "it");
                // Takes the same ApiHolder dependency as branches 6 and 8 to 10, though no branch
                // in this class resolves ScreenRepository.
                return new ScreenRepository((ApiHolder) screenScope.get(Reflection.getOrCreateKotlinClass(ApiHolder.class), null, null));
            case 8:
                Scope refScope = (Scope) obj;
                ParametersHolder it8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(refScope, "$this$single");
                Intrinsics.checkNotNullParameter(it8, "it");
                // ApiHelperRef is the most shared wrapper: branches 12, 15, 17, 18 and 19 resolve
                // it.
                return new ApiHelperRef((ApiHolder) refScope.get(Reflection.getOrCreateKotlinClass(ApiHolder.class), null, null));
            case 9:
                Scope bagScope = (Scope) obj;
                ParametersHolder it9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(bagScope, "$this$single");
                Intrinsics.checkNotNullParameter(it9, "it");
                // ApiHelperBag is resolved only by SbkBBViewModel in branch 13.
                return new ApiHelperBag((ApiHolder) bagScope.get(Reflection.getOrCreateKotlinClass(ApiHolder.class), null, null));
            case 10:
                Scope holderScope = (Scope) obj;
                ParametersHolder it10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(holderScope, "$this$single");
                Intrinsics.checkNotNullParameter(it10, "it");
                // ApiHelperHolder is resolved only by MemberViewModel in branch 14.
                return new ApiHelperHolder((ApiHolder) holderScope.get(Reflection.getOrCreateKotlinClass(ApiHolder.class), null, null));
            case 11:
                Scope viewModel = (Scope) obj;
                ParametersHolder it11 = (ParametersHolder) obj2;
                // Branches 11 to 14 check the receiver under the viewModel name and each take
                // exactly one wrapper resolved from the scope.
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it11, "it");
                return new ProductViewModel((ApiHelperCarrier) viewModel.get(Reflection.getOrCreateKotlinClass(ApiHelperCarrier.class), null, null));
            case 12:
                Scope viewModel2 = (Scope) obj;
                ParametersHolder it12 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModel2, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it12, "it");
                return new SbkIMViewModel((ApiHelperRef) viewModel2.get(Reflection.getOrCreateKotlinClass(ApiHelperRef.class), null, null));
            case 13:
                Scope viewModel3 = (Scope) obj;
                ParametersHolder it13 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModel3, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it13, "it");
                return new SbkBBViewModel((ApiHelperBag) viewModel3.get(Reflection.getOrCreateKotlinClass(ApiHelperBag.class), null, null));
            case 14:
                Scope viewModel4 = (Scope) obj;
                ParametersHolder it14 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModel4, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it14, "it");
                return new MemberViewModel((ApiHelperHolder) viewModel4.get(Reflection.getOrCreateKotlinClass(ApiHelperHolder.class), null, null));
            case 15:
                Scope factory9 = (Scope) obj;
                ParametersHolder it15 = (ParametersHolder) obj2;
                // Branches 15 to 19 check the receiver under the factory name and resolve their
                // dependencies from the scope on each call.
                Intrinsics.checkNotNullParameter(factory9, "$this$factory");
                Intrinsics.checkNotNullParameter(it15, "it");
                return new GoalUpdateUseCase((ApiHelperRef) factory9.get(Reflection.getOrCreateKotlinClass(ApiHelperRef.class), null, null));
            case 16:
                Scope factory10 = (Scope) obj;
                ParametersHolder it16 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory10, "$this$factory");
                Intrinsics.checkNotNullParameter(it16, "it");
                // Java evaluates constructor arguments left to right, so if resolving
                // BetPreferences fails, Context is never requested.
                return new ChatRepository((BetPreferences) factory10.get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null), (Context) factory10.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 17:
                Scope factory11 = (Scope) obj;
                ParametersHolder it17 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory11, "$this$factory");
                Intrinsics.checkNotNullParameter(it17, "it");
                // Branches 18 and 19 resolve this LoginIMUseCase type, so it needs ApiHelperRef
                // and BetPreferences available before either of them can be built.
                return new LoginIMUseCase((ApiHelperRef) factory11.get(Reflection.getOrCreateKotlinClass(ApiHelperRef.class), null, null), (BetPreferences) factory11.get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null));
            case 18:
                Scope factory12 = (Scope) obj;
                ParametersHolder it18 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory12, "$this$factory");
                Intrinsics.checkNotNullParameter(it18, "it");
                // When LoginIMUseCase is built fresh for this call, ApiHelperRef and
                // BetPreferences are each requested twice, once for the use case and once directly
                // here.
                return new GetIMCashOutStatementUseCase((ApiHelperRef) factory12.get(Reflection.getOrCreateKotlinClass(ApiHelperRef.class), null, null), (LoginIMUseCase) factory12.get(Reflection.getOrCreateKotlinClass(LoginIMUseCase.class), null, null), (BetPreferences) factory12.get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null));
            case 19:
                Scope factory13 = (Scope) obj;
                ParametersHolder it19 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory13, "$this$factory");
                Intrinsics.checkNotNullParameter(it19, "it");
                // Same three dependencies, requested in the same order, as branch 18.
                return new CashOutApi((ApiHelperRef) factory13.get(Reflection.getOrCreateKotlinClass(ApiHelperRef.class), null, null), (LoginIMUseCase) factory13.get(Reflection.getOrCreateKotlinClass(LoginIMUseCase.class), null, null), (BetPreferences) factory13.get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null));
            case 20:
                LeagueFilterModel leagueFilterModel = (LeagueFilterModel) obj;
                LeagueFilterModel leagueFilterModel2 = (LeagueFilterModel) obj2;
                // compareValues puts null before any non-null name and otherwise uses
                // String.compareTo, which is case-sensitive: null against "A" gives -1, and "b"
                // against "A" is positive because 'b' (98) is greater than 'A' (65).
                return ComparisonsKt.compareValues(leagueFilterModel.getName(), leagueFilterModel2.getName());
            case 21:
                GeneralOutright generalOutright = (GeneralOutright) obj;
                GeneralOutright generalOutright2 = (GeneralOutright) obj2;
                // Same ordering rules as branch 20 but on competition names; two outrights whose
                // competition names are both null compare as 0.
                return ComparisonsKt.compareValues(generalOutright.getCompetitionName(), generalOutright2.getCompetitionName());
            case 22:
                Scope single3 = (Scope) obj;
                ParametersHolder it20 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single3, "$this$single");
                Intrinsics.checkNotNullParameter(it20, "it");
                Object objA2 = single3.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                Module module5 = RepositoryModule.module;
                // Mode 0 is Context.MODE_PRIVATE; the fixed file name means every user of this
                // definition reads and writes the same preferences file.
                SharedPreferences sharedPreferences = ((Context) objA2).getSharedPreferences("com.v9app.shared_preferences", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                return sharedPreferences;
            case 23:
                Scope single4 = (Scope) obj;
                ParametersHolder it21 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single4, "$this$single");
                Intrinsics.checkNotNullParameter(it21, "it");
                // Context comes from KFApp's static getter rather than from the Koin scope, unlike
                // branches 4, 16, 22 and 24.
                Context applicationContext = KFApp.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext()");
                // DateTimeUtils is resolved from the scope; branch 26 builds one with no
                // dependencies.
                return new FormValidator(applicationContext, (DateTimeUtils) single4.get(Reflection.getOrCreateKotlinClass(DateTimeUtils.class), null, null));
            case 24:
                Scope factory14 = (Scope) obj;
                ParametersHolder it22 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory14, "$this$factory");
                Intrinsics.checkNotNullParameter(it22, "it");
                // Unlike branch 4, a failure to resolve Context here propagates as thrown by Koin,
                // without translation to MissingAndroidContextException.
                return new LocaleHolder((Context) factory14.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 25:
                Scope factory15 = (Scope) obj;
                ParametersHolder it23 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory15, "$this$factory");
                Intrinsics.checkNotNullParameter(it23, "it");
                // Resolves SharedPreferences, such as the instance branch 22 builds, so the store
                // works over that same preferences file.
                return new PreferencesStore((SharedPreferences) factory15.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            case 26:
                Scope factory16 = (Scope) obj;
                ParametersHolder it24 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory16, "$this$factory");
                Intrinsics.checkNotNullParameter(it24, "it");
                // Branches 26 and 27 need nothing from the scope, yet their null checks still
                // reject a null scope or parameters holder.
                return new DateTimeUtils();
            case 27:
                Scope factory17 = (Scope) obj;
                ParametersHolder it25 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory17, "$this$factory");
                Intrinsics.checkNotNullParameter(it25, "it");
                return new BiometricPrompter();
            // Reached for index 28 and for any other index without a case, such as 0; its only
            // dependency is BankingApi from the service package.
            default:
                Scope single5 = (Scope) obj;
                ParametersHolder it26 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single5, "$this$single");
                Intrinsics.checkNotNullParameter(it26, "it");
                return new BankingListViewModel((BankingApi) single5.get(Reflection.getOrCreateKotlinClass(BankingApi.class), null, null));
        }
    }
}
