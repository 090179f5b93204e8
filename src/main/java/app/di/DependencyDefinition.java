/*
 * Supplies object-building callbacks for a Koin dependency module. Each instance carries an index,
 * and when it is invoked with a Koin Scope and a ParametersHolder it builds one class, resolving
 * every constructor argument from the scope by its Kotlin class. Thirty shared instances, with
 * indices 0 through 29, are exposed as static fields. invoke uses the index to pick a branch. Each
 * branch checks both arguments for null, asks the scope for each dependency, and passes the
 * results straight to a constructor. Every call creates a new object, and any lookup may run
 * further definitions inside the same scope before the constructor is reached.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.banking2.ChatViewModel;
import app.banking2.MailViewModel;
import app.banking2.SplashViewModel;
import app.cashout.CashOutStateUpdater;
import app.cashout.StatementFlowViewModel;
import app.cashout.WagerSoldChecker;
import app.continuation.GetIMCashOutStatementUseCase;
import app.continuation.LoginIMUseCase;
import app.euro.home.BannerViewModel;
import app.euro.home.FixtureScheduleViewModel;
import app.euro.home.MatchDetailsViewModel;
import app.euro.home.TopRankingViewModel;
import language3.Exporter;
import app.imlogin.CheckIMVelderioMaintenanceUseCase;
import app.imlogin.GetProductStatusListUseCase;
import app.imlogin.GetProductUrlUseCase;
import app.imlogin.LoginIMWithSsoUseCase;
import app.inbox.usecase.GetAnnouncementsUseCase;
import app.inbox.usecase.HasUnreadMessagesUseCase;
import app.language.ChangeLanguageUseCase;
import app.language.LocaleDetector;
import app.language.LocaleViewModel;
import app.lobby.LobbyViewModel;
import app.mail.list.MailListLoader;
import app.member.AuthBaseViewModel;
import app.member.CheckMemberSuspendedUseCase;
import app.member.CurrencyCodeViewModel;
import app.member.GetMemberUseCase;
import app.member.GetSessionTokenUseCase;
import app.member.GetSsoTokenUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.member.LoginStartupUseCase;
import app.member.LoginUseCase;
import app.member.LogoutUseCase;
import app.member.LogoutUseCase2;
import app.member.RefreshMemberBalanceUseCase;
import app.member.SsoLoginUseCase;
import app.popup.FormValidator;
import app.popup.LocaleHolder;
import app.popup.PreferencesStore;
import contracts.ApiHeaders;
import app.repository.AuthRepository;
import app.repository.CdnRepository;
import app.repository.EuroRepository;
import repository.ProductRepository;
import contracts.StatementRepository;
import app.settings.BiometricPromptPreferenceAlt;
import app.splash.MaintenanceChecker;
import app.splash.SessionValidator;
import app.splash.SplashRepositoryViewModel;
import chat2.SettingsStore;
import chat2.TokenRepository;
import data.prefs.AppLockPreferences;
import device.DeviceBlackBox;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import timezone.GetChannelIdUseCase;
import timezone.TimeZoneUtil;

/**
 * Extends Kotlin's Lambda and implements Function2, so an instance can stand wherever a
 * two-argument Kotlin function is expected. A single class serves every definition and chooses
 * what to build from index.
 */
