/*
 * Builds view models for a Koin container, one view model type per factory instance. Each instance
 * is a two-argument Kotlin function: it takes the resolving Scope and the request's
 * ParametersHolder and returns a newly constructed view model. The int index stored at
 * construction picks one branch of invoke. That branch pulls every constructor argument from the
 * scope by class, with no qualifier and no parameters, and then calls the constructor. The thirty
 * shared constants are the only state here, each is fixed to one branch for life, and no view
 * model is cached, so every call constructs a new object.
 */
package app.di;

import app.cdn2.AnnouncementViewModel;
import bankaccount.BankingViewModel;
import app.banking4.AddBankCardUseCase;
import app.banking4.BankListLoader;
import app.banking4.BankingDetailsViewModel;
import app.banking4.BankingHistoryViewModel;
import app.banking4.BankingSettingsViewModel;
import app.banking4.GenericTokenFetcher;
import app.campaign2.CampaignViewModel;
import app.cdn3.SbkCoverVideoUrlUseCase;
import app.campaign.CampaignDataViewModel;
import app.card.BankListViewModel;
import app.card.CreateCardViewModel;
import app.cashout.CashOutStateUpdater;
import app.cashout.StatementFlowViewModel;
import app.cashout.StatementInteractor;
import app.cashout.WagerSoldChecker;
import app.continuation.CashOutApi;
import app.cdn.CdnMobileCountries;
import app.game.filter.CdnRepositoryHolder;
import app.compose.ComposeViewModel;
import download.DownloadWorker;
import favorite.FavoriteGameViewModel;
import kotlin.jvm.functions.Function2;
import app.gamelist.GameListFilterViewModel;
import app.gamelist.GameListViewModel;
import glide.ExtraGlideModule;
import glide.PrimaryGlideModule;
import app.euro.home.BannerViewModel;
import app.imlogin.GetProductStatusListUseCase;
import app.imlogin.GetProductUrlUseCase;
import app.imlogin.LoginIMWithSsoUseCase;
import app.inbox.usecase.GetAnnouncementsUseCase;
import app.inbox.usecase.GetSsoTokenMessageUseCase;
import app.inbox.usecase.GetSsoTokenMessageUseCaseAlt;
import app.inbox.usecase.GetSsoTokenMessageUseCaseB;
import app.inbox.usecase.MessageSsoTokenUseCase;
import app.inbox.usecase.MessageSsoTokenUseCaseAlt;
import app.inbox.usecase.SendMailUseCase;
import app.inbox.usecase.SsoTokenMessageUseCase;
import app.inbox.usecase.SsoTokenMessageUseCaseAlt;
import app.inbox.usecase.SsoTokenMessageUseCaseAlt2;
import app.inbox.usecase.UpdateReadStatusUseCase;
import app.language.ChangeLanguageUseCase;
import app.language.CurrencyListProvider;
import app.language.LanguageResolver;
import app.language.LocaleDetector;
import app.languagepicker.LanguageSettingsViewModel;
import app.lobby.CdnUseCase;
import app.lobby.LobbyViewModel;
import app.lobby.UpdateFavouriteUseCase;
import app.lottery.statement.BetStatementDetailUseCase;
import app.mail.InboxViewModel;
import app.mail.MailDetailsViewModel;
import app.mail.NotificationViewModel;
import app.mail.list.MailListLoader;
import app.member.AuthRepositoryViewModel;
import app.member.AuthStateViewModel;
import app.member.CheckMemberSuspendedUseCase;
import app.member.CurrencyCodeViewModel;
import app.member.DateTimeViewModel;
import app.member.EmailInputViewModel;
import app.member.ForgetPasswordUseCase;
import app.member.GetMemberUseCase;
import app.member.GetSsoTokenUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.member.LogoutUseCase;
import app.banking2.MemberSessionViewModel;
import app.member.MemberTokenUseCase;
import app.member.MobileNumberInputViewModel;
import app.member.RefreshMemberBalanceUseCase;
import app.member.ResetPasswordUseCase;
import app.member.SsoViewModel;
import app.member.UpdateMemberPasswordUseCase;
import app.member.UpdateProfileUseCase;
import network.NetworkStatusViewModel;
import org.koin.core.parameter.ParametersHolder;
import app.passcode.PasscodeLogoutViewModel;
import app.passcode.PasscodeViewModel;
import app.norranix.NorraNixViewModel;
import app.banking.usecase.NorraNixDataMissingUseCase;
import data.prefs.AppLockPreferences;
import app.profile.PasswordUpdateViewModel;
import app.profile.PersonalInfoViewModel;
import app.profile.ProfileViewModel;
import app.promotion.GetPromotionCategoryListUseCase;
import app.promotion.GetPromotionNotificationsUseCase;
import app.promotion.RefreshPromotionUseCase;
import app.referafriend.ReferAFriendViewModel;
import app.referral.ReferAFriendBannerProvider;
import app.referral.ReferrerHistoryUseCase;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import app.setting.SettingsViewModel;
import app.settings.AutoLogOutPreference;
import app.settings.AutoLogOutPreferenceAlt;
import app.settings.BiometricPromptPreference;
import app.settings.BiometricPromptPreferenceAlt;
import app.settings.NotificationPreference;
import app.settings.NotificationPreferenceAlt;
import app.splash.ConnectivityViewModel;
import app.splash.SplashRepositoryViewModel;
import app.auth.sso.SsoLoginViewModel;
import statement.BankingSummaryViewModel;
import statement.BetStatementViewModel;
import statement.CashOutViewModel;
import app.statement.StatementViewModel;
import app.statement2.AccountStatementUseCase;
import app.statement2.BetStatementUseCase;
import app.statement2.SellableWagerCounter;
import kotlin.jvm.internal.Intrinsics;
import app.tutorial.IsShowTutorialUseCase;
import app.update.VersionUpdateViewModel;
import app.popup.DateTimeUtils;
import app.popup.FormValidator;
import app.auth.verification.EditPhoneOtpViewModel;
import app.auth.verification.ForgotPasswordViewModel;
import app.auth.verification.MobileCountryViewModel;
import app.auth.verification.ViewModelStub;
import vip.VipViewModel;
import app.coroutine.VipProfileFetcher;
import app.withdrawal2.CancelWithdrawalUseCase;

