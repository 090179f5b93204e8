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
import app.datastore.MapKey;
import app.dispatch3.KoinDefinitions;
import app.ui.lambda.ActivityResultHandler;
import app.ui.lambda.AnimationOptions;
import app.ui.lambda.BetOptionIds;
import app.ui.lambda.CompactMarketAdapter;
import app.ui.lambda.NavigationController;
import app.ui.lambda.OddsResetTask;
import app.ui.support.CollectionsUtil;
import app.ui.support.NullChecks;
import app.util.BetPreferences;
import config.ConfigUtils;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.g1_2;

import com.n8.sbk.model.sbkmodel.GeneralBetMarketData;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GoalUpdate;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.selvenia.v9.R;

import di.DatabaseModule;
import app.di.NetworkModule;
import app.di.StorageModule;

import com.bumptech.glide.load.DataSource;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import extras.ViewModelExtras;

import kotlinx.coroutines.Dispatchers;

import defaults.EuroTabTypeDefaults;

import kotlin.collections.CollectionsKt;
import collections.NoItems;

import message.ChatMessage;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import definition.InstanceRequest;

import factory.DefinitionHolder;

import runtime.KClasses;
import kotlin.jvm.internal.Lambda;

import modules.ModuleBuilder;

import kotlin.jvm.functions.Function1;

import org.koin.core.qualifier.Qualifier;

import scope.ScopeQualifiers;

