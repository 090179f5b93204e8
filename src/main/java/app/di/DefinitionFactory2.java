/*
 * Builds the objects behind a set of Koin dependency definitions, with one class whose instances
 * act as two-argument functions. Each of the thirty shared instances carries a fixed index. When
 * invoke is called with a Scope and a ParametersHolder, the switch picks the branch for that
 * index. Every branch null-checks both arguments, asks the scope for each constructor dependency
 * by Kotlin class with no qualifier and no parameters, and returns a new object. The parameters
 * holder is checked but never read, so every input comes from the scope's other definitions and
 * none from the injection site.
 */
package app.di;

import android.content.SharedPreferences;

import data.prefs.AppLockPreferences;
import app.banking2.BankingListViewModel;
import app.banking2.ImsViewModel;
import app.binding.MemberHomeViewModel;
import app.cashout.StatementFlowViewModel;
import app.cdn.CdnMobileCountries;
import app.cdn3.FetchCdnConfigUseCase;
import chat2.PreferencesStore;
import chat2.SettingsStore;
import chat2.TokenRepository;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners2.ContactUsViewModel;
import app.coroutine.VipProfileFetcher;
import deposit.DepositInfoLoader;
import deposit.DepositSubmitter;
import device.DeviceBlackBox;
import device.StorageHolder;
import download.DownloadExtension;
import app.euro.viewmodel.ProductEventListLoader;
import app.euro.viewmodel.ProductEventListViewModel;
import language3.Exporter;
import kotlin.jvm.functions.Function2;
import eltatix.MemberWalletViewModel;
import app.imlogin.CheckIMVelderioMaintenanceUseCase;
import app.imlogin.GetProductUrlUseCase;
import app.inbox.usecase.HasUnreadMessagesUseCase;
import app.jobs.JobRegistry;
import app.language.ChangeLanguageUseCase;
import app.language.LocaleDetector;
import language.LanguageViewModel;
import app.language2.LanguageSettingUseCase;
import login.LoginViewModel;
import app.member.AccountCheckViewModel;
import app.member.AuthRepositoryViewModel;
import app.member.CheckExistingAccountUseCase;
import app.member.CheckExistingEmailUseCase;
import app.member.CurrencyCodeViewModel;
import app.member.DateTimeViewModel;
import app.member.EmailInputViewModel;
import app.member.GetMemberUseCase;
import app.member.GetSsoTokenUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.member.LoginSetupUseCase;
import app.member.LoginStatusUseCase;
import app.member.LoginUseCase;
import app.member.LogoutUseCase;
import app.member.LogoutUseCase2;
import app.member.RefreshMemberBalanceUseCase;
import app.member.UpdateMemberContactUseCase;
import org.koin.core.parameter.ParametersHolder;
import app.popup.DateTimeUtils;
import app.popup.FormValidator;
import app.banking.usecase.NorraNixDataMissingUseCase;
import prefs.PreferenceStore;
import app.promotion.ClaimPromotionUseCase;
import app.promotion.GetPromotionCategoryListUseCase;
import app.promotion.GetPromotionDetailsUseCase;
import app.promotion.detail.PromotionDetailViewModel;
import app.referral.MemberTokenUseCase;
import app.referral.ReferrerHistoryUseCase;
import app.repository.AuthRepository;
import app.repository.CdnRepository;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import app.settings.AutoLogOutPreference;
import app.settings.AutoLogOutPreferenceAlt;
import app.settings.NotificationPreference;
import app.settings.NotificationPreferenceAlt;
import app.splash.ConnectivityViewModel;
import app.splash.MaintenanceChecker;
import app.splash.SessionValidator;
import app.splash.SplashRepositoryViewModel;
import app.splash.SplashViewModel;
import app.auth.sso.SendOtpUseCase;
import app.auth.sso.SsoFlowViewModel;
import app.auth.sso.TempSsoTokenViewModel;
import app.ui.startup.StartupViewModel;
import app.statement2.AccountStatementUseCase;
import app.statement2.BetStatementUseCase;
import app.statement2.SellableWagerCounter;
import app.jalroto.JalroToViewModel;
import timezone.TimeZoneUtil;
import app.banking4.GenericTokenFetcher;
import app.tutorial.IsShowTutorialUseCase;
import app.auth.verification.OtpViewModel;
import staticweb.StaticWebViewModel;
import app.withdrawal2.CancelWithdrawalUseCase;
import app.withdrawal2.CreateWithdrawalUseCase;
import app.withdrawal2.WithdrawalInfoUseCase;

