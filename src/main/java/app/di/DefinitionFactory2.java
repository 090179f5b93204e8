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
import checks.ParameterChecks;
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
import functions.BinaryFunction;
import eltatix.MemberWalletViewModel;
import app.imlogin.CheckIMVelderioMaintenanceUseCase;
import app.imlogin.GetProductUrlUseCase;
import app.inbox.usecase.HasUnreadMessagesUseCase;
import app.jobs.JobRegistry;
import app.language.ChangeLanguageUseCase;
import app.language.LocaleDetector;
import languageselect.LanguageViewModel;
import app.language2.LanguageSettingUseCase;
import login.LoginViewModel;
import app.member.AccountCheckViewModel;
import app.member.AuthRepositoryViewModel;
import app.member.CheckExistingAccountUseCase;
import app.member.CheckExistingEmailUseCase;
import app.member.CurrencyCodeViewModel;
import app.member.DateTimeViewModel;
import app.member.EmailInputViewModel;
import member.GetMemberUseCase;
import app.member.GetSsoTokenUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.member.LoginSetupUseCase;
import app.member.LoginStatusUseCase;
import app.member.LoginUseCase;
import app.member.LogoutUseCase;
import app.member.LogoutUseCase2;
import app.member.RefreshMemberBalanceUseCase;
import app.member.UpdateMemberContactUseCase;
import parameters.InjectionParameters;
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
import runtime.ClassReference;
import kotlin.jvm.internal.Lambda;
import scope.Scope2;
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
import webview.StaticWebViewModel;
import app.withdrawal2.CancelWithdrawalUseCase;
import app.withdrawal2.CreateWithdrawalUseCase;
import app.withdrawal2.WithdrawalInfoUseCase;

/**
 * One class serves as thirty two-argument factory functions, and the index picks which object
 * invoke builds.
 */
public final class DefinitionFactory2 extends Lambda implements BinaryFunction {
    /**
     * Shared static instances are enough because the final index is the only field, so invoke
     * keeps no state between calls.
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
     * definition29 has no case of its own and falls through to the default branch, which builds
     * LoginViewModel.
     */
    public static final DefinitionFactory2 definition29 = new DefinitionFactory2(29);

    // Selects which definition this instance builds.
    public final int index;