public final class DependencyDefinition extends Lambda implements Function2 {
    /**
     * Set once by the constructor and read only by the switch in invoke. Values 0 to 28 each have
     * their own case. Any other value, including 29, falls to the default branch and builds
     * LogoutUseCase.
     */
    public final int index;
    /**
     * Index 0, which invoke maps to a TokenRepository built from the ChatViewModel binding. For
     * every constant below, the type produced is fixed by its index and the matching case, not by
     * the field name, so trace dependencies by index.
     */
    public static final DependencyDefinition tokenStoreFactory = new DependencyDefinition(0);
    public static final DependencyDefinition clientConfigFactory = new DependencyDefinition(1);
    public static final DependencyDefinition sessionFactory = new DependencyDefinition(2);
    public static final DependencyDefinition userRepositoryFactory = new DependencyDefinition(3);
    public static final DependencyDefinition feedRepositoryFactory = new DependencyDefinition(4);
    /**
     * Indices 5 and 6 both wrap the SharedPreferences binding, into chat2.SettingsStore and
     * chat2.PreferencesStore respectively. chat2.PreferencesStore is a different type from the
     * app.popup.PreferencesStore that other branches request.
     */
    public static final DependencyDefinition preferencesFactory = new DependencyDefinition(5);
    public static final DependencyDefinition settingsStoreFactory = new DependencyDefinition(6);
    public static final DependencyDefinition accountServiceFactory = new DependencyDefinition(7);
    public static final DependencyDefinition mediaCacheFactory = new DependencyDefinition(8);
    public static final DependencyDefinition syncWorkerFactory = new DependencyDefinition(9);
    public static final DependencyDefinition contentResolverFactory = new DependencyDefinition(10);
    public static final DependencyDefinition pageLoaderFactory = new DependencyDefinition(11);
    public static final DependencyDefinition searchIndexFactory = new DependencyDefinition(12);
    public static final DependencyDefinition notificationFactory = new DependencyDefinition(13);
    public static final DependencyDefinition downloadQueueFactory = new DependencyDefinition(14);
    public static final DependencyDefinition playbackFactory = new DependencyDefinition(15);
    public static final DependencyDefinition analyticsFactory = new DependencyDefinition(16);
    public static final DependencyDefinition authInterceptorFactory = new DependencyDefinition(17);
    public static final DependencyDefinition imageLoaderFactory = new DependencyDefinition(18);
    public static final DependencyDefinition databaseFactory = new DependencyDefinition(19);
    public static final DependencyDefinition cookieStoreFactory = new DependencyDefinition(20);
    public static final DependencyDefinition networkMonitorFactory = new DependencyDefinition(21);
    public static final DependencyDefinition logoutUseCaseFactory = new DependencyDefinition(22);
    public static final DependencyDefinition profileUseCaseFactory = new DependencyDefinition(23);
    public static final DependencyDefinition browseUseCaseFactory = new DependencyDefinition(24);
    public static final DependencyDefinition uploadUseCaseFactory = new DependencyDefinition(25);
    public static final DependencyDefinition viewModelFactory = new DependencyDefinition(26);
    public static final DependencyDefinition routerFactory = new DependencyDefinition(27);
    public static final DependencyDefinition fallbackFactory = new DependencyDefinition(28);
    /**
     * Index 29 has no case of its own, so invoke sends it to the default branch, where it builds
     * LogoutUseCase.
     */
    public static final DependencyDefinition resourceFactory = new DependencyDefinition(29);

    public DependencyDefinition(int i) {
        // Passes arity 2 to Lambda, matching the two parameters of invoke.
        super(2);
        this.index = i;
    }