/**
 * A single-argument function whose behaviour is chosen by kind. Each public constant fixes one
 * kind from 0 to 29. Renumbering a constant or a case label silently changes what every holder of
 * that constant does.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * kind 0: takes a Context and always returns the shared empty list, ignoring the context.
     */
    public static final DispatchLambda EMPTY_LIST_PROVIDER = new DispatchLambda(0);
    public static final DispatchLambda MAP_ENTRY_FORMATTER = new DispatchLambda(1);
    public static final DispatchLambda VIEW_MODEL_INITIALIZER = new DispatchLambda(2);
    public static final DispatchLambda CONTEXT_UNWRAPPER = new DispatchLambda(3);
    public static final DispatchLambda CONTEXT_UNWRAPPER_ALT = new DispatchLambda(4);
    public static final DispatchLambda ANIM_BUILDER = new DispatchLambda(5);
    public static final DispatchLambda POP_UP_TO_BUILDER = new DispatchLambda(6);
    public static final DispatchLambda PARENT_DESTINATION_RESOLVER = new DispatchLambda(7);
    public static final DispatchLambda GRAPH_DESTINATION_RESOLVER = new DispatchLambda(8);
    public static final DispatchLambda DESTINATION_RESOLVER = new DispatchLambda(9);
    public static final DispatchLambda START_DESTINATION_RESOLVER = new DispatchLambda(10);
    public static final DispatchLambda VIEW_PARENT_LOOKUP = new DispatchLambda(11);
    public static final DispatchLambda NAV_CONTROLLER_LOOKUP = new DispatchLambda(12);
    public static final DispatchLambda NAV_OPTIONS_BUILDER = new DispatchLambda(13);
    public static final DispatchLambda HEX_FORMATTER = new DispatchLambda(14);
    public static final DispatchLambda CHAT_MESSAGE_KEY_SELECTOR = new DispatchLambda(15);
    public static final DispatchLambda JSON_TYPE_CHECKER = new DispatchLambda(16);
    public static final DispatchLambda JSON_OBJECT_TYPE_EXTRACTOR = new DispatchLambda(17);
    public static final DispatchLambda JSON_TYPE_CHECKER_B = new DispatchLambda(18);
    public static final DispatchLambda JSON_TYPE_CHECKER_C = new DispatchLambda(19);
    public static final DispatchLambda GOAL_UPDATE_HANDLER = new DispatchLambda(20);
    public static final DispatchLambda MODULE_REGISTRAR_A = new DispatchLambda(21);
    public static final DispatchLambda MODULE_REGISTRAR_B = new DispatchLambda(22);
    public static final DispatchLambda MODULE_REGISTRAR_C = new DispatchLambda(23);
    public static final DispatchLambda MODULE_REGISTRAR_D = new DispatchLambda(24);
    public static final DispatchLambda BET_GROUPS_SELECTOR = new DispatchLambda(25);
    public static final DispatchLambda BET_OPTIONS_SELECTOR = new DispatchLambda(26);
    public static final DispatchLambda MARKET_ID_SELECTOR = new DispatchLambda(27);
    public static final DispatchLambda PERIOD_ID_SELECTOR = new DispatchLambda(28);
    public static final DispatchLambda DETAIL_PERIOD_SELECTOR = new DispatchLambda(29);
    /**
     * Selects the switch branch in invoke and in the helpers below. Values outside 0 to 28 fall
     * through to the default branch, which behaves as kind 29.
     */
    public final int kind;

    public DispatchLambda(int kind) {
        // Arity 1: invoke takes exactly one argument.
        super(1);
        this.kind = kind;
    }

    /**
     * Used by kinds 3 and 4, whose branches are identical. Returns the base context of a wrapper,
     * or null otherwise, so a caller can walk a wrapper chain until it gets null.
     */
    public final Context unwrapContext(Context context) {
        switch (this.kind) {
            case 3:
                NullChecks.checkParameterNotNull(context, "it");
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            default:
                NullChecks.checkParameterNotNull(context, "it");
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
    }

    /**
     * Kind 27 yields the market type id. Every other kind, including 28, yields the period id, so
     * this default is not an error path.
     */
    public final Integer selectMarketKey(GeneralBetMarketData generalBetMarketData) {
        switch (this.kind) {
            case 27:
                NullChecks.checkParameterNotNull(generalBetMarketData, "it");
                return generalBetMarketData.getMarketTypeId();
            default:
                NullChecks.checkParameterNotNull(generalBetMarketData, "it");
                return generalBetMarketData.getPeriodId();
        }
    }

    /**
     * Kinds 7 and 8 return the parent only when this destination is that parent's start
     * destination, otherwise null, so a caller climbs only through start destinations. Kind 9
     * returns the parent unconditionally. The default, used for kind 10, descends from a graph to
     * its start node and returns null for non-graph nodes.
     */
    public final CompactMarketAdapter resolveDestination(CompactMarketAdapter destination) {
        switch (this.kind) {
            case 7: {
                NullChecks.checkParameterNotNull(destination, "destination");
                ActivityResultHandler activityResultHandler = destination.parent;
                return (activityResultHandler != null && activityResultHandler.startDestinationId == destination.id) ? activityResultHandler : null;
            }
            case 8: {
                NullChecks.checkParameterNotNull(destination, "destination");
                ActivityResultHandler activityResultHandler = destination.parent;
                return (activityResultHandler != null && activityResultHandler.startDestinationId == destination.id) ? activityResultHandler : null;
            }
            case 9:
                NullChecks.checkParameterNotNull(destination, "it");
                return destination.parent;
            default:
                NullChecks.checkParameterNotNull(destination, "it");
                // The true argument is passed through to findNode unchanged.
                return destination instanceof ActivityResultHandler ? ((ActivityResultHandler) destination).findNode(((ActivityResultHandler) destination).startDestinationId, true) : null;
        }
    }

    /**
     * Kind 21 includes other modules, kinds 22 and 23 register singletons, and every other kind,
     * used for 24, registers factories.
     */
    public final void registerModule(ModuleBuilder moduleBuilder) {
        switch (this.kind) {
            case 21: {
                NullChecks.checkParameterNotNull(moduleBuilder, "$this$module");
                ModuleBuilder[] includedModules = {NetworkModule.module, DatabaseModule.module, StorageModule.module};
                // Only includes the network, database and storage modules here; their own
                // definitions are registered where those modules are built.
                CollectionsKt.addAll(moduleBuilder.includedModules, includedModules);
                return;
            }
            case 22: {
                NullChecks.checkParameterNotNull(moduleBuilder, "$this$module");
                KoinDefinitions okHttpClient = KoinDefinitions.okHttpClient;
                Qualifier root = ScopeQualifiers.root;
                DefinitionHolder okHttpHolder = ConfigUtils.registerSingle(new InstanceRequest(root, KClasses.classOf(OkHttpClient.class), null, okHttpClient, 1), moduleBuilder);
                // Each singleton holder is also queued as an eager instance only when the module
                // is marked createdAtStart. A new registration in kinds 22 or 23 needs the same
                // check, or it will be created lazily while its neighbours start eagerly.
                HashSet eagerInstances = moduleBuilder.eagerInstances;
                boolean createdAtStart = moduleBuilder.createdAtStart;
                if (createdAtStart) {
                    eagerInstances.add(okHttpHolder);
                }
                KoinDefinitions retrofitBuilder = KoinDefinitions.retrofitBuilder;
                DefinitionHolder dataSourceHolder = ConfigUtils.registerSingle(new InstanceRequest(root, KClasses.classOf(DataSource.class), null, retrofitBuilder, 1), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(dataSourceHolder);
                }
                KoinDefinitions apiServiceProvider = KoinDefinitions.apiServiceProvider;
                DefinitionHolder apiServiceHolder = ConfigUtils.registerSingle(new InstanceRequest(root, KClasses.classOf(ApiService.class), null, apiServiceProvider, 1), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(apiServiceHolder);
                }
                KoinDefinitions contextProvider = KoinDefinitions.contextProvider;
                DefinitionHolder betPreferencesHolder = ConfigUtils.registerSingle(new InstanceRequest(root, KClasses.classOf(BetPreferences.class), null, contextProvider, 1), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(betPreferencesHolder);
                }
                KoinDefinitions apiRepositoryProvider = KoinDefinitions.apiRepositoryProvider;
                DefinitionHolder apiHolderHolder = ConfigUtils.registerSingle(new InstanceRequest(root, KClasses.classOf(ApiHolder.class), null, apiRepositoryProvider, 1), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(apiHolderHolder);
                }
                return;
            }
            case 23: {
                NullChecks.checkParameterNotNull(moduleBuilder, "$this$module");
                KoinDefinitions sessionRepositoryProvider = KoinDefinitions.sessionRepositoryProvider;
                Qualifier root = ScopeQualifiers.root;
                DefinitionHolder carrierHolder = ConfigUtils.registerSingle(new InstanceRequest(root, KClasses.classOf(ApiHelperCarrier.class), null, sessionRepositoryProvider, 1), moduleBuilder);
                HashSet eagerInstances = moduleBuilder.eagerInstances;
                boolean createdAtStart = moduleBuilder.createdAtStart;
                if (createdAtStart) {
                    eagerInstances.add(carrierHolder);
                }
                KoinDefinitions leagueRepositoryProvider = KoinDefinitions.leagueRepositoryProvider;
                DefinitionHolder screenHolder = ConfigUtils.registerSingle(new InstanceRequest(root, KClasses.classOf(ScreenRepository.class), null, leagueRepositoryProvider, 1), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(screenHolder);
                }
                KoinDefinitions matchRepositoryProvider = KoinDefinitions.matchRepositoryProvider;
                DefinitionHolder refHolder = ConfigUtils.registerSingle(new InstanceRequest(root, KClasses.classOf(ApiHelperRef.class), null, matchRepositoryProvider, 1), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(refHolder);
                }
                KoinDefinitions oddsRepositoryProvider = KoinDefinitions.oddsRepositoryProvider;
                DefinitionHolder bagHolder = ConfigUtils.registerSingle(new InstanceRequest(root, KClasses.classOf(ApiHelperBag.class), null, oddsRepositoryProvider, 1), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(bagHolder);
                }
                KoinDefinitions homeViewModelProvider = KoinDefinitions.homeViewModelProvider;
                DefinitionHolder helperHolder = ConfigUtils.registerSingle(new InstanceRequest(root, KClasses.classOf(ApiHelperHolder.class), null, homeViewModelProvider, 1), moduleBuilder);
                if (createdAtStart) {
                    eagerInstances.add(helperHolder);
                }
                return;
            }
            default: {
                NullChecks.checkParameterNotNull(moduleBuilder, "$this$module");
                KoinDefinitions preferenceStoreFactory = KoinDefinitions.preferenceStoreFactory;
                Qualifier moduleTag = ScopeQualifiers.root;
                // The trailing 2 here differs from the 1 used for the singletons above, so these
                // definitions go through addFactory rather than the eager-instance check.
                CommonUtils2.addFactory(new InstanceRequest(moduleTag, KClasses.classOf(ProductViewModel.class), null, preferenceStoreFactory, 2), moduleBuilder);
                KoinDefinitions cacheStoreFactory = KoinDefinitions.cacheStoreFactory;
                CommonUtils2.addFactory(new InstanceRequest(moduleTag, KClasses.classOf(SbkIMViewModel.class), null, cacheStoreFactory, 2), moduleBuilder);
                KoinDefinitions filterPresenterProvider = KoinDefinitions.filterPresenterProvider;
                CommonUtils2.addFactory(new InstanceRequest(moduleTag, KClasses.classOf(SbkBBViewModel.class), null, filterPresenterProvider, 2), moduleBuilder);
                KoinDefinitions currencyHelperProvider = KoinDefinitions.currencyHelperProvider;
                CommonUtils2.addFactory(new InstanceRequest(moduleTag, KClasses.classOf(MemberViewModel.class), null, currencyHelperProvider, 2), moduleBuilder);
                KoinDefinitions preferenceStoreProvider = KoinDefinitions.preferenceStoreProvider;
                CommonUtils2.addFactory(new InstanceRequest(moduleTag, KClasses.classOf(GoalUpdateUseCase.class), null, preferenceStoreProvider, 2), moduleBuilder);
                KoinDefinitions chatRepositoryFactory = KoinDefinitions.chatRepositoryFactory;
                CommonUtils2.addFactory(new InstanceRequest(moduleTag, KClasses.classOf(ChatRepository.class), null, chatRepositoryFactory, 2), moduleBuilder);
                KoinDefinitions loginIMUseCaseFactory = KoinDefinitions.loginIMUseCaseFactory;
                CommonUtils2.addFactory(new InstanceRequest(moduleTag, KClasses.classOf(LoginIMUseCase.class), null, loginIMUseCaseFactory, 2), moduleBuilder);
                KoinDefinitions cashOutStatementUseCaseFactory = KoinDefinitions.cashOutStatementUseCaseFactory;
                CommonUtils2.addFactory(new InstanceRequest(moduleTag, KClasses.classOf(GetIMCashOutStatementUseCase.class), null, cashOutStatementUseCaseFactory, 2), moduleBuilder);
                KoinDefinitions cashOutApiFactory = KoinDefinitions.cashOutApiFactory;
                CommonUtils2.addFactory(new InstanceRequest(moduleTag, KClasses.classOf(CashOutApi.class), null, cashOutApiFactory, 2), moduleBuilder);
                return;
            }
        }
    }

    /**
     * All branches are identical: true only for JSONObject instances, and false for null, since
     * instanceof rejects null.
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
        // Shared empty list, returned by kind 0 and as the fallback for absent bet groups in kind
        // 25.
        List list = NoItems.list;
        // Shared unit-like value returned by the kinds that only have side effects.
        EuroTabTypeDefaults euroTabTypeDefaults = EuroTabTypeDefaults.instance;
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                NullChecks.checkParameterNotNull(context, "it");
                return list;
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                NullChecks.checkParameterNotNull(entry, "entry");
                // Produces lines such as "  name = value" with two leading spaces for indented
                // dumps. The cast fails when a key is not a MapKey.
                return "  " + ((MapKey) entry.getKey()).name + " = " + entry.getValue();
            case 2:
                ViewModelExtras viewModelExtras = (ViewModelExtras) obj;
                NullChecks.checkParameterNotNull(viewModelExtras, "$this$initializer");
                return new g1_2();
            case 3:
                return unwrapContext((Context) obj);
            case 4:
                return unwrapContext((Context) obj);
            case 5:
                AnimationOptions animationOptions = (AnimationOptions) obj;
                NullChecks.checkParameterNotNull(animationOptions, "$this$anim");
                // Zero clears both the enter and exit animation.
                animationOptions.enterAnim = 0;
                animationOptions.exitAnim = 0;
                return euroTabTypeDefaults;
            case 6:
                BetOptionIds betOptionIds = (BetOptionIds) obj;
                NullChecks.checkParameterNotNull(betOptionIds, "$this$popUpTo");
                // inclusive also pops the target entry itself, not just the entries above it.
                betOptionIds.inclusive = true;
                return euroTabTypeDefaults;
            case 7:
                return resolveDestination((CompactMarketAdapter) obj);
            case 8:
                return resolveDestination((CompactMarketAdapter) obj);
            case 9:
                return resolveDestination((CompactMarketAdapter) obj);
            case 10:
                return resolveDestination((CompactMarketAdapter) obj);
            case 11:
                View view = (View) obj;
                NullChecks.checkParameterNotNull(view, "it");
                ViewParent parent = view.getParent();
                // Stops at the view hierarchy's root, whose parent is not a View, by returning
                // null so upward walks terminate.
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            case 12:
                View view2 = (View) obj;
                NullChecks.checkParameterNotNull(view2, "it");
                Object tag = view2.getTag(R.id.nav_controller_view_tag);
                // The tag may hold the controller directly or through a WeakReference. A cleared
                // reference yields null, just like an absent tag.
                if (tag instanceof WeakReference) {
                    return (NavigationController) ((WeakReference) tag).get();
                }
                return tag instanceof NavigationController ? (NavigationController) tag : null;
            case 13:
                OddsResetTask oddsResetTask = (OddsResetTask) obj;
                NullChecks.checkParameterNotNull(oddsResetTask, "$this$navOptions");
                oddsResetTask.launchSingleTop = true;
                return euroTabTypeDefaults;
            case 14:
                Number number = (Number) obj;
                // byteValue keeps only the low 8 bits. For example, 255 or -1 gives "ff" and 256
                // gives "00", so the output is always two hex digits.
                String format = String.format("%02x", Byte.valueOf(number.byteValue()));
                NullChecks.checkExpressionNotNull(format, "format(\"%02x\", it)");
                return format;
            case 15:
                ChatMessage chatMessage = (ChatMessage) obj;
                NullChecks.checkArgumentNotNull(chatMessage, "it");
                return chatMessage.key();
            case 16:
                return Boolean.valueOf(isJsonObject(obj));
            case 17:
                JSONObject jsonObject = (JSONObject) obj;
                NullChecks.checkArgumentNotNull(jsonObject, "it");
                // optString returns an empty string, never null, when "type" is missing.
                return jsonObject.optString("type");
            case 18:
                return Boolean.valueOf(isJsonObject(obj));
            case 19:
                return Boolean.valueOf(isJsonObject(obj));
            case 20:
                List<GoalUpdate> updates = (List) obj;
                GoalState goalState = AppGlobals.appSettings;
                // Updates are dropped entirely while the global goal state is null; nothing is
                // queued for later.
                if (goalState != null) {
                    NullChecks.checkExpressionNotNull(updates, "it");
                    for (GoalUpdate goalUpdate : updates) {
                        goalState.pendingUpdates.add(goalUpdate);
                    }
                    // Starts the refresh loop only when there is new work and no job exists yet,
                    // so repeated batches share one loop. The loop is given 500L, presumably a
                    // period in milliseconds. An empty list never starts a job.
                    if (!updates.isEmpty() && goalState.refreshJob == null) {
                        goalState.refreshJob = kotlinx.coroutines.BuildersKt.launch(CollectionsUtil.createScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BindingRefreshLoop(goalState, 500L, null));
                        System.out.println((Object) "---A:Start job");
                    }
                }
                return euroTabTypeDefaults;
            case 21:
                registerModule((ModuleBuilder) obj);
                return euroTabTypeDefaults;
            case 22:
                registerModule((ModuleBuilder) obj);
                return euroTabTypeDefaults;
            case 23:
                registerModule((ModuleBuilder) obj);
                return euroTabTypeDefaults;
            case 24:
                registerModule((ModuleBuilder) obj);
                return euroTabTypeDefaults;
            case 25:
                GeneralBetMarketData generalBetMarketData = (GeneralBetMarketData) obj;
                NullChecks.checkParameterNotNull(generalBetMarketData, "it");
                List<GeneralBetOptionGroup> betGroups = generalBetMarketData.getBetGroups();
                // Absent bet groups become the empty list, so callers can flat-map the result
                // without a null check.
                return betGroups == null ? list : betGroups;
            case 26:
                GeneralBetOptionGroup generalBetOptionGroup = (GeneralBetOptionGroup) obj;
                NullChecks.checkParameterNotNull(generalBetOptionGroup, "it");
                return generalBetOptionGroup.getBetOptions();
            case 27:
                return selectMarketKey((GeneralBetMarketData) obj);
            case 28:
                return selectMarketKey((GeneralBetMarketData) obj);
            // Reached by kind 29 and by any kind not listed.
            default:
                BetTypeDetail betTypeDetail = (BetTypeDetail) obj;
                NullChecks.checkParameterNotNull(betTypeDetail, "it");
                return betTypeDetail.getPeriodId();
        }
    }
}