/**
 * Extends Lambda and implements Function2, which is the shape Koin expects for a definition that
 * receives a Scope receiver and a ParametersHolder. The class is final and its only state is the
 * immutable index, so one instance per index can be reused for every call.
 */
public final class DefinitionFactory2 extends Lambda implements Function2 {
    /**
     * Each constant binds one index. definition0 through definition28 reach their own case in
     * invoke, so index N maps to case N, and renumbering a constant changes the type it builds.
     */
    public static final DefinitionFactory2 definition0 = new DefinitionFactory2(0);
    public static final DefinitionFactory2 definition1 = new DefinitionFactory2(1);
    public static final DefinitionFactory2 definition2 = new DefinitionFactory2(2);
    public static final DefinitionFactory2 definition3 = new DefinitionFactory2(3);
    public static final DefinitionFactory2 definition4 = new DefinitionFactory2(4);
    public static final DefinitionFactory2 definition5 = new DefinitionFactory2(5);
    public static final DefinitionFactory2 definition6 = new DefinitionFactory2(6);
    public static final DefinitionFactory2 definition7 = new DefinitionFactory2(7);
    public static final DefinitionFactory2 definition8 = new DefinitionFactory2(8);
    public static final DefinitionFactory2 definition9 = new DefinitionFactory2(9);
    public static final DefinitionFactory2 definition10 = new DefinitionFactory2(10);
    public static final DefinitionFactory2 definition11 = new DefinitionFactory2(11);
    public static final DefinitionFactory2 definition12 = new DefinitionFactory2(12);
    public static final DefinitionFactory2 definition13 = new DefinitionFactory2(13);
    public static final DefinitionFactory2 definition14 = new DefinitionFactory2(14);
    public static final DefinitionFactory2 definition15 = new DefinitionFactory2(15);
    public static final DefinitionFactory2 definition16 = new DefinitionFactory2(16);
    public static final DefinitionFactory2 definition17 = new DefinitionFactory2(17);
    /**
     * Indices 0 to 17 reach branches whose receiver local is labelled factory, and 18 upward reach
     * branches labelled viewModel. The label only changes the text of the null-check message; the
     * construction steps are the same in both groups.
     */
    public static final DefinitionFactory2 definition18 = new DefinitionFactory2(18);
    public static final DefinitionFactory2 definition19 = new DefinitionFactory2(19);
    public static final DefinitionFactory2 definition20 = new DefinitionFactory2(20);
    public static final DefinitionFactory2 definition21 = new DefinitionFactory2(21);

    public static final DefinitionFactory2 definition22 = new DefinitionFactory2(22);
    public static final DefinitionFactory2 definition23 = new DefinitionFactory2(23);
    public static final DefinitionFactory2 definition24 = new DefinitionFactory2(24);
    public static final DefinitionFactory2 definition25 = new DefinitionFactory2(25);
    public static final DefinitionFactory2 definition26 = new DefinitionFactory2(26);
    public static final DefinitionFactory2 definition27 = new DefinitionFactory2(27);
    public static final DefinitionFactory2 definition28 = new DefinitionFactory2(28);
    /**
     * definition29 is the only constant whose index has no case of its own. Its result comes from
     * the default branch, which builds a LoginViewModel.
     */
    public static final DefinitionFactory2 definition29 = new DefinitionFactory2(29);

    // Selects which definition this instance builds.
    public final int index;