/**
 * Extends Lambda with arity 2 and implements Function2, so Kotlin code can call an instance like a
 * two-parameter lambda. invoke returns Object, so a caller gets an untyped view model and must
 * cast it to the type that the instance's index builds.
 */
public final class ViewModelFactory extends Lambda implements Function2 {
    /**
     * One shared instance per index 0 to 29, one for each branch of invoke. Index 29 has no case
     * of its own and is served by the default branch. A new view model needs both a new constant
     * and a new case placed before default; otherwise its index falls through and builds a
     * NorraNixViewModel instead.
     */
    public static final ViewModelFactory factoryZero = new ViewModelFactory(0);
    /**
     * The branch for index 1 resolves nothing from the scope, so it returns a ViewModelStub even
     * from a scope with no definitions, as long as both arguments are non-null.
     */
    public static final ViewModelFactory factoryOne = new ViewModelFactory(1);
    public static final ViewModelFactory factoryTwo = new ViewModelFactory(2);
    public static final ViewModelFactory factoryThree = new ViewModelFactory(3);
    public static final ViewModelFactory factoryFour = new ViewModelFactory(4);
    public static final ViewModelFactory factoryFive = new ViewModelFactory(5);
    public static final ViewModelFactory factorySix = new ViewModelFactory(6);
    public static final ViewModelFactory factorySeven = new ViewModelFactory(7);
    public static final ViewModelFactory factoryEight = new ViewModelFactory(8);
    public static final ViewModelFactory factoryNine = new ViewModelFactory(9);
    public static final ViewModelFactory factoryTen = new ViewModelFactory(10);
    public static final ViewModelFactory factoryEleven = new ViewModelFactory(11);
    public static final ViewModelFactory factoryTwelve = new ViewModelFactory(12);
    public static final ViewModelFactory factoryThirteen = new ViewModelFactory(13);
    public static final ViewModelFactory factoryFourteen = new ViewModelFactory(14);
    public static final ViewModelFactory factoryFifteen = new ViewModelFactory(15);
    public static final ViewModelFactory factorySixteen = new ViewModelFactory(16);
    public static final ViewModelFactory factorySeventeen = new ViewModelFactory(17);
    public static final ViewModelFactory factoryEighteen = new ViewModelFactory(18);
    public static final ViewModelFactory factoryNineteen = new ViewModelFactory(19);
    public static final ViewModelFactory factoryTwenty = new ViewModelFactory(20);
    public static final ViewModelFactory factoryTwentyOne = new ViewModelFactory(21);
    /**
     * Index 21 behaves like index 1: GameListFilterViewModel is built with no scoped dependencies,
     * and the scope is only cast and null-checked.
     */
    public static final ViewModelFactory factoryTwentyTwo = new ViewModelFactory(22);
    public static final ViewModelFactory factoryTwentyThree = new ViewModelFactory(23);
    public static final ViewModelFactory factoryTwentyFour = new ViewModelFactory(24);
    public static final ViewModelFactory factoryTwentyFive = new ViewModelFactory(25);
    public static final ViewModelFactory factoryTwentySix = new ViewModelFactory(26);
    public static final ViewModelFactory factoryTwentySeven = new ViewModelFactory(27);
    /**
     * Index 28 is the highest index with a case label of its own, so this is the last constant
     * that reaches a named branch.
     */
    public static final ViewModelFactory factoryTwentyEight = new ViewModelFactory(28);
    /**
     * This is the only constant whose index lands on the default branch, so it is the only shared
     * instance that yields a NorraNixViewModel. Adding a case 29 above default would change what
     * this constant builds.
     */
    public static final ViewModelFactory factoryTwentyNine = new ViewModelFactory(29);
    /**
     * Read on every invoke call to select the branch. It is final and set only in the constructor,
     * so a shared instance cannot change which view model it builds, and the constants can be
     * handed to any number of callers without per-call state.
     */
    public final int index;