    @Override
    public final Object invoke(Object scope, Object parameters) {
        // Any index outside 0 to 28, including 29 and negatives, reaches default. A new definition
        // therefore needs its own case, or it builds LoginViewModel.
        switch (index) {
            case 0: {
                // Every case makes these same two casts, and they throw ClassCastException unless
                // the caller passes a Scope2 and an InjectionParameters, in that order.
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                // The label strings only name the argument being checked. Cases 0 to 17 pass
                // $this$factory, cases 18 onward pass $this$viewModel, and the checks are
                // otherwise the same.
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                // Cases 0 to 3 all ask the scope for the same SharedPreferences type. Each invoke
                // still creates a new preference object around whatever the scope returns.
                return new NotificationPreference((SharedPreferences) factory.resolve(null, ClassReference.of(SharedPreferences.class), null));
            }
            case 1: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                return new NotificationPreferenceAlt((SharedPreferences) factory.resolve(null, ClassReference.of(SharedPreferences.class), null));
            }
            case 2: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                return new AutoLogOutPreference((SharedPreferences) factory.resolve(null, ClassReference.of(SharedPreferences.class), null));
            }
            case 3: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                return new AutoLogOutPreferenceAlt((SharedPreferences) factory.resolve(null, ClassReference.of(SharedPreferences.class), null));
            }
            case 4: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                // Java evaluates constructor arguments left to right, so AuthRepository is
                // requested before DateTimeUtils. Keep the argument order in step with the
                // constructor's parameter order.
                return new DateTimeViewModel((AuthRepository) factory.resolve(null, ClassReference.of(AuthRepository.class), null), (DateTimeUtils) factory.resolve(null, ClassReference.of(DateTimeUtils.class), null));
            }
            case 5: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                return new AuthRepositoryViewModel((AuthRepository) factory.resolve(null, ClassReference.of(AuthRepository.class), null));
            }
            case 6: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                // Cases 6 and 17 both start with JobRegistry and FormValidator. Only the last
                // dependency differs: an account check here, an email check there.
                return new AccountCheckViewModel((JobRegistry) factory.resolve(null, ClassReference.of(JobRegistry.class), null), (FormValidator) factory.resolve(null, ClassReference.of(FormValidator.class), null), (CheckExistingAccountUseCase) factory.resolve(null, ClassReference.of(CheckExistingAccountUseCase.class), null));
            }
            case 7: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                // Cases 7, 8 and 9 share the AuthRepository and GetSsoTokenUseCase pair, and case
                // 9 adds CdnRepository as a third argument.
                return new VipProfileFetcher((AuthRepository) factory.resolve(null, ClassReference.of(AuthRepository.class), null), (GetSsoTokenUseCase) factory.resolve(null, ClassReference.of(GetSsoTokenUseCase.class), null));
            }
            case 8: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                return new ReferrerHistoryUseCase((AuthRepository) factory.resolve(null, ClassReference.of(AuthRepository.class), null), (GetSsoTokenUseCase) factory.resolve(null, ClassReference.of(GetSsoTokenUseCase.class), null));
            }
            case 9: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                return new MemberTokenUseCase((AuthRepository) factory.resolve(null, ClassReference.of(AuthRepository.class), null), (GetSsoTokenUseCase) factory.resolve(null, ClassReference.of(GetSsoTokenUseCase.class), null), (CdnRepository) factory.resolve(null, ClassReference.of(CdnRepository.class), null));
            }
            case 10: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                return new CurrencyCodeViewModel((AuthRepository) factory.resolve(null, ClassReference.of(AuthRepository.class), null));
            }
            case 11: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                // ImsViewModel is requested first, so anything its creation triggers happens
                // before the locale and time helpers are requested.
                return new ProductEventListViewModel((ImsViewModel) factory.resolve(null, ClassReference.of(ImsViewModel.class), null), (LocaleDetector) factory.resolve(null, ClassReference.of(LocaleDetector.class), null), (TimeZoneUtil) factory.resolve(null, ClassReference.of(TimeZoneUtil.class), null), (DateTimeUtils) factory.resolve(null, ClassReference.of(DateTimeUtils.class), null));
            }
            case 12: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                // This depends on ProductEventListViewModel, the type case 11 builds, so resolving
                // it runs whatever definition the scope holds for that type.
                return new ProductEventListLoader((ProductEventListViewModel) factory.resolve(null, ClassReference.of(ProductEventListViewModel.class), null));
            }
            case 13: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                return new NorraNixDataMissingUseCase((GetMemberUseCase) factory.resolve(null, ClassReference.of(GetMemberUseCase.class), null), (GenericTokenFetcher) factory.resolve(null, ClassReference.of(GenericTokenFetcher.class), null));
            }
            case 14: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                // Cases 14 and 15 take the same three types in the same order. Case 16 keeps the
                // first two and swaps DateTimeUtils for DeviceBlackBox.
                return new DepositInfoLoader((BankingListViewModel) factory.resolve(null, ClassReference.of(BankingListViewModel.class), null), (GetSsoTokenUseCase) factory.resolve(null, ClassReference.of(GetSsoTokenUseCase.class), null), (DateTimeUtils) factory.resolve(null, ClassReference.of(DateTimeUtils.class), null));
            }
            case 15: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                return new WithdrawalInfoUseCase((BankingListViewModel) factory.resolve(null, ClassReference.of(BankingListViewModel.class), null), (GetSsoTokenUseCase) factory.resolve(null, ClassReference.of(GetSsoTokenUseCase.class), null), (DateTimeUtils) factory.resolve(null, ClassReference.of(DateTimeUtils.class), null));
            }
            case 16: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                return new DepositSubmitter((BankingListViewModel) factory.resolve(null, ClassReference.of(BankingListViewModel.class), null), (GetSsoTokenUseCase) factory.resolve(null, ClassReference.of(GetSsoTokenUseCase.class), null), (DeviceBlackBox) factory.resolve(null, ClassReference.of(DeviceBlackBox.class), null));
            }
            case 17: {
                Scope2 factory = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(factory, "$this$factory");
                ParameterChecks.checkParameter(it, "it");
                return new EmailInputViewModel((JobRegistry) factory.resolve(null, ClassReference.of(JobRegistry.class), null), (FormValidator) factory.resolve(null, ClassReference.of(FormValidator.class), null), (CheckExistingEmailUseCase) factory.resolve(null, ClassReference.of(CheckExistingEmailUseCase.class), null));
            }
            case 18: {
                // From here on the local is named viewModel only to match the label passed to
                // checkParameter. It is still the same Scope2 argument.
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                // Seven dependencies are requested left to right in constructor-parameter order.
                // CurrencyCodeViewModel is the type case 10 builds.
                return new PromotionDetailViewModel((GetPromotionCategoryListUseCase) viewModel.resolve(null, ClassReference.of(GetPromotionCategoryListUseCase.class), null), (GetPromotionDetailsUseCase) viewModel.resolve(null, ClassReference.of(GetPromotionDetailsUseCase.class), null), (ClaimPromotionUseCase) viewModel.resolve(null, ClassReference.of(ClaimPromotionUseCase.class), null), (CurrencyCodeViewModel) viewModel.resolve(null, ClassReference.of(CurrencyCodeViewModel.class), null), (GetMemberUseCase) viewModel.resolve(null, ClassReference.of(GetMemberUseCase.class), null), (IsMemberLoggedInUseCase) viewModel.resolve(null, ClassReference.of(IsMemberLoggedInUseCase.class), null), (GetProductUrlUseCase) viewModel.resolve(null, ClassReference.of(GetProductUrlUseCase.class), null));
            }
            case 19: {
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                // CancelWithdrawalUseCase and CurrencyCodeViewModel sit between the statement use
                // cases and StatementFlowViewModel. Keep this order matched to the constructor.
                return new JalroToViewModel((AccountStatementUseCase) viewModel.resolve(null, ClassReference.of(AccountStatementUseCase.class), null), (BetStatementUseCase) viewModel.resolve(null, ClassReference.of(BetStatementUseCase.class), null), (SellableWagerCounter) viewModel.resolve(null, ClassReference.of(SellableWagerCounter.class), null), (CancelWithdrawalUseCase) viewModel.resolve(null, ClassReference.of(CancelWithdrawalUseCase.class), null), (CurrencyCodeViewModel) viewModel.resolve(null, ClassReference.of(CurrencyCodeViewModel.class), null), (StatementFlowViewModel) viewModel.resolve(null, ClassReference.of(StatementFlowViewModel.class), null));
            }
            case 20: {
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                // This is written fully qualified because three different LanguageViewModel
                // classes appear in this file: languagepicker here, the imported languageselect
                // one in case 24, and sso in case 27.
                return new languagepicker.LanguageViewModel((LocaleDetector) viewModel.resolve(null, ClassReference.of(LocaleDetector.class), null), (ChangeLanguageUseCase) viewModel.resolve(null, ClassReference.of(ChangeLanguageUseCase.class), null));
            }
            case 21: {
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                return new ContactUsViewModel((LocaleDetector) viewModel.resolve(null, ClassReference.of(LocaleDetector.class), null), (GetSsoTokenUseCase) viewModel.resolve(null, ClassReference.of(GetSsoTokenUseCase.class), null));
            }
            case 22: {
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                // Arguments resolve left to right, so FetchCdnConfigUseCase is requested first and
                // SplashViewModel last of the nine.
                return new StartupViewModel((FetchCdnConfigUseCase) viewModel.resolve(null, ClassReference.of(FetchCdnConfigUseCase.class), null), (DownloadExtension) viewModel.resolve(null, ClassReference.of(DownloadExtension.class), null), (SessionValidator) viewModel.resolve(null, ClassReference.of(SessionValidator.class), null), (LocaleDetector) viewModel.resolve(null, ClassReference.of(LocaleDetector.class), null), (ConnectivityViewModel) viewModel.resolve(null, ClassReference.of(ConnectivityViewModel.class), null), (LoginStatusUseCase) viewModel.resolve(null, ClassReference.of(LoginStatusUseCase.class), null), (LogoutUseCase2) viewModel.resolve(null, ClassReference.of(LogoutUseCase2.class), null), (AppLockPreferences) viewModel.resolve(null, ClassReference.of(AppLockPreferences.class), null), (SplashViewModel) viewModel.resolve(null, ClassReference.of(SplashViewModel.class), null));
            }
            case 23: {
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                return new LanguageSettingUseCase((LocaleDetector) viewModel.resolve(null, ClassReference.of(LocaleDetector.class), null));
            }
            case 24: {
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                // This is the imported languageselect.LanguageViewModel, not the languagepicker
                // class built in case 20.
                return new LanguageViewModel((LocaleDetector) viewModel.resolve(null, ClassReference.of(LocaleDetector.class), null));
            }
            case 25: {
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                return new StaticWebViewModel((Exporter) viewModel.resolve(null, ClassReference.of(Exporter.class), null), (GetSsoTokenUseCase) viewModel.resolve(null, ClassReference.of(GetSsoTokenUseCase.class), null));
            }
            case 26: {
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                return new MemberWalletViewModel((GetSsoTokenUseCase) viewModel.resolve(null, ClassReference.of(GetSsoTokenUseCase.class), null), (RefreshMemberBalanceUseCase) viewModel.resolve(null, ClassReference.of(RefreshMemberBalanceUseCase.class), null), (SessionValidator) viewModel.resolve(null, ClassReference.of(SessionValidator.class), null), (IsMemberLoggedInUseCase) viewModel.resolve(null, ClassReference.of(IsMemberLoggedInUseCase.class), null));
            }
            case 27: {
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                // The third argument is sso.LanguageViewModel, named in full in both the cast and
                // the class reference because the imported class holds the simple name.
                return new OtpViewModel((FormValidator) viewModel.resolve(null, ClassReference.of(FormValidator.class), null), (SendOtpUseCase) viewModel.resolve(null, ClassReference.of(SendOtpUseCase.class), null), (sso.LanguageViewModel) viewModel.resolve(null, ClassReference.of(sso.LanguageViewModel.class), null), (SsoFlowViewModel) viewModel.resolve(null, ClassReference.of(SsoFlowViewModel.class), null), (UpdateMemberContactUseCase) viewModel.resolve(null, ClassReference.of(UpdateMemberContactUseCase.class), null), (TempSsoTokenViewModel) viewModel.resolve(null, ClassReference.of(TempSsoTokenViewModel.class), null), (LoginUseCase) viewModel.resolve(null, ClassReference.of(LoginUseCase.class), null), (ClaimPromotionUseCase) viewModel.resolve(null, ClassReference.of(ClaimPromotionUseCase.class), null), (CdnMobileCountries) viewModel.resolve(null, ClassReference.of(CdnMobileCountries.class), null), (CreateWithdrawalUseCase) viewModel.resolve(null, ClassReference.of(CreateWithdrawalUseCase.class), null));
            }
            case 28: {
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                // If any of the twenty-three resolve calls throws, the constructor never runs and
                // the exception leaves invoke. Dependencies requested before it have already been
                // resolved. AutoLogOutPreference is the type case 2 builds, and LogoutUseCase and
                // LogoutUseCase2 are separate types.
                return new MemberHomeViewModel((GetMemberUseCase) viewModel.resolve(null, ClassReference.of(GetMemberUseCase.class), null), (PreferenceStore) viewModel.resolve(null, ClassReference.of(PreferenceStore.class), null), (AppLockPreferences) viewModel.resolve(null, ClassReference.of(AppLockPreferences.class), null), (LogoutUseCase2) viewModel.resolve(null, ClassReference.of(LogoutUseCase2.class), null), (IsMemberLoggedInUseCase) viewModel.resolve(null, ClassReference.of(IsMemberLoggedInUseCase.class), null), (LocaleDetector) viewModel.resolve(null, ClassReference.of(LocaleDetector.class), null), (LoginSetupUseCase) viewModel.resolve(null, ClassReference.of(LoginSetupUseCase.class), null), (StorageHolder) viewModel.resolve(null, ClassReference.of(StorageHolder.class), null), (AutoLogOutPreference) viewModel.resolve(null, ClassReference.of(AutoLogOutPreference.class), null), (LogoutUseCase) viewModel.resolve(null, ClassReference.of(LogoutUseCase.class), null), (GetSsoTokenUseCase) viewModel.resolve(null, ClassReference.of(GetSsoTokenUseCase.class), null), (RefreshMemberBalanceUseCase) viewModel.resolve(null, ClassReference.of(RefreshMemberBalanceUseCase.class), null), (TokenRepository) viewModel.resolve(null, ClassReference.of(TokenRepository.class), null), (HasUnreadMessagesUseCase) viewModel.resolve(null, ClassReference.of(HasUnreadMessagesUseCase.class), null), (IsShowTutorialUseCase) viewModel.resolve(null, ClassReference.of(IsShowTutorialUseCase.class), null), (CheckIMVelderioMaintenanceUseCase) viewModel.resolve(null, ClassReference.of(CheckIMVelderioMaintenanceUseCase.class), null), (SettingsStore) viewModel.resolve(null, ClassReference.of(SettingsStore.class), null), (PreferencesStore) viewModel.resolve(null, ClassReference.of(PreferencesStore.class), null), (MaintenanceChecker) viewModel.resolve(null, ClassReference.of(MaintenanceChecker.class), null), (SplashRepositoryViewModel) viewModel.resolve(null, ClassReference.of(SplashRepositoryViewModel.class), null), (SessionValidator) viewModel.resolve(null, ClassReference.of(SessionValidator.class), null), (CurrencyCodeViewModel) viewModel.resolve(null, ClassReference.of(CurrencyCodeViewModel.class), null), (SplashViewModel) viewModel.resolve(null, ClassReference.of(SplashViewModel.class), null));
            }
            default: {
                Scope2 viewModel = (Scope2) scope;
                InjectionParameters it = (InjectionParameters) parameters;
                ParameterChecks.checkParameter(viewModel, "$this$viewModel");
                ParameterChecks.checkParameter(it, "it");
                // This is reached for index 29 and for any index without a case above.
                return new LoginViewModel((LoginUseCase) viewModel.resolve(null, ClassReference.of(LoginUseCase.class), null), (FormValidator) viewModel.resolve(null, ClassReference.of(FormValidator.class), null), (AppLockPreferences) viewModel.resolve(null, ClassReference.of(AppLockPreferences.class), null));
            }
        }
    }

    public DefinitionFactory2(int index) {
        // The 2 matches the two arguments that invoke takes.
        super(2);
        this.index = index;
    }
}