    /**
     * Returns a fresh object on every call, because no branch caches its result; any sharing of
     * instances has to come from how each definition is registered in the module. The arguments
     * arrive as Object because Function2 is generic, and the casts in each branch restore their
     * Scope and ParametersHolder types.
     */
    @Override
    public final Object invoke(Object scope, Object parameters) {
        // Dispatch is on the final index field, so a given instance always builds the same type.
        // No case falls through, since every block ends in a return.
        switch (index) {
            case 0: {
                // Every case makes these same two casts, and they throw ClassCastException unless
                // the caller passes a Scope and a ParametersHolder, in that order.
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                // A null argument gets past the casts above, because casting null always succeeds,
                // so this check is what rejects it, and it throws before any dependency is
                // resolved. The second string only names the parameter in the exception message.
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                // The holder is checked here and in every branch but never read afterward, so
                // parameters passed at the injection site have no effect on any object built by
                // this class.
                Intrinsics.checkNotNullParameter(it, "it");
                // Resolves the unqualified SharedPreferences definition from the scope. The two
                // nulls mean no qualifier and no parameters, so which preferences instance is
                // wrapped depends entirely on how SharedPreferences is registered. Cases 1 to 3
                // use the same lookup.
                return new NotificationPreference((SharedPreferences) factory.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            }
            case 1: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Takes exactly the same single dependency as case 0, so both classes wrap
                // whatever SharedPreferences the scope supplies and differ only in the class
                // built.
                return new NotificationPreferenceAlt((SharedPreferences) factory.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            }
            case 2: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // AutoLogOutPreference is also one of the types case 28 asks the scope for, so
                // MemberHomeViewModel receives whatever definition of it the scope holds.
                return new AutoLogOutPreference((SharedPreferences) factory.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            }
            case 3: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Same single SharedPreferences lookup as cases 0 to 2, paired with the Alt class
                // as cases 0 and 1 are paired.
                return new AutoLogOutPreferenceAlt((SharedPreferences) factory.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            }
            case 4: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Java evaluates arguments left to right, so AuthRepository is resolved before
                // DateTimeUtils, and if the first lookup throws, the second never runs. The cast
                // on each result must match the constructor's parameter order, since Java selects
                // the constructor by those static types.
                return new DateTimeViewModel((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (DateTimeUtils) factory.get(Reflection.getOrCreateKotlinClass(DateTimeUtils.class), null, null));
            }
            case 5: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // One lookup, AuthRepository, which cases 4 and 7 to 10 also request.
                return new AuthRepositoryViewModel((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            }
            case 6: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 6 and 17 resolve the same first two types, JobRegistry and FormValidator,
                // and differ only in the third: an account check here and an email check there.
                // The three map positionally onto the constructor.
                return new AccountCheckViewModel((JobRegistry) factory.get(Reflection.getOrCreateKotlinClass(JobRegistry.class), null, null), (FormValidator) factory.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (CheckExistingAccountUseCase) factory.get(Reflection.getOrCreateKotlinClass(CheckExistingAccountUseCase.class), null, null));
            }
            case 7: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 7 and 8 request the identical pair AuthRepository and GetSsoTokenUseCase,
                // and case 9 adds CdnRepository as a third. Each branch looks these types up again
                // on its own.
                return new VipProfileFetcher((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 8: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ReferrerHistoryUseCase((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 9: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Three lookups in the order AuthRepository, GetSsoTokenUseCase, CdnRepository. If
                // any of them has no definition in the scope, the lookup throws and no
                // MemberTokenUseCase is built.
                return new MemberTokenUseCase((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (CdnRepository) factory.get(Reflection.getOrCreateKotlinClass(CdnRepository.class), null, null));
            }
            case 10: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // CurrencyCodeViewModel, built here from a single AuthRepository, is itself a type
                // that cases 18, 19 and 28 request from the scope.
                return new CurrencyCodeViewModel((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            }
            case 11: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Four lookups: ImsViewModel, LocaleDetector, TimeZoneUtil, DateTimeUtils.
                // ProductEventListViewModel is in turn requested by case 12, so when this branch
                // is its definition, building a ProductEventListLoader runs this branch first.
                return new ProductEventListViewModel((ImsViewModel) factory.get(Reflection.getOrCreateKotlinClass(ImsViewModel.class), null, null), (LocaleDetector) factory.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (TimeZoneUtil) factory.get(Reflection.getOrCreateKotlinClass(TimeZoneUtil.class), null, null), (DateTimeUtils) factory.get(Reflection.getOrCreateKotlinClass(DateTimeUtils.class), null, null));
            }
            case 12: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Gets its view model by a scope lookup rather than by calling case 11 directly.
                // If no ProductEventListViewModel definition is in the scope, the lookup throws
                // and no loader is built.
                return new ProductEventListLoader((ProductEventListViewModel) factory.get(Reflection.getOrCreateKotlinClass(ProductEventListViewModel.class), null, null));
            }
            case 13: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Two lookups, GetMemberUseCase then GenericTokenFetcher, in constructor order.
                return new NorraNixDataMissingUseCase((GetMemberUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (GenericTokenFetcher) factory.get(Reflection.getOrCreateKotlinClass(GenericTokenFetcher.class), null, null));
            }
            case 14: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 14 and 15 ask for the same three types in the same order,
                // BankingListViewModel, GetSsoTokenUseCase and DateTimeUtils, but build different
                // classes, so editing one branch's list leaves the other unchanged.
                return new DepositInfoLoader((BankingListViewModel) factory.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (DateTimeUtils) factory.get(Reflection.getOrCreateKotlinClass(DateTimeUtils.class), null, null));
            }
            case 15: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return new WithdrawalInfoUseCase((BankingListViewModel) factory.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (DateTimeUtils) factory.get(Reflection.getOrCreateKotlinClass(DateTimeUtils.class), null, null));
            }
            case 16: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Same first two lookups as cases 14 and 15, with DeviceBlackBox in third place
                // instead of DateTimeUtils.
                return new DepositSubmitter((BankingListViewModel) factory.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (DeviceBlackBox) factory.get(Reflection.getOrCreateKotlinClass(DeviceBlackBox.class), null, null));
            }
            case 17: {
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Mirrors case 6, with CheckExistingEmailUseCase as the third dependency.
                return new EmailInputViewModel((JobRegistry) factory.get(Reflection.getOrCreateKotlinClass(JobRegistry.class), null, null), (FormValidator) factory.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (CheckExistingEmailUseCase) factory.get(Reflection.getOrCreateKotlinClass(CheckExistingEmailUseCase.class), null, null));
            }
            case 18: {
                // From here on the receiver local is named viewModel. Its only effect is the text
                // used in the null-check message below.
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Seven lookups, evaluated left to right, and the first failure stops the rest.
                // CurrencyCodeViewModel and ClaimPromotionUseCase are resolved through the scope,
                // so their own definitions run as part of this one; case 10 is one such definition
                // for the former.
                return new PromotionDetailViewModel((GetPromotionCategoryListUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetPromotionCategoryListUseCase.class), null, null), (GetPromotionDetailsUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetPromotionDetailsUseCase.class), null, null), (ClaimPromotionUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ClaimPromotionUseCase.class), null, null), (CurrencyCodeViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null), (GetMemberUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (IsMemberLoggedInUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null), (GetProductUrlUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetProductUrlUseCase.class), null, null));
            }
            case 19: {
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Six lookups, which combine the account and bet statement use cases with the
                // wager counter, withdrawal cancelling, currency code and statement flow, in
                // constructor order.
                return new JalroToViewModel((AccountStatementUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(AccountStatementUseCase.class), null, null), (BetStatementUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(BetStatementUseCase.class), null, null), (SellableWagerCounter) viewModel.get(Reflection.getOrCreateKotlinClass(SellableWagerCounter.class), null, null), (CancelWithdrawalUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(CancelWithdrawalUseCase.class), null, null), (CurrencyCodeViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null), (StatementFlowViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(StatementFlowViewModel.class), null, null));
            }
            case 20: {
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Written with its package because language.LanguageViewModel is imported for case
                // 24 and app.auth.sso.LanguageViewModel is used in case 27. The three are distinct
                // classes, so replacing this qualified name with the import would build a
                // different type.
                return new language2.LanguageViewModel((LocaleDetector) viewModel.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (ChangeLanguageUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ChangeLanguageUseCase.class), null, null));
            }
            case 21: {
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ContactUsViewModel((LocaleDetector) viewModel.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (GetSsoTokenUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 22: {
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Nine lookups. SplashViewModel is resolved last, so every earlier dependency is
                // built before it, and a missing definition for any of them aborts the
                // construction.
                return new StartupViewModel((FetchCdnConfigUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(FetchCdnConfigUseCase.class), null, null), (DownloadExtension) viewModel.get(Reflection.getOrCreateKotlinClass(DownloadExtension.class), null, null), (SessionValidator) viewModel.get(Reflection.getOrCreateKotlinClass(SessionValidator.class), null, null), (LocaleDetector) viewModel.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (ConnectivityViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(ConnectivityViewModel.class), null, null), (LoginStatusUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(LoginStatusUseCase.class), null, null), (LogoutUseCase2) viewModel.get(Reflection.getOrCreateKotlinClass(LogoutUseCase2.class), null, null), (AppLockPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null), (SplashViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, null));
            }
            case 23: {
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Needs only LocaleDetector, the dependency that cases 11, 20 to 24 and 28 also
                // request.
                return new LanguageSettingUseCase((LocaleDetector) viewModel.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null));
            }
            case 24: {
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // This LanguageViewModel is the imported language package class, built from
                // LocaleDetector alone, unlike the two-argument class in case 20.
                return new LanguageViewModel((LocaleDetector) viewModel.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null));
            }
            case 25: {
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Two lookups, Exporter then GetSsoTokenUseCase.
                return new StaticWebViewModel((Exporter) viewModel.get(Reflection.getOrCreateKotlinClass(Exporter.class), null, null), (GetSsoTokenUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 26: {
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Four lookups, GetSsoTokenUseCase, RefreshMemberBalanceUseCase, SessionValidator
                // and IsMemberLoggedInUseCase, which case 28 also requests among its own.
                return new MemberWalletViewModel((GetSsoTokenUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (RefreshMemberBalanceUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(RefreshMemberBalanceUseCase.class), null, null), (SessionValidator) viewModel.get(Reflection.getOrCreateKotlinClass(SessionValidator.class), null, null), (IsMemberLoggedInUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null));
            }
            case 27: {
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Ten lookups. The third names app.auth.sso.LanguageViewModel in full to keep it
                // apart from the two other classes with that simple name used in cases 20 and 24.
                return new OtpViewModel((FormValidator) viewModel.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (SendOtpUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(SendOtpUseCase.class), null, null), (app.auth.sso.LanguageViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(app.auth.sso.LanguageViewModel.class), null, null), (SsoFlowViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(SsoFlowViewModel.class), null, null), (UpdateMemberContactUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(UpdateMemberContactUseCase.class), null, null), (TempSsoTokenViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(TempSsoTokenViewModel.class), null, null), (LoginUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, null), (ClaimPromotionUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ClaimPromotionUseCase.class), null, null), (CdnMobileCountries) viewModel.get(Reflection.getOrCreateKotlinClass(CdnMobileCountries.class), null, null), (CreateWithdrawalUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(CreateWithdrawalUseCase.class), null, null));
            }
            case 28: {
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Twenty-three lookups in one expression. PreferenceStore and PreferencesStore
                // come from different packages, as do LogoutUseCase and LogoutUseCase2, and each
                // pair is two separate dependencies, so reordering or merging them would mismatch
                // the constructor. AutoLogOutPreference and CurrencyCodeViewModel are types that
                // cases 2 and 10 build.
                return new MemberHomeViewModel((GetMemberUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (PreferenceStore) viewModel.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (AppLockPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null), (LogoutUseCase2) viewModel.get(Reflection.getOrCreateKotlinClass(LogoutUseCase2.class), null, null), (IsMemberLoggedInUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null), (LocaleDetector) viewModel.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (LoginSetupUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(LoginSetupUseCase.class), null, null), (StorageHolder) viewModel.get(Reflection.getOrCreateKotlinClass(StorageHolder.class), null, null), (AutoLogOutPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AutoLogOutPreference.class), null, null), (LogoutUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, null), (GetSsoTokenUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (RefreshMemberBalanceUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(RefreshMemberBalanceUseCase.class), null, null), (TokenRepository) viewModel.get(Reflection.getOrCreateKotlinClass(TokenRepository.class), null, null), (HasUnreadMessagesUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(HasUnreadMessagesUseCase.class), null, null), (IsShowTutorialUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(IsShowTutorialUseCase.class), null, null), (CheckIMVelderioMaintenanceUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(CheckIMVelderioMaintenanceUseCase.class), null, null), (SettingsStore) viewModel.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (PreferencesStore) viewModel.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (MaintenanceChecker) viewModel.get(Reflection.getOrCreateKotlinClass(MaintenanceChecker.class), null, null), (SplashRepositoryViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(SplashRepositoryViewModel.class), null, null), (SessionValidator) viewModel.get(Reflection.getOrCreateKotlinClass(SessionValidator.class), null, null), (CurrencyCodeViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null), (SplashViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, null));
            }
            // Reached by index 29 and by any index outside 0 to 28, so a mistyped index silently
            // yields a LoginViewModel instead of failing.
            default: {
                Scope viewModel = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Three lookups: LoginUseCase, FormValidator and AppLockPreferences. FormValidator
                // is also requested by cases 6, 17 and 27.
                return new LoginViewModel((LoginUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, null), (FormValidator) viewModel.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (AppLockPreferences) viewModel.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null));
            }
        }
    }

    /**
     * Public, so instances with indices beyond the thirty constants can be created, and each such
     * index dispatches to the default branch.
     */
    public DefinitionFactory2(int index) {
        // Passes arity 2 to Lambda to match the two arguments that invoke accepts.
        super(2);
        this.index = index;
    }
}