    /**
     * Takes the scope first and the parameters second. No branch catches anything, so a failed
     * cast, a failed null check or a failed scope lookup propagates straight to whoever called
     * invoke. Lookups run from left to right in constructor-argument order, so when one type
     * cannot be resolved, the objects obtained before it have already been fetched and the view
     * model is never built.
     */
    @Override // functions.Function2
    public final Object invoke(Object scopeArg, Object paramsArg) {
        // Dispatches on the index alone; the two arguments play no part in choosing the branch.
        // Example: factoryFourteen holds 14, so its call lands on case 14 and returns a
        // BankingViewModel built from four scoped objects.
        switch (index) {
            // SettingsViewModel takes twelve arguments, each looked up by its own class. Because
            // the arguments are positional, the order here must match the constructor's parameter
            // order. The plain and Alt preference types are fetched as separate keys, and so are
            // the two glide module types.
            case 0:
                // These casts assume the caller passes a Koin Scope and then a ParametersHolder.
                // Swapping the arguments throws ClassCastException here, before any check or
                // lookup runs.
                Scope scope = (Scope) scopeArg;
                ParametersHolder params = (ParametersHolder) paramsArg;
                // The string is the parameter name reported when the check fails. A null scope
                // stops the branch here, before any scope.get call would dereference it.
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                // The parameters holder is checked but no branch reads it. Values supplied when a
                // view model is requested therefore never reach a constructor, and anything a view
                // model needs must come from a scoped definition.
                Intrinsics.checkNotNullParameter(params, "it");
                // Each scope.get call passes a KClass made from the Java class by
                // Reflection.getOrCreateKotlinClass, plus a null qualifier and a null parameter
                // supplier, so it asks for the unqualified definition of exactly that type. The
                // cast that follows ties the Object result to its constructor slot.
                return new SettingsViewModel((LogoutUseCase) scope.get(Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, null), (AppLockPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null), (LocaleDetector) scope.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (AutoLogOutPreference) scope.get(Reflection.getOrCreateKotlinClass(AutoLogOutPreference.class), null, null), (NotificationPreference) scope.get(Reflection.getOrCreateKotlinClass(NotificationPreference.class), null, null), (AutoLogOutPreferenceAlt) scope.get(Reflection.getOrCreateKotlinClass(AutoLogOutPreferenceAlt.class), null, null), (NotificationPreferenceAlt) scope.get(Reflection.getOrCreateKotlinClass(NotificationPreferenceAlt.class), null, null), (GetMemberUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (FormValidator) scope.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (CdnMobileCountries) scope.get(Reflection.getOrCreateKotlinClass(CdnMobileCountries.class), null, null), (ExtraGlideModule) scope.get(Reflection.getOrCreateKotlinClass(ExtraGlideModule.class), null, null), (PrimaryGlideModule) scope.get(Reflection.getOrCreateKotlinClass(PrimaryGlideModule.class), null, null));
            // ViewModelStub takes no arguments, yet this branch still casts and null-checks both
            // inputs, so a null scope fails here just as it does in the branches that use it.
            case 1:
                Scope scope2 = (Scope) scopeArg;
                ParametersHolder params2 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope2, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params2, "it");
                return new ViewModelStub();
            // Cases 2 and 3 resolve the same seven types in the same order, so both view models
            // are built from the same scoped objects whenever the scope hands out shared instances
            // for them. EmailInputViewModel, MobileNumberInputViewModel and SsoLoginViewModel are
            // fetched like any other dependency, so whether they are shared depends on how the
            // scope defines them, not on this branch.
            case 2:
                Scope scope3 = (Scope) scopeArg;
                ParametersHolder params3 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope3, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params3, "it");
                return new EditPhoneOtpViewModel((CdnMobileCountries) scope3.get(Reflection.getOrCreateKotlinClass(CdnMobileCountries.class), null, null), (FormValidator) scope3.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (AppLockPreferences) scope3.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null), (EmailInputViewModel) scope3.get(Reflection.getOrCreateKotlinClass(EmailInputViewModel.class), null, null), (MobileNumberInputViewModel) scope3.get(Reflection.getOrCreateKotlinClass(MobileNumberInputViewModel.class), null, null), (LanguageResolver) scope3.get(Reflection.getOrCreateKotlinClass(LanguageResolver.class), null, null), (SsoLoginViewModel) scope3.get(Reflection.getOrCreateKotlinClass(SsoLoginViewModel.class), null, null));
            // The seven looked-up objects go to MobileCountryViewModel unchanged, so its
            // constructor must accept these types in this order.
            case 3:
                Scope scope4 = (Scope) scopeArg;
                ParametersHolder params4 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope4, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params4, "it");
                return new MobileCountryViewModel((CdnMobileCountries) scope4.get(Reflection.getOrCreateKotlinClass(CdnMobileCountries.class), null, null), (FormValidator) scope4.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (AppLockPreferences) scope4.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null), (EmailInputViewModel) scope4.get(Reflection.getOrCreateKotlinClass(EmailInputViewModel.class), null, null), (MobileNumberInputViewModel) scope4.get(Reflection.getOrCreateKotlinClass(MobileNumberInputViewModel.class), null, null), (LanguageResolver) scope4.get(Reflection.getOrCreateKotlinClass(LanguageResolver.class), null, null), (SsoLoginViewModel) scope4.get(Reflection.getOrCreateKotlinClass(SsoLoginViewModel.class), null, null));
            // Like case 0, this branch resolves LogoutUseCase and AppLockPreferences by the same
            // unqualified class keys, so both view models receive whatever single definition the
            // scope holds for each type. DateTimeUtils is looked up last.
            case 4:
                Scope scope5 = (Scope) scopeArg;
                ParametersHolder params5 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope5, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params5, "it");
                return new PasscodeLogoutViewModel((AppLockPreferences) scope5.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null), (LogoutUseCase) scope5.get(Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, null), (DateTimeUtils) scope5.get(Reflection.getOrCreateKotlinClass(DateTimeUtils.class), null, null));
            // Only AppLockPreferences is resolved. If the scope cannot provide it, the lookup
            // fails and no PasscodeViewModel is returned.
            case 5:
                Scope scope6 = (Scope) scopeArg;
                ParametersHolder params6 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope6, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params6, "it");
                return new PasscodeViewModel((AppLockPreferences) scope6.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null));
            // The validator is resolved first, then the forget-password use case, then the
            // reset-password use case, and all three are handed to one view model in that order.
            case 6:
                Scope scope7 = (Scope) scopeArg;
                ParametersHolder params7 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope7, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params7, "it");
                return new ForgotPasswordViewModel((FormValidator) scope7.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (ForgetPasswordUseCase) scope7.get(Reflection.getOrCreateKotlinClass(ForgetPasswordUseCase.class), null, null), (ResetPasswordUseCase) scope7.get(Reflection.getOrCreateKotlinClass(ResetPasswordUseCase.class), null, null));
            // Four lookups, three of them distinct token-message use case types:
            // GetSsoTokenMessageUseCase, MessageSsoTokenUseCase and GetSsoTokenMessageUseCaseB.
            // Each is fetched by its own class, so the scope needs a definition bound to each
            // exact type.
            case 7:
                Scope scope8 = (Scope) scopeArg;
                ParametersHolder params8 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope8, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params8, "it");
                return new InboxViewModel((MailListLoader) scope8.get(Reflection.getOrCreateKotlinClass(MailListLoader.class), null, null), (GetSsoTokenMessageUseCase) scope8.get(Reflection.getOrCreateKotlinClass(GetSsoTokenMessageUseCase.class), null, null), (MessageSsoTokenUseCase) scope8.get(Reflection.getOrCreateKotlinClass(MessageSsoTokenUseCase.class), null, null), (GetSsoTokenMessageUseCaseB) scope8.get(Reflection.getOrCreateKotlinClass(GetSsoTokenMessageUseCaseB.class), null, null));
            // AnnouncementViewModel is taken from the scope rather than built here, so
            // NotificationViewModel receives the scope's instance of it alongside the two use
            // cases.
            case 8:
                Scope scope9 = (Scope) scopeArg;
                ParametersHolder params9 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope9, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params9, "it");
                return new NotificationViewModel((GetAnnouncementsUseCase) scope9.get(Reflection.getOrCreateKotlinClass(GetAnnouncementsUseCase.class), null, null), (UpdateReadStatusUseCase) scope9.get(Reflection.getOrCreateKotlinClass(UpdateReadStatusUseCase.class), null, null), (AnnouncementViewModel) scope9.get(Reflection.getOrCreateKotlinClass(AnnouncementViewModel.class), null, null));
            // LocaleDetector is resolved under the same unqualified key here and in cases 0, 17,
            // 20, 22 and 26, so all of these view models draw it from one definition.
            case 9:
                Scope scope10 = (Scope) scopeArg;
                ParametersHolder params10 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope10, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params10, "it");
                return new LanguageSettingsViewModel((LocaleDetector) scope10.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (ChangeLanguageUseCase) scope10.get(Reflection.getOrCreateKotlinClass(ChangeLanguageUseCase.class), null, null), (CurrencyListProvider) scope10.get(Reflection.getOrCreateKotlinClass(CurrencyListProvider.class), null, null));
            // MailDetailsViewModel needs only the two alternate token-message use cases, resolved
            // Alt first and Alt2 second to match the constructor.
            case 10:
                Scope scope11 = (Scope) scopeArg;
                ParametersHolder params11 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope11, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params11, "it");
                return new MailDetailsViewModel((SsoTokenMessageUseCaseAlt) scope11.get(Reflection.getOrCreateKotlinClass(SsoTokenMessageUseCaseAlt.class), null, null), (SsoTokenMessageUseCaseAlt2) scope11.get(Reflection.getOrCreateKotlinClass(SsoTokenMessageUseCaseAlt2.class), null, null));
            // MailListLoader uses the same class key as in case 7, so the inbox and compose view
            // models are given it by the same definition. The validator is the last of the five
            // arguments.
            case 11:
                Scope scope12 = (Scope) scopeArg;
                ParametersHolder params12 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope12, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params12, "it");
                return new ComposeViewModel((MailListLoader) scope12.get(Reflection.getOrCreateKotlinClass(MailListLoader.class), null, null), (SendMailUseCase) scope12.get(Reflection.getOrCreateKotlinClass(SendMailUseCase.class), null, null), (MessageSsoTokenUseCaseAlt) scope12.get(Reflection.getOrCreateKotlinClass(MessageSsoTokenUseCaseAlt.class), null, null), (SsoTokenMessageUseCase) scope12.get(Reflection.getOrCreateKotlinClass(SsoTokenMessageUseCase.class), null, null), (FormValidator) scope12.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null));
            // Two lookups, the validator first and the password-update use case second, mirroring
            // the constructor's parameter order.
            case 12:
                Scope scope13 = (Scope) scopeArg;
                ParametersHolder params13 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope13, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params13, "it");
                return new PasswordUpdateViewModel((FormValidator) scope13.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (UpdateMemberPasswordUseCase) scope13.get(Reflection.getOrCreateKotlinClass(UpdateMemberPasswordUseCase.class), null, null));
            // Six lookups, three of them view-model types (DateTimeViewModel,
            // AuthRepositoryViewModel and AuthStateViewModel) that are fetched from the scope as
            // ordinary dependencies.
            case 13:
                Scope scope14 = (Scope) scopeArg;
                ParametersHolder params14 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope14, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params14, "it");
                return new PersonalInfoViewModel((FormValidator) scope14.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (UpdateProfileUseCase) scope14.get(Reflection.getOrCreateKotlinClass(UpdateProfileUseCase.class), null, null), (DateTimeViewModel) scope14.get(Reflection.getOrCreateKotlinClass(DateTimeViewModel.class), null, null), (AuthRepositoryViewModel) scope14.get(Reflection.getOrCreateKotlinClass(AuthRepositoryViewModel.class), null, null), (AuthStateViewModel) scope14.get(Reflection.getOrCreateKotlinClass(AuthStateViewModel.class), null, null), (GetMemberUseCase) scope14.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null));
            // BankingViewModel receives a token fetcher plus three banking view models, all
            // resolved from the scope. A failed lookup in any of them ends the branch without a
            // result.
            case 14:
                Scope scope15 = (Scope) scopeArg;
                ParametersHolder params15 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope15, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params15, "it");
                return new BankingViewModel((GenericTokenFetcher) scope15.get(Reflection.getOrCreateKotlinClass(GenericTokenFetcher.class), null, null), (BankingSettingsViewModel) scope15.get(Reflection.getOrCreateKotlinClass(BankingSettingsViewModel.class), null, null), (BankingDetailsViewModel) scope15.get(Reflection.getOrCreateKotlinClass(BankingDetailsViewModel.class), null, null), (BankingHistoryViewModel) scope15.get(Reflection.getOrCreateKotlinClass(BankingHistoryViewModel.class), null, null));
            // AddBankCardUseCase is also resolved by the default branch, so CreateCardViewModel
            // and NorraNixViewModel use the same definition key for it.
            case 15:
                Scope scope16 = (Scope) scopeArg;
                ParametersHolder params16 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope16, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params16, "it");
                return new CreateCardViewModel((AddBankCardUseCase) scope16.get(Reflection.getOrCreateKotlinClass(AddBankCardUseCase.class), null, null), (FormValidator) scope16.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null));
            // Wraps a single ConnectivityViewModel taken from the scope; nothing else is resolved.
            case 16:
                Scope scope17 = (Scope) scopeArg;
                ParametersHolder params17 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope17, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params17, "it");
                return new NetworkStatusViewModel((ConnectivityViewModel) scope17.get(Reflection.getOrCreateKotlinClass(ConnectivityViewModel.class), null, null));
            // DownloadWorker is resolved from the scope like any other dependency and passed
            // first, with the locale detector second.
            case 17:
                Scope scope18 = (Scope) scopeArg;
                ParametersHolder params18 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope18, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params18, "it");
                return new VersionUpdateViewModel((DownloadWorker) scope18.get(Reflection.getOrCreateKotlinClass(DownloadWorker.class), null, null), (LocaleDetector) scope18.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null));
            // Cases 18 and 19 resolve the same six types in the same order and differ only in the
            // class constructed. A constructor change in either class needs the matching change in
            // its own argument list here, or the call will no longer compile.
            case 18:
                Scope scope19 = (Scope) scopeArg;
                ParametersHolder params19 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope19, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params19, "it");
                return new GameListViewModel((LobbyViewModel) scope19.get(Reflection.getOrCreateKotlinClass(LobbyViewModel.class), null, null), (UpdateFavouriteUseCase) scope19.get(Reflection.getOrCreateKotlinClass(UpdateFavouriteUseCase.class), null, null), (CdnRepositoryHolder) scope19.get(Reflection.getOrCreateKotlinClass(CdnRepositoryHolder.class), null, null), (IsMemberLoggedInUseCase) scope19.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null), (CdnUseCase) scope19.get(Reflection.getOrCreateKotlinClass(CdnUseCase.class), null, null), (GetProductUrlUseCase) scope19.get(Reflection.getOrCreateKotlinClass(GetProductUrlUseCase.class), null, null));
            // LobbyViewModel is resolved and passed first, followed by the favourite, CDN
            // repository, login-state, CDN and product-URL collaborators, exactly as in case 18.
            case 19:
                Scope scope20 = (Scope) scopeArg;
                ParametersHolder params20 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope20, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params20, "it");
                return new FavoriteGameViewModel((LobbyViewModel) scope20.get(Reflection.getOrCreateKotlinClass(LobbyViewModel.class), null, null), (UpdateFavouriteUseCase) scope20.get(Reflection.getOrCreateKotlinClass(UpdateFavouriteUseCase.class), null, null), (CdnRepositoryHolder) scope20.get(Reflection.getOrCreateKotlinClass(CdnRepositoryHolder.class), null, null), (IsMemberLoggedInUseCase) scope20.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null), (CdnUseCase) scope20.get(Reflection.getOrCreateKotlinClass(CdnUseCase.class), null, null), (GetProductUrlUseCase) scope20.get(Reflection.getOrCreateKotlinClass(GetProductUrlUseCase.class), null, null));
            // Seventeen lookups. Two classes share the simple name CampaignViewModel. The one
            // constructed is the imported app.campaign2 type, while the eleventh argument is
            // app.campaign.CampaignViewModel, written out in full so the two class keys stay
            // distinct.
            case 20:
                Scope scope21 = (Scope) scopeArg;
                ParametersHolder params21 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope21, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params21, "it");
                return new CampaignViewModel((GetPromotionCategoryListUseCase) scope21.get(Reflection.getOrCreateKotlinClass(GetPromotionCategoryListUseCase.class), null, null), (GetMemberUseCase) scope21.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (IsMemberLoggedInUseCase) scope21.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null), (CurrencyCodeViewModel) scope21.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null), (LocaleDetector) scope21.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (LoginIMWithSsoUseCase) scope21.get(Reflection.getOrCreateKotlinClass(LoginIMWithSsoUseCase.class), null, null), (GetSsoTokenMessageUseCaseAlt) scope21.get(Reflection.getOrCreateKotlinClass(GetSsoTokenMessageUseCaseAlt.class), null, null), (GetProductStatusListUseCase) scope21.get(Reflection.getOrCreateKotlinClass(GetProductStatusListUseCase.class), null, null), (GetSsoTokenUseCase) scope21.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (RefreshMemberBalanceUseCase) scope21.get(Reflection.getOrCreateKotlinClass(RefreshMemberBalanceUseCase.class), null, null), (app.campaign.CampaignViewModel) scope21.get(Reflection.getOrCreateKotlinClass(app.campaign.CampaignViewModel.class), null, null), (CampaignDataViewModel) scope21.get(Reflection.getOrCreateKotlinClass(CampaignDataViewModel.class), null, null), (SbkCoverVideoUrlUseCase) scope21.get(Reflection.getOrCreateKotlinClass(SbkCoverVideoUrlUseCase.class), null, null), (CheckMemberSuspendedUseCase) scope21.get(Reflection.getOrCreateKotlinClass(CheckMemberSuspendedUseCase.class), null, null), (GetProductUrlUseCase) scope21.get(Reflection.getOrCreateKotlinClass(GetProductUrlUseCase.class), null, null), (BannerViewModel) scope21.get(Reflection.getOrCreateKotlinClass(BannerViewModel.class), null, null), (SplashRepositoryViewModel) scope21.get(Reflection.getOrCreateKotlinClass(SplashRepositoryViewModel.class), null, null));
            // GameListFilterViewModel has no dependencies; as in case 1, the scope is used only
            // for the cast and the null check.
            case 21:
                Scope scope22 = (Scope) scopeArg;
                ParametersHolder params22 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope22, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params22, "it");
                return new GameListFilterViewModel();
            // Twenty-four lookups, the most of any branch. Two MemberTokenUseCase classes appear:
            // the sixth argument is app.referral.MemberTokenUseCase, written in full, and the
            // ninth is the imported app.member type. Their positions must line up with the
            // constructor's parameter types.
            case 22:
                Scope scope23 = (Scope) scopeArg;
                ParametersHolder params23 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope23, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params23, "it");
                return new ProfileViewModel((GetMemberUseCase) scope23.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (GetPromotionCategoryListUseCase) scope23.get(Reflection.getOrCreateKotlinClass(GetPromotionCategoryListUseCase.class), null, null), (LocaleDetector) scope23.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (IsMemberLoggedInUseCase) scope23.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null), (LogoutUseCase) scope23.get(Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, null), (app.referral.MemberTokenUseCase) scope23.get(Reflection.getOrCreateKotlinClass(app.referral.MemberTokenUseCase.class), null, null), (SsoViewModel) scope23.get(Reflection.getOrCreateKotlinClass(SsoViewModel.class), null, null), (GetPromotionNotificationsUseCase) scope23.get(Reflection.getOrCreateKotlinClass(GetPromotionNotificationsUseCase.class), null, null), (MemberTokenUseCase) scope23.get(Reflection.getOrCreateKotlinClass(MemberTokenUseCase.class), null, null), (RefreshMemberBalanceUseCase) scope23.get(Reflection.getOrCreateKotlinClass(RefreshMemberBalanceUseCase.class), null, null), (ReferAFriendBannerProvider) scope23.get(Reflection.getOrCreateKotlinClass(ReferAFriendBannerProvider.class), null, null), (AccountStatementUseCase) scope23.get(Reflection.getOrCreateKotlinClass(AccountStatementUseCase.class), null, null), (BetStatementUseCase) scope23.get(Reflection.getOrCreateKotlinClass(BetStatementUseCase.class), null, null), (GetSsoTokenMessageUseCaseAlt) scope23.get(Reflection.getOrCreateKotlinClass(GetSsoTokenMessageUseCaseAlt.class), null, null), (UpdateReadStatusUseCase) scope23.get(Reflection.getOrCreateKotlinClass(UpdateReadStatusUseCase.class), null, null), (AppLockPreferences) scope23.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null), (BiometricPromptPreference) scope23.get(Reflection.getOrCreateKotlinClass(BiometricPromptPreference.class), null, null), (BiometricPromptPreferenceAlt) scope23.get(Reflection.getOrCreateKotlinClass(BiometricPromptPreferenceAlt.class), null, null), (CurrencyListProvider) scope23.get(Reflection.getOrCreateKotlinClass(CurrencyListProvider.class), null, null), (ChangeLanguageUseCase) scope23.get(Reflection.getOrCreateKotlinClass(ChangeLanguageUseCase.class), null, null), (SellableWagerCounter) scope23.get(Reflection.getOrCreateKotlinClass(SellableWagerCounter.class), null, null), (CancelWithdrawalUseCase) scope23.get(Reflection.getOrCreateKotlinClass(CancelWithdrawalUseCase.class), null, null), (IsShowTutorialUseCase) scope23.get(Reflection.getOrCreateKotlinClass(IsShowTutorialUseCase.class), null, null), (RefreshPromotionUseCase) scope23.get(Reflection.getOrCreateKotlinClass(RefreshPromotionUseCase.class), null, null));
            // VipViewModel receives a single VipProfileFetcher from the scope.
            case 23:
                Scope scope24 = (Scope) scopeArg;
                ParametersHolder params24 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope24, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params24, "it");
                return new VipViewModel((VipProfileFetcher) scope24.get(Reflection.getOrCreateKotlinClass(VipProfileFetcher.class), null, null));
            // StatementFlowViewModel is resolved here and in case 25, so the banking summary and
            // bet statement view models take it from the same definition key.
            // CancelWithdrawalUseCase is fetched under the same key as in case 22.
            case 24:
                Scope scope25 = (Scope) scopeArg;
                ParametersHolder params25 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope25, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params25, "it");
                return new BankingSummaryViewModel((StatementViewModel) scope25.get(Reflection.getOrCreateKotlinClass(StatementViewModel.class), null, null), (CancelWithdrawalUseCase) scope25.get(Reflection.getOrCreateKotlinClass(CancelWithdrawalUseCase.class), null, null), (StatementFlowViewModel) scope25.get(Reflection.getOrCreateKotlinClass(StatementFlowViewModel.class), null, null));
            // StatementInteractor and BetStatementDetailUseCase are the same pair that case 26
            // passes first to CashOutViewModel, and StatementFlowViewModel is the one also used in
            // case 24.
            case 25:
                Scope scope26 = (Scope) scopeArg;
                ParametersHolder params26 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope26, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params26, "it");
                return new BetStatementViewModel((StatementInteractor) scope26.get(Reflection.getOrCreateKotlinClass(StatementInteractor.class), null, null), (BetStatementDetailUseCase) scope26.get(Reflection.getOrCreateKotlinClass(BetStatementDetailUseCase.class), null, null), (StatementFlowViewModel) scope26.get(Reflection.getOrCreateKotlinClass(StatementFlowViewModel.class), null, null));
            // Seven lookups. CashOutApi, CashOutStateUpdater and WagerSoldChecker appear in no
            // other branch, so a scope lacking any of them breaks only this view model.
            case 26:
                Scope scope27 = (Scope) scopeArg;
                ParametersHolder params27 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope27, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params27, "it");
                return new CashOutViewModel((StatementInteractor) scope27.get(Reflection.getOrCreateKotlinClass(StatementInteractor.class), null, null), (BetStatementDetailUseCase) scope27.get(Reflection.getOrCreateKotlinClass(BetStatementDetailUseCase.class), null, null), (CashOutApi) scope27.get(Reflection.getOrCreateKotlinClass(CashOutApi.class), null, null), (GetSsoTokenUseCase) scope27.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (LocaleDetector) scope27.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (CashOutStateUpdater) scope27.get(Reflection.getOrCreateKotlinClass(CashOutStateUpdater.class), null, null), (WagerSoldChecker) scope27.get(Reflection.getOrCreateKotlinClass(WagerSoldChecker.class), null, null));
            // Uses app.referral.MemberTokenUseCase, written in full, not the imported app.member
            // type. ReferAFriendBannerProvider and IsShowTutorialUseCase are also looked up by
            // case 22 under the same keys.
            case 27:
                Scope scope28 = (Scope) scopeArg;
                ParametersHolder params28 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope28, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params28, "it");
                return new ReferAFriendViewModel((app.referral.MemberTokenUseCase) scope28.get(Reflection.getOrCreateKotlinClass(app.referral.MemberTokenUseCase.class), null, null), (ReferrerHistoryUseCase) scope28.get(Reflection.getOrCreateKotlinClass(ReferrerHistoryUseCase.class), null, null), (ReferAFriendBannerProvider) scope28.get(Reflection.getOrCreateKotlinClass(ReferAFriendBannerProvider.class), null, null), (IsShowTutorialUseCase) scope28.get(Reflection.getOrCreateKotlinClass(IsShowTutorialUseCase.class), null, null));
            // BankListViewModel takes a single BankListLoader resolved from the scope.
            case 28:
                Scope scope29 = (Scope) scopeArg;
                ParametersHolder params29 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope29, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params29, "it");
                return new BankListViewModel((BankListLoader) scope29.get(Reflection.getOrCreateKotlinClass(BankListLoader.class), null, null));
            // Covers index 29 and every index without its own case. An out-of-range index
            // therefore still returns a NorraNixViewModel rather than failing.
            default:
                // Example: an instance built with index 29, or with an index such as -1 or 30,
                // skips every case label and runs these lines, casting and checking the arguments
                // exactly as the labelled branches do.
                Scope scope30 = (Scope) scopeArg;
                ParametersHolder params30 = (ParametersHolder) paramsArg;
                Intrinsics.checkNotNullParameter(scope30, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params30, "it");
                // Six lookups. NorraNixDataMissingUseCase and MemberSessionViewModel are resolved
                // by no other branch, while the validator, profile-update, bank-card and member
                // use cases share keys with earlier cases.
                return new NorraNixViewModel((FormValidator) scope30.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (UpdateProfileUseCase) scope30.get(Reflection.getOrCreateKotlinClass(UpdateProfileUseCase.class), null, null), (MemberSessionViewModel) scope30.get(Reflection.getOrCreateKotlinClass(MemberSessionViewModel.class), null, null), (AddBankCardUseCase) scope30.get(Reflection.getOrCreateKotlinClass(AddBankCardUseCase.class), null, null), (NorraNixDataMissingUseCase) scope30.get(Reflection.getOrCreateKotlinClass(NorraNixDataMissingUseCase.class), null, null), (GetMemberUseCase) scope30.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null));
        }
    }

    /**
     * Accepts any int without a range check. super(2) declares the arity of two that matches
     * Function2, and the index set here is the only input that later decides which view model
     * invoke builds. Example: new ViewModelFactory(5) returns a new PasscodeViewModel on every
     * call, and new ViewModelFactory(30) falls to the default branch.
     */
    public ViewModelFactory(int i) {
        super(2);
        // Assigned once with no setter, so a different branch needs a different instance.
        this.index = i;
    }
}