    /**
     * Builds the object chosen by index. obj must be a Scope and obj2 a ParametersHolder: another
     * type fails at the cast, and null fails at the checks. Example: tokenStoreFactory has index
     * 0, so invoke(scope, params) resolves ChatViewModel from the scope and returns a new
     * TokenRepository around it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch has the same shape: casts, two null checks, then one constructor call whose
        // arguments are scope lookups evaluated left to right. If any lookup throws, no object is
        // built and the exception leaves invoke.
        switch (this.index) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                // These string labels only appear in the error raised when an argument is null.
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Each get passes a null qualifier and null parameters, so the default unqualified
                // binding for the class is returned. The result is then cast to the constructor's
                // parameter type.
                return new TokenRepository((ChatViewModel) scope.get(Reflection.getOrCreateKotlinClass(ChatViewModel.class), null, null));
            case 1:
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope2, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // Resolving HasUnreadMessagesUseCase requests both the announcements use case and
                // the mail list loader, so both of their definitions may run first.
                return new HasUnreadMessagesUseCase((GetAnnouncementsUseCase) scope2.get(Reflection.getOrCreateKotlinClass(GetAnnouncementsUseCase.class), null, null), (MailListLoader) scope2.get(Reflection.getOrCreateKotlinClass(MailListLoader.class), null, null));
            case 2:
                Scope scope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope3, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                // Cases 2 and 3 both request StatementRepository. StatementFlowViewModel also
                // takes app.popup.PreferencesStore, while CashOutStateUpdater takes only the
                // repository. Whether the two get one shared repository depends on how that type
                // is bound, not on this class.
                return new StatementFlowViewModel((StatementRepository) scope3.get(Reflection.getOrCreateKotlinClass(StatementRepository.class), null, null), (PreferencesStore) scope3.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            case 3:
                Scope scope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope4, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                return new CashOutStateUpdater((StatementRepository) scope4.get(Reflection.getOrCreateKotlinClass(StatementRepository.class), null, null));
            case 4:
                Scope scope5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope5, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                // Its only dependency is GetProductStatusListUseCase. Case 23 shows the four
                // lookups that the status list use case needs in turn.
                return new CheckIMVelderioMaintenanceUseCase((GetProductStatusListUseCase) scope5.get(Reflection.getOrCreateKotlinClass(GetProductStatusListUseCase.class), null, null));
            case 5:
                Scope scope6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope6, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                return new SettingsStore((SharedPreferences) scope6.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            case 6:
                Scope scope7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope7, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                // Fully qualified because the imported PreferencesStore name refers to
                // app.popup.PreferencesStore, while this branch builds the chat2 type.
                return new chat2.PreferencesStore((SharedPreferences) scope7.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            case 7:
                Scope scope8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope8, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder8, "it");
                // WagerSoldChecker runs four lookups in this order: cash-out statement use case,
                // SSO token use case, member use case, locale detector. GetMemberUseCase is built
                // by case 18, which alone requests six more dependencies.
                return new WagerSoldChecker((GetIMCashOutStatementUseCase) scope8.get(Reflection.getOrCreateKotlinClass(GetIMCashOutStatementUseCase.class), null, null), (GetSsoTokenUseCase) scope8.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (GetMemberUseCase) scope8.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (LocaleDetector) scope8.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null));
            case 8:
                Scope scope9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope9, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                // Cases 8, 9 and 10 all take the app.banking2.SplashViewModel binding first.
                // SessionValidator adds GetSsoTokenUseCase and LogoutUseCase2.
                return new SessionValidator((SplashViewModel) scope9.get(Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, null), (GetSsoTokenUseCase) scope9.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (LogoutUseCase2) scope9.get(Reflection.getOrCreateKotlinClass(LogoutUseCase2.class), null, null));
            case 9:
                Scope scope10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope10, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                // MaintenanceChecker adds GetChannelIdUseCase from the timezone package and
                // AuthBaseViewModel to the splash view model.
                return new MaintenanceChecker((SplashViewModel) scope10.get(Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, null), (GetChannelIdUseCase) scope10.get(Reflection.getOrCreateKotlinClass(GetChannelIdUseCase.class), null, null), (AuthBaseViewModel) scope10.get(Reflection.getOrCreateKotlinClass(AuthBaseViewModel.class), null, null));
            case 10:
                Scope scope11 = (Scope) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope11, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder11, "it");
                // Only the splash view model is needed here, so this is the cheapest of the three
                // splash-related branches to resolve.
                return new SplashRepositoryViewModel((SplashViewModel) scope11.get(Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, null));
            case 11:
                Scope scope12 = (Scope) obj;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope12, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder12, "it");
                // Cases 11 to 13 share EuroRepository, LocaleDetector and TimeZoneUtil, but their
                // argument orders follow each constructor. BannerViewModel and
                // MatchDetailsViewModel take the locale before the time zone.
                // FixtureScheduleViewModel takes the time zone first and adds PreferencesStore.
                // Keep each order when editing, because every lookup is cast to the type at its
                // position.
                return new BannerViewModel((EuroRepository) scope12.get(Reflection.getOrCreateKotlinClass(EuroRepository.class), null, null), (LocaleDetector) scope12.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (TimeZoneUtil) scope12.get(Reflection.getOrCreateKotlinClass(TimeZoneUtil.class), null, null));
            case 12:
                Scope scope13 = (Scope) obj;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope13, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder13, "it");
                return new FixtureScheduleViewModel((EuroRepository) scope13.get(Reflection.getOrCreateKotlinClass(EuroRepository.class), null, null), (TimeZoneUtil) scope13.get(Reflection.getOrCreateKotlinClass(TimeZoneUtil.class), null, null), (LocaleDetector) scope13.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (PreferencesStore) scope13.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            case 13:
                Scope scope14 = (Scope) obj;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope14, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder14, "it");
                return new MatchDetailsViewModel((EuroRepository) scope14.get(Reflection.getOrCreateKotlinClass(EuroRepository.class), null, null), (LocaleDetector) scope14.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (TimeZoneUtil) scope14.get(Reflection.getOrCreateKotlinClass(TimeZoneUtil.class), null, null));
            case 14:
                Scope scope15 = (Scope) obj;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope15, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder15, "it");
                // TopRankingViewModel needs only CdnRepository, the same repository type that
                // GetProductStatusListUseCase in case 23 requests.
                return new TopRankingViewModel((CdnRepository) scope15.get(Reflection.getOrCreateKotlinClass(CdnRepository.class), null, null));
            case 15:
                Scope scope16 = (Scope) obj;
                ParametersHolder parametersHolder16 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope16, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder16, "it");
                // Builds app.splash.SplashViewModel, written fully qualified because the imported
                // SplashViewModel name refers to app.banking2.SplashViewModel. This branch
                // requests that type as its first argument, together with GetSsoTokenUseCase.
                return new app.splash.SplashViewModel((SplashViewModel) scope16.get(Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, null), (GetSsoTokenUseCase) scope16.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            case 16:
                Scope scope17 = (Scope) obj;
                ParametersHolder parametersHolder17 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope17, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder17, "it");
                // GetSsoTokenUseCase wraps app.popup.PreferencesStore and is requested by eight
                // other branches here: cases 7, 8, 15, 18, 22, 23, 24 and 25. Each of those
                // lookups reaches whatever binding the module gives this type.
                return new GetSsoTokenUseCase((PreferencesStore) scope17.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            case 17:
                Scope scope18 = (Scope) obj;
                ParametersHolder parametersHolder18 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope18, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder18, "it");
                // Same single dependency as case 16, producing the session token use case instead.
                return new GetSessionTokenUseCase((PreferencesStore) scope18.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            case 18:
                Scope scope19 = (Scope) obj;
                ParametersHolder parametersHolder19 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope19, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder19, "it");
                // GetMemberUseCase runs six lookups, among them SsoLoginUseCase, LogoutUseCase2
                // and RefreshMemberBalanceUseCase. WagerSoldChecker (case 7) and LoginUseCase
                // (case 28) request it, so resolving either of them includes all six.
                return new GetMemberUseCase((AuthRepository) scope19.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (LocaleDetector) scope19.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (GetSsoTokenUseCase) scope19.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (SsoLoginUseCase) scope19.get(Reflection.getOrCreateKotlinClass(SsoLoginUseCase.class), null, null), (LogoutUseCase2) scope19.get(Reflection.getOrCreateKotlinClass(LogoutUseCase2.class), null, null), (RefreshMemberBalanceUseCase) scope19.get(Reflection.getOrCreateKotlinClass(RefreshMemberBalanceUseCase.class), null, null));
            case 19:
                Scope scope20 = (Scope) obj;
                ParametersHolder parametersHolder20 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope20, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder20, "it");
                // DeviceBlackBox takes the Android Context from the scope. A Context binding is
                // therefore needed both here and for LoginUseCase, which requests DeviceBlackBox.
                return new DeviceBlackBox((Context) scope20.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 20:
                Scope scope21 = (Scope) obj;
                ParametersHolder parametersHolder21 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope21, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder21, "it");
                // Third branch built only from app.popup.PreferencesStore, alongside cases 16 and
                // 17.
                return new IsMemberLoggedInUseCase((PreferencesStore) scope21.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            case 21:
                Scope scope22 = (Scope) obj;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope22, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder22, "it");
                // LocaleDetector wraps LocaleHolder and is requested by eight branches: cases 7,
                // 11, 12, 13, 18, 25, 26 and 28.
                return new LocaleDetector((LocaleHolder) scope22.get(Reflection.getOrCreateKotlinClass(LocaleHolder.class), null, null));
            case 22:
                Scope scope23 = (Scope) obj;
                ParametersHolder parametersHolder23 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope23, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder23, "it");
                // ChangeLanguageUseCase takes LocaleHolder directly rather than going through
                // LocaleDetector. It also takes AuthRepository, GetSsoTokenUseCase,
                // ProductRepository and FormValidator.
                return new ChangeLanguageUseCase((AuthRepository) scope23.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (LocaleHolder) scope23.get(Reflection.getOrCreateKotlinClass(LocaleHolder.class), null, null), (GetSsoTokenUseCase) scope23.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (ProductRepository) scope23.get(Reflection.getOrCreateKotlinClass(ProductRepository.class), null, null), (FormValidator) scope23.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null));
            case 23:
                Scope scope24 = (Scope) obj;
                ParametersHolder parametersHolder24 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope24, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder24, "it");
                // GetProductStatusListUseCase runs four lookups: ProductRepository,
                // CurrencyCodeViewModel, GetSsoTokenUseCase and CdnRepository. It is requested by
                // case 24, and case 4 wraps it.
                return new GetProductStatusListUseCase((ProductRepository) scope24.get(Reflection.getOrCreateKotlinClass(ProductRepository.class), null, null), (CurrencyCodeViewModel) scope24.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null), (GetSsoTokenUseCase) scope24.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (CdnRepository) scope24.get(Reflection.getOrCreateKotlinClass(CdnRepository.class), null, null));
            case 24:
                Scope scope25 = (Scope) obj;
                ParametersHolder parametersHolder25 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope25, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder25, "it");
                // GetProductUrlUseCase runs six lookups. One of them is
                // GetProductStatusListUseCase, so a single resolution can also build that use
                // case's four dependencies. CurrencyCodeViewModel is then requested twice in the
                // chain, once here and once by case 23. LobbyViewModel is requested nowhere else
                // in this class.
                return new GetProductUrlUseCase((ProductRepository) scope25.get(Reflection.getOrCreateKotlinClass(ProductRepository.class), null, null), (GetSsoTokenUseCase) scope25.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (GetProductStatusListUseCase) scope25.get(Reflection.getOrCreateKotlinClass(GetProductStatusListUseCase.class), null, null), (CheckMemberSuspendedUseCase) scope25.get(Reflection.getOrCreateKotlinClass(CheckMemberSuspendedUseCase.class), null, null), (CurrencyCodeViewModel) scope25.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null), (LobbyViewModel) scope25.get(Reflection.getOrCreateKotlinClass(LobbyViewModel.class), null, null));
            case 25:
                Scope scope26 = (Scope) obj;
                ParametersHolder parametersHolder26 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope26, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder26, "it");
                // This needs CheckIMVelderioMaintenanceUseCase, which case 4 of this class
                // builds, so that lookup reaches case 23 in turn.
                return new LoginIMWithSsoUseCase((LoginIMUseCase) scope26.get(Reflection.getOrCreateKotlinClass(LoginIMUseCase.class), null, null), (CheckIMVelderioMaintenanceUseCase) scope26.get(Reflection.getOrCreateKotlinClass(CheckIMVelderioMaintenanceUseCase.class), null, null), (GetSsoTokenUseCase) scope26.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (LocaleDetector) scope26.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (CheckMemberSuspendedUseCase) scope26.get(Reflection.getOrCreateKotlinClass(CheckMemberSuspendedUseCase.class), null, null));
            case 26:
                Scope scope27 = (Scope) obj;
                ParametersHolder parametersHolder27 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope27, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder27, "it");
                // language3.Exporter takes only LocaleDetector, which requests LocaleHolder in
                // turn when built by case 21.
                return new Exporter((LocaleDetector) scope27.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null));
            case 27:
                Scope scope28 = (Scope) obj;
                ParametersHolder parametersHolder28 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope28, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder28, "it");
                // LocaleViewModel, like ChangeLanguageUseCase, reads LocaleHolder directly.
                return new LocaleViewModel((LocaleHolder) scope28.get(Reflection.getOrCreateKotlinClass(LocaleHolder.class), null, null));
            case 28:
                Scope scope29 = (Scope) obj;
                ParametersHolder parametersHolder29 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope29, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder29, "it");
                // LoginUseCase has the longest list in this class, eleven lookups, and any one
                // that fails stops the whole construction. Two of them expand further:
                // GetMemberUseCase (six more) and DeviceBlackBox (the Context).
                return new LoginUseCase((AuthRepository) scope29.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (PreferencesStore) scope29.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (GetMemberUseCase) scope29.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (AppLockPreferences) scope29.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null), (DeviceBlackBox) scope29.get(Reflection.getOrCreateKotlinClass(DeviceBlackBox.class), null, null), (ProductRepository) scope29.get(Reflection.getOrCreateKotlinClass(ProductRepository.class), null, null), (BiometricPromptPreferenceAlt) scope29.get(Reflection.getOrCreateKotlinClass(BiometricPromptPreferenceAlt.class), null, null), (ApiHeaders) scope29.get(Reflection.getOrCreateKotlinClass(ApiHeaders.class), null, null), (LoginStartupUseCase) scope29.get(Reflection.getOrCreateKotlinClass(LoginStartupUseCase.class), null, null), (MailViewModel) scope29.get(Reflection.getOrCreateKotlinClass(MailViewModel.class), null, null), (LocaleDetector) scope29.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null));
            // Reached by index 29 and by any index outside 0 to 28 given to the public
            // constructor.
            default:
                Scope scope30 = (Scope) obj;
                ParametersHolder parametersHolder30 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope30, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder30, "it");
                // LogoutUseCase needs PreferencesStore, AuthRepository and LogoutUseCase2.
                // LogoutUseCase2 is also requested by cases 8 and 18.
                return new LogoutUseCase((PreferencesStore) scope30.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (AuthRepository) scope30.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (LogoutUseCase2) scope30.get(Reflection.getOrCreateKotlinClass(LogoutUseCase2.class), null, null));
        }
    }
}
