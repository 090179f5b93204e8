/*
 * One Function1 class stands in for many small lambdas: the int kind chosen at construction
 * decides what invoke does with its single argument. Shared constants hold the kinds 0, 9, 14, 16
 * to 20 and 22 to 29, so callers reuse one instance per behaviour. invoke casts the argument to
 * the type its kind expects and dispatches, sometimes through a helper method keyed on the same
 * kind. Kinds that only have side effects return Unit: Koin module registration and queueing goal
 * updates on the shared AppGlobals.appSettings state. A kind paired with the wrong argument type
 * fails with ClassCastException at the cast.
 */
package app.misc;

import app.betting.MemberViewModel;
import app.betting.SbkBBViewModel;
import app.betting.SbkIMViewModel;
import app.lordeto.ProductViewModel;
import app.live.BindingRefreshLoop;
import app.live.ChatRepository;
import app.live.GoalState;
import app.live.GoalUpdateUseCase;
import app.continuation.CashOutApi;
import app.continuation.GetIMCashOutStatementUseCase;
import app.continuation.LoginIMUseCase;
import app.api.ApiService;
import app.api.ApiHolder;
import app.api.holder.ApiHelperBag;
import app.api.holder.ApiHelperCarrier;
import app.api.holder.ApiHelperHolder;
import app.api.holder.ApiHelperRef;
import app.api.holder.ScreenRepository;
import app.koin.AppGlobals;
import app.dispatch3.KoinDefinitions;
import kotlinx.coroutines.CoroutineScopeKt;
import android.content.Context;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;
import app.util.BetPreferences;
import app.misc.CommonUtils2;


import com.n8.sbk.model.sbkmodel.GeneralBetMarketData;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GoalUpdate;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;


import retrofit2.Retrofit;

import java.util.HashSet;
import java.util.List;


import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;


import okhttp3.OkHttpClient;

import org.json.JSONObject;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;

import kotlin.jvm.functions.Function1;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;

/**
 * Instances are immutable apart from what their kinds touch outside. Kinds 21 to 24 mutate the
 * Module passed in, and kind 20 mutates AppGlobals.appSettings.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    public static final DispatchLambda EMPTY_LIST_PROVIDER = new DispatchLambda(0);
    public static final DispatchLambda DESTINATION_RESOLVER = new DispatchLambda(9);
    public static final DispatchLambda HEX_FORMATTER = new DispatchLambda(14);
    public static final DispatchLambda JSON_TYPE_CHECKER = new DispatchLambda(16);
    public static final DispatchLambda JSON_OBJECT_TYPE_EXTRACTOR = new DispatchLambda(17);
    public static final DispatchLambda JSON_TYPE_CHECKER_B = new DispatchLambda(18);
    public static final DispatchLambda JSON_TYPE_CHECKER_C = new DispatchLambda(19);
    public static final DispatchLambda GOAL_UPDATE_HANDLER = new DispatchLambda(20);
    public static final DispatchLambda MODULE_REGISTRAR_B = new DispatchLambda(22);
    public static final DispatchLambda MODULE_REGISTRAR_C = new DispatchLambda(23);
    public static final DispatchLambda MODULE_REGISTRAR_D = new DispatchLambda(24);
    public static final DispatchLambda BET_GROUPS_SELECTOR = new DispatchLambda(25);
    public static final DispatchLambda BET_OPTIONS_SELECTOR = new DispatchLambda(26);
    public static final DispatchLambda MARKET_ID_SELECTOR = new DispatchLambda(27);
    public static final DispatchLambda PERIOD_ID_SELECTOR = new DispatchLambda(28);
    public static final DispatchLambda DETAIL_PERIOD_SELECTOR = new DispatchLambda(29);
    /**
     * Selects the branch in invoke and in the helpers; it is fixed for the instance's lifetime.
     */
    public final int kind;

    public DispatchLambda(int kind) {
        // Arity 1, matching Function1.
        super(1);
        this.kind = kind;
    }

    /**
     * Shared by kinds 27 and 28: kind 27 returns the market type id, and any other kind returns
     * the period id. Both may be null since the result is a boxed Integer.
     */
    public final Integer selectMarketKey(GeneralBetMarketData generalBetMarketData) {
        switch (this.kind) {
            case 27:
                Intrinsics.checkNotNullParameter(generalBetMarketData, "it");
                return generalBetMarketData.getMarketTypeId();
            default:
                Intrinsics.checkNotNullParameter(generalBetMarketData, "it");
                return generalBetMarketData.getPeriodId();
        }
    }

    /**
     * Kind 9: the destination's parent graph, so a caller can walk up the hierarchy until null.
     */
    public final NavDestination resolveDestination(NavDestination destination) {
        Intrinsics.checkNotNullParameter(destination, "it");
        return destination.getParent();
    }

    /**
     * Kinds 22 and 23 register singletons, and every other kind,
     * used for 24, registers factories.
     */
    public final void registerModule(Module moduleBuilder) {
        // createdAtStart is read once per branch and applies to every singleton registered in that
        // branch; the same eager-instance set is added to each time.
        switch (this.kind) {
            case 22: {
                Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
                KoinDefinitions okHttpClient = KoinDefinitions.OK_HTTP_CLIENT;
                Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
                // All definitions use the root scope qualifier, no named qualifier, no secondary
                // types, and a KoinDefinitions entry as the creation callback.
                SingleInstanceFactory okHttpHolder = CommonUtils2.addSingle(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClient, Kind.Singleton, CollectionsKt.emptyList()), moduleBuilder);
                HashSet eagerInstances = moduleBuilder.getEagerInstances();
                boolean createdAtStart = moduleBuilder.get_createdAtStart();
                // Only modules flagged created-at-start get their singletons built eagerly;
                // otherwise each is created on first request.
                if (createdAtStart) {
                    eagerInstances.add(okHttpHolder);
                }
                KoinDefinitions retrofitBuilder = KoinDefinitions.RETROFIT;
                SingleInstanceFactory dataSourceHolder = CommonUtils2.addSingle(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitBuilder, Kind.Singleton, CollectionsKt.emptyList()), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(dataSourceHolder);
                }
                KoinDefinitions apiServiceProvider = KoinDefinitions.API_SERVICE;
                SingleInstanceFactory apiServiceHolder = CommonUtils2.addSingle(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiService.class), null, apiServiceProvider, Kind.Singleton, CollectionsKt.emptyList()), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(apiServiceHolder);
                }
                KoinDefinitions contextProvider = KoinDefinitions.BET_PREFERENCES;
                SingleInstanceFactory betPreferencesHolder = CommonUtils2.addSingle(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(BetPreferences.class), null, contextProvider, Kind.Singleton, CollectionsKt.emptyList()), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(betPreferencesHolder);
                }
                KoinDefinitions apiRepositoryProvider = KoinDefinitions.API_HOLDER;
                SingleInstanceFactory apiHolderHolder = CommonUtils2.addSingle(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiHolder.class), null, apiRepositoryProvider, Kind.Singleton, CollectionsKt.emptyList()), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(apiHolderHolder);
                }
                // Five singletons are registered here, in order: OkHttpClient, Retrofit,
                // ApiService, BetPreferences, ApiHolder.
                return;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
                KoinDefinitions sessionRepositoryProvider = KoinDefinitions.API_HELPER_CARRIER;
                Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
                SingleInstanceFactory carrierHolder = CommonUtils2.addSingle(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiHelperCarrier.class), null, sessionRepositoryProvider, Kind.Singleton, CollectionsKt.emptyList()), moduleBuilder);
                HashSet eagerInstances = moduleBuilder.getEagerInstances();
                boolean createdAtStart = moduleBuilder.get_createdAtStart();
                if (createdAtStart) {
                    eagerInstances.add(carrierHolder);
                }
                KoinDefinitions leagueRepositoryProvider = KoinDefinitions.SCREEN_REPOSITORY;
                SingleInstanceFactory screenHolder = CommonUtils2.addSingle(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ScreenRepository.class), null, leagueRepositoryProvider, Kind.Singleton, CollectionsKt.emptyList()), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(screenHolder);
                }
                KoinDefinitions matchRepositoryProvider = KoinDefinitions.API_HELPER_REF;
                SingleInstanceFactory refHolder = CommonUtils2.addSingle(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiHelperRef.class), null, matchRepositoryProvider, Kind.Singleton, CollectionsKt.emptyList()), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(refHolder);
                }
                KoinDefinitions oddsRepositoryProvider = KoinDefinitions.API_HELPER_BAG;
                SingleInstanceFactory bagHolder = CommonUtils2.addSingle(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiHelperBag.class), null, oddsRepositoryProvider, Kind.Singleton, CollectionsKt.emptyList()), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(bagHolder);
                }
                KoinDefinitions homeViewModelProvider = KoinDefinitions.API_HELPER_HOLDER;
                SingleInstanceFactory helperHolder = CommonUtils2.addSingle(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ApiHelperHolder.class), null, homeViewModelProvider, Kind.Singleton, CollectionsKt.emptyList()), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(helperHolder);
                }
                // Five helper singletons are registered here, each once per module.
                return;
            }
            // Reached by kind 24 and also kind 21, which invoke routes here. Factories return a
            // new instance per request, so none are added to the eager set.
            default: {
                Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
                KoinDefinitions preferenceStoreFactory = KoinDefinitions.PRODUCT_VIEW_MODEL;
                Qualifier moduleTag = ScopeRegistry.Companion.getRootScopeQualifier();
                // addFactory registers each definition under its primary type; registering the
                // same type again in one module is left to Koin.
                CommonUtils2.addFactory(new BeanDefinition(moduleTag, Reflection.getOrCreateKotlinClass(ProductViewModel.class), null, preferenceStoreFactory, Kind.Factory, CollectionsKt.emptyList()), moduleBuilder);
                KoinDefinitions cacheStoreFactory = KoinDefinitions.SBK_IM_VIEW_MODEL;
                CommonUtils2.addFactory(new BeanDefinition(moduleTag, Reflection.getOrCreateKotlinClass(SbkIMViewModel.class), null, cacheStoreFactory, Kind.Factory, CollectionsKt.emptyList()), moduleBuilder);
                KoinDefinitions filterPresenterProvider = KoinDefinitions.SBK_BB_VIEW_MODEL;
                CommonUtils2.addFactory(new BeanDefinition(moduleTag, Reflection.getOrCreateKotlinClass(SbkBBViewModel.class), null, filterPresenterProvider, Kind.Factory, CollectionsKt.emptyList()), moduleBuilder);
                KoinDefinitions currencyHelperProvider = KoinDefinitions.MEMBER_VIEW_MODEL;
                CommonUtils2.addFactory(new BeanDefinition(moduleTag, Reflection.getOrCreateKotlinClass(MemberViewModel.class), null, currencyHelperProvider, Kind.Factory, CollectionsKt.emptyList()), moduleBuilder);
                KoinDefinitions preferenceStoreProvider = KoinDefinitions.GOAL_UPDATE_USE_CASE;
                CommonUtils2.addFactory(new BeanDefinition(moduleTag, Reflection.getOrCreateKotlinClass(GoalUpdateUseCase.class), null, preferenceStoreProvider, Kind.Factory, CollectionsKt.emptyList()), moduleBuilder);
                KoinDefinitions chatRepositoryFactory = KoinDefinitions.CHAT_REPOSITORY;
                CommonUtils2.addFactory(new BeanDefinition(moduleTag, Reflection.getOrCreateKotlinClass(ChatRepository.class), null, chatRepositoryFactory, Kind.Factory, CollectionsKt.emptyList()), moduleBuilder);
                KoinDefinitions loginIMUseCaseFactory = KoinDefinitions.LOGIN_IM_USE_CASE;
                CommonUtils2.addFactory(new BeanDefinition(moduleTag, Reflection.getOrCreateKotlinClass(LoginIMUseCase.class), null, loginIMUseCaseFactory, Kind.Factory, CollectionsKt.emptyList()), moduleBuilder);
                KoinDefinitions cashOutStatementUseCaseFactory = KoinDefinitions.GET_IM_CASH_OUT_STATEMENT_USE_CASE;
                CommonUtils2.addFactory(new BeanDefinition(moduleTag, Reflection.getOrCreateKotlinClass(GetIMCashOutStatementUseCase.class), null, cashOutStatementUseCaseFactory, Kind.Factory, CollectionsKt.emptyList()), moduleBuilder);
                KoinDefinitions cashOutApiFactory = KoinDefinitions.CASH_OUT_API;
                CommonUtils2.addFactory(new BeanDefinition(moduleTag, Reflection.getOrCreateKotlinClass(CashOutApi.class), null, cashOutApiFactory, Kind.Factory, CollectionsKt.emptyList()), moduleBuilder);
                return;
            }
        }
    }

    /**
     * All three kinds run the same instanceof test, so a null argument gives false rather than
     * throwing.
     */
    public final boolean isJsonObject(Object obj) {
        switch (this.kind) {
            case 16:
                return obj instanceof JSONObject;
            case 18:
                return obj instanceof JSONObject;
            default:
                return obj instanceof JSONObject;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // One empty list shared by kind 0 and by the null fallback in kind 25.
        List list = CollectionsKt.emptyList();
        // Unit, returned by the kinds that only have side effects.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 checks only that the Context is non-null and always yields an empty list.
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "it");
                return list;
            case 9:
                return resolveDestination((NavDestination) obj);
            case 14:
                Number number = (Number) obj;
                // byteValue keeps the low eight bits, and %02x prints a negative Byte as its
                // unsigned value: 10 gives "0a", 255 gives "ff", 256 gives "00".
                String format = String.format("%02x", Byte.valueOf(number.byteValue()));
                Intrinsics.checkNotNullExpressionValue(format, "format(\"%02x\", it)");
                return format;
            case 16:
                return Boolean.valueOf(isJsonObject(obj));
            case 17:
                JSONObject jsonObject = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jsonObject, "it");
                // optString yields an empty string, not null, when "type" is missing.
                return jsonObject.optString("type");
            case 18:
                return Boolean.valueOf(isJsonObject(obj));
            case 19:
                return Boolean.valueOf(isJsonObject(obj));
            case 20:
                List<GoalUpdate> updates = (List) obj;
                // If the shared goal state is null, the updates are dropped and Unit is still
                // returned.
                GoalState goalState = AppGlobals.appSettings;
                if (goalState != null) {
                    Intrinsics.checkNotNullExpressionValue(updates, "it");
                    for (GoalUpdate goalUpdate : updates) {
                        // Every update is queued, even when a refresh job is already running, so
                        // that job can pick them up.
                        goalState.pendingUpdates.add(goalUpdate);
                    }
                    // A new refresh loop starts only for a non-empty batch when no job is stored.
                    // The stored refreshJob keeps later calls from launching a second loop.
                    if (!updates.isEmpty() && goalState.refreshJob == null) {
                        // The loop runs on the Default dispatcher in a fresh scope, passing
                        // goalState and 500 to BindingRefreshLoop; the launched Job is kept on
                        // goalState.
                        goalState.refreshJob = kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BindingRefreshLoop(goalState, 500L).refresh(continuation));
                        System.out.println((Object) "---A:Start job");
                    }
                }
                return unit;
            // No constant is declared for 21; an instance built with kind 21 falls to
            // registerModule's default factory branch.
            case 21:
                registerModule((Module) obj);
                return unit;
            case 22:
                registerModule((Module) obj);
                return unit;
            case 23:
                registerModule((Module) obj);
                return unit;
            case 24:
                registerModule((Module) obj);
                return unit;
            case 25:
                GeneralBetMarketData generalBetMarketData = (GeneralBetMarketData) obj;
                Intrinsics.checkNotNullParameter(generalBetMarketData, "it");
                List<GeneralBetOptionGroup> betGroups = generalBetMarketData.getBetGroups();
                // A null group list becomes the shared empty list, so callers can iterate without
                // a null check.
                return betGroups == null ? list : betGroups;
            case 26:
                GeneralBetOptionGroup generalBetOptionGroup = (GeneralBetOptionGroup) obj;
                Intrinsics.checkNotNullParameter(generalBetOptionGroup, "it");
                // Unlike kind 25, the options list is returned as-is, including null.
                return generalBetOptionGroup.getBetOptions();
            case 27:
                return selectMarketKey((GeneralBetMarketData) obj);
            case 28:
                return selectMarketKey((GeneralBetMarketData) obj);
            // Kind 29 and any undeclared kind expect a BetTypeDetail and return its period id.
            default:
                BetTypeDetail betTypeDetail = (BetTypeDetail) obj;
                Intrinsics.checkNotNullParameter(betTypeDetail, "it");
                return betTypeDetail.getPeriodId();
        }
    }
}
