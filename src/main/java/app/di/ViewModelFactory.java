package app.di;

import app.cdn2.AnnouncementViewModel;
import bankaccount.BankingViewModel;
import app.banking4.AddBankCardUseCase;
import app.banking4.BankListLoader;
import app.banking4.BankingDetailsViewModel;
import app.banking4.BankingHistoryViewModel;
import app.banking4.BankingSettingsViewModel;
import app.banking4.GenericTokenFetcher;
import campaign.CampaignViewModel;
import campaignbanner.CampaignBannerProvider;
import app.campaign.CampaignDataViewModel;
import campaigndata.CampaignSource;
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
import member.GetMemberUseCase;
import app.member.GetSsoTokenUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.member.LogoutUseCase;
import app.member.MemberSessionViewModel;
import member.MemberTokenUseCase;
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
import referral.ReferralMemberTokenUseCase;
import app.referral.ReferrerHistoryUseCase;
import runtime.ClassReference;
import kotlin.jvm.internal.Lambda;
import scope.Scope2;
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
import app.ui.support.Intrinsics;
import tutorial.IsShowTutorialUseCase;
import update.AppUpdateViewModel;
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
 * Function of two arguments that builds one view model per instance, chosen by the fixed index
 * given at construction. Every instance resolves all constructor dependencies from the passed
 * scope by type, so changing a view model's constructor means changing its case here to match.
 */
public final class ViewModelFactory extends Lambda implements Function2 {
    /**
     * One shared instance per index 0 to 29, one for each branch of invoke. Index 29 has no case
     * of its own and is served by the default branch. A new view model needs both a new constant
     * and a new case placed before default; otherwise its index falls through and builds a
     * NorraNixViewModel instead.
     */
    public static final ViewModelFactory factoryZero = new ViewModelFactory(0);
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
    public static final ViewModelFactory factoryTwentyTwo = new ViewModelFactory(22);
    public static final ViewModelFactory factoryTwentyThree = new ViewModelFactory(23);
    public static final ViewModelFactory factoryTwentyFour = new ViewModelFactory(24);
    public static final ViewModelFactory factoryTwentyFive = new ViewModelFactory(25);
    public static final ViewModelFactory factoryTwentySix = new ViewModelFactory(26);
    public static final ViewModelFactory factoryTwentySeven = new ViewModelFactory(27);
    public static final ViewModelFactory factoryTwentyEight = new ViewModelFactory(28);
    public static final ViewModelFactory factoryTwentyNine = new ViewModelFactory(29);
    /**
     * Chosen once in the constructor and never changed, so each instance always builds the same
     * view model type.
     */
    public final int index;

    /**
     * Called with the resolution scope first and a parameters holder second. A wrong type in
     * either position fails the cast at the top of the branch with a ClassCastException before
     * anything is resolved. The parameters holder is only passed to the argument check and never
     * read, so no view model here takes runtime parameters.
     */
    @Override // functions.Function2
    public final Object invoke(Object scopeArg, Object paramsArg) {
        // Dispatches on the fixed index. Any value without an explicit case, including 29,
        // negative numbers or anything above 29, reaches the default branch.
        switch (index) {
            case 0:
                Scope2 scope = (Scope2) scopeArg;
                ParametersHolder params = (ParametersHolder) paramsArg;
                // Both arguments are passed to the same check in every branch, under the labels
                // "$this$viewModel" and "it", before any dependency is looked up.
                Intrinsics.i(scope, "$this$viewModel");
                Intrinsics.i(params, "it");
                // Each scope.get call resolves one dependency by its class, with no qualifier and
                // no parameters. The calls run left to right in constructor-argument order, so
                // their order must match the SettingsViewModel constructor exactly. Swapping two
                // entries of the same type would still compile and wire them wrongly.
                return new SettingsViewModel((LogoutUseCase) scope.get(null, ClassReference.of(LogoutUseCase.class), null), (AppLockPreferences) scope.get(null, ClassReference.of(AppLockPreferences.class), null), (LocaleDetector) scope.get(null, ClassReference.of(LocaleDetector.class), null), (AutoLogOutPreference) scope.get(null, ClassReference.of(AutoLogOutPreference.class), null), (NotificationPreference) scope.get(null, ClassReference.of(NotificationPreference.class), null), (AutoLogOutPreferenceAlt) scope.get(null, ClassReference.of(AutoLogOutPreferenceAlt.class), null), (NotificationPreferenceAlt) scope.get(null, ClassReference.of(NotificationPreferenceAlt.class), null), (GetMemberUseCase) scope.get(null, ClassReference.of(GetMemberUseCase.class), null), (FormValidator) scope.get(null, ClassReference.of(FormValidator.class), null), (CdnMobileCountries) scope.get(null, ClassReference.of(CdnMobileCountries.class), null), (ExtraGlideModule) scope.get(null, ClassReference.of(ExtraGlideModule.class), null), (PrimaryGlideModule) scope.get(null, ClassReference.of(PrimaryGlideModule.class), null));
            case 1:
                Scope2 scope2 = (Scope2) scopeArg;
                ParametersHolder params2 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope2, "$this$viewModel");
                Intrinsics.i(params2, "it");
                // Takes no dependencies. The scope is checked but not used.
                return new ViewModelStub();
            case 2:
                Scope2 scope3 = (Scope2) scopeArg;
                ParametersHolder params3 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope3, "$this$viewModel");
                Intrinsics.i(params3, "it");
                // Same seven dependencies, in the same order, as MobileCountryViewModel in case 3.
                // A change to the shared constructor shape has to be made in both branches.
                return new EditPhoneOtpViewModel((CdnMobileCountries) scope3.get(null, ClassReference.of(CdnMobileCountries.class), null), (FormValidator) scope3.get(null, ClassReference.of(FormValidator.class), null), (AppLockPreferences) scope3.get(null, ClassReference.of(AppLockPreferences.class), null), (EmailInputViewModel) scope3.get(null, ClassReference.of(EmailInputViewModel.class), null), (MobileNumberInputViewModel) scope3.get(null, ClassReference.of(MobileNumberInputViewModel.class), null), (LanguageResolver) scope3.get(null, ClassReference.of(LanguageResolver.class), null), (SsoLoginViewModel) scope3.get(null, ClassReference.of(SsoLoginViewModel.class), null));
            case 3:
                Scope2 scope4 = (Scope2) scopeArg;
                ParametersHolder params4 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope4, "$this$viewModel");
                Intrinsics.i(params4, "it");
                // Mirrors case 2 argument for argument. Keep the two lists in step.
                return new MobileCountryViewModel((CdnMobileCountries) scope4.get(null, ClassReference.of(CdnMobileCountries.class), null), (FormValidator) scope4.get(null, ClassReference.of(FormValidator.class), null), (AppLockPreferences) scope4.get(null, ClassReference.of(AppLockPreferences.class), null), (EmailInputViewModel) scope4.get(null, ClassReference.of(EmailInputViewModel.class), null), (MobileNumberInputViewModel) scope4.get(null, ClassReference.of(MobileNumberInputViewModel.class), null), (LanguageResolver) scope4.get(null, ClassReference.of(LanguageResolver.class), null), (SsoLoginViewModel) scope4.get(null, ClassReference.of(SsoLoginViewModel.class), null));
            case 4:
                Scope2 scope5 = (Scope2) scopeArg;
                ParametersHolder params5 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope5, "$this$viewModel");
                Intrinsics.i(params5, "it");
                // The argument order here is AppLockPreferences, LogoutUseCase, DateTimeUtils,
                // which differs from SettingsViewModel. Each branch follows its own constructor
                // and not a common order.
                return new PasscodeLogoutViewModel((AppLockPreferences) scope5.get(null, ClassReference.of(AppLockPreferences.class), null), (LogoutUseCase) scope5.get(null, ClassReference.of(LogoutUseCase.class), null), (DateTimeUtils) scope5.get(null, ClassReference.of(DateTimeUtils.class), null));
            case 5:
                Scope2 scope6 = (Scope2) scopeArg;
                ParametersHolder params6 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope6, "$this$viewModel");
                Intrinsics.i(params6, "it");
                return new PasscodeViewModel((AppLockPreferences) scope6.get(null, ClassReference.of(AppLockPreferences.class), null));
            case 6:
                Scope2 scope7 = (Scope2) scopeArg;
                ParametersHolder params7 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope7, "$this$viewModel");
                Intrinsics.i(params7, "it");
                return new ForgotPasswordViewModel((FormValidator) scope7.get(null, ClassReference.of(FormValidator.class), null), (ForgetPasswordUseCase) scope7.get(null, ClassReference.of(ForgetPasswordUseCase.class), null), (ResetPasswordUseCase) scope7.get(null, ClassReference.of(ResetPasswordUseCase.class), null));
            case 7:
                Scope2 scope8 = (Scope2) scopeArg;
                ParametersHolder params8 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope8, "$this$viewModel");
                Intrinsics.i(params8, "it");
                // Three token-message use cases of different types are passed in, so each resolves
                // to its own binding. The position of each one must match the InboxViewModel
                // constructor.
                return new InboxViewModel((MailListLoader) scope8.get(null, ClassReference.of(MailListLoader.class), null), (GetSsoTokenMessageUseCase) scope8.get(null, ClassReference.of(GetSsoTokenMessageUseCase.class), null), (MessageSsoTokenUseCase) scope8.get(null, ClassReference.of(MessageSsoTokenUseCase.class), null), (GetSsoTokenMessageUseCaseB) scope8.get(null, ClassReference.of(GetSsoTokenMessageUseCaseB.class), null));
            case 8:
                Scope2 scope9 = (Scope2) scopeArg;
                ParametersHolder params9 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope9, "$this$viewModel");
                Intrinsics.i(params9, "it");
                // AnnouncementViewModel is resolved here as an ordinary dependency from the scope
                // and is not built by this factory.
                return new NotificationViewModel((GetAnnouncementsUseCase) scope9.get(null, ClassReference.of(GetAnnouncementsUseCase.class), null), (UpdateReadStatusUseCase) scope9.get(null, ClassReference.of(UpdateReadStatusUseCase.class), null), (AnnouncementViewModel) scope9.get(null, ClassReference.of(AnnouncementViewModel.class), null));
            case 9:
                Scope2 scope10 = (Scope2) scopeArg;
                ParametersHolder params10 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope10, "$this$viewModel");
                Intrinsics.i(params10, "it");
                return new LanguageSettingsViewModel((LocaleDetector) scope10.get(null, ClassReference.of(LocaleDetector.class), null), (ChangeLanguageUseCase) scope10.get(null, ClassReference.of(ChangeLanguageUseCase.class), null), (CurrencyListProvider) scope10.get(null, ClassReference.of(CurrencyListProvider.class), null));
            case 10:
                Scope2 scope11 = (Scope2) scopeArg;
                ParametersHolder params11 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope11, "$this$viewModel");
                Intrinsics.i(params11, "it");
                // The two token-message use cases are distinct classes. Resolving one in place of
                // the other would fail the cast at runtime, not at compile time.
                return new MailDetailsViewModel((SsoTokenMessageUseCaseAlt) scope11.get(null, ClassReference.of(SsoTokenMessageUseCaseAlt.class), null), (SsoTokenMessageUseCaseAlt2) scope11.get(null, ClassReference.of(SsoTokenMessageUseCaseAlt2.class), null));
            case 11:
                Scope2 scope12 = (Scope2) scopeArg;
                ParametersHolder params12 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope12, "$this$viewModel");
                Intrinsics.i(params12, "it");
                // MailListLoader is resolved again here, as in case 7. Whether both view models
                // receive the same instance depends on how the scope binds it.
                return new ComposeViewModel((MailListLoader) scope12.get(null, ClassReference.of(MailListLoader.class), null), (SendMailUseCase) scope12.get(null, ClassReference.of(SendMailUseCase.class), null), (MessageSsoTokenUseCaseAlt) scope12.get(null, ClassReference.of(MessageSsoTokenUseCaseAlt.class), null), (SsoTokenMessageUseCase) scope12.get(null, ClassReference.of(SsoTokenMessageUseCase.class), null), (FormValidator) scope12.get(null, ClassReference.of(FormValidator.class), null));
            case 12:
                Scope2 scope13 = (Scope2) scopeArg;
                ParametersHolder params13 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope13, "$this$viewModel");
                Intrinsics.i(params13, "it");
                return new PasswordUpdateViewModel((FormValidator) scope13.get(null, ClassReference.of(FormValidator.class), null), (UpdateMemberPasswordUseCase) scope13.get(null, ClassReference.of(UpdateMemberPasswordUseCase.class), null));
            case 13:
                Scope2 scope14 = (Scope2) scopeArg;
                ParametersHolder params14 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope14, "$this$viewModel");
                Intrinsics.i(params14, "it");
                // Besides the use cases, three other view model types are resolved from the scope
                // as plain dependencies. A scope missing any of them fails when this view model is
                // built, not at startup.
                return new PersonalInfoViewModel((FormValidator) scope14.get(null, ClassReference.of(FormValidator.class), null), (UpdateProfileUseCase) scope14.get(null, ClassReference.of(UpdateProfileUseCase.class), null), (DateTimeViewModel) scope14.get(null, ClassReference.of(DateTimeViewModel.class), null), (AuthRepositoryViewModel) scope14.get(null, ClassReference.of(AuthRepositoryViewModel.class), null), (AuthStateViewModel) scope14.get(null, ClassReference.of(AuthStateViewModel.class), null), (GetMemberUseCase) scope14.get(null, ClassReference.of(GetMemberUseCase.class), null));
            case 14:
                Scope2 scope15 = (Scope2) scopeArg;
                ParametersHolder params15 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope15, "$this$viewModel");
                Intrinsics.i(params15, "it");
                // The three banking view models passed in are themselves resolved from the scope,
                // not created by this factory.
                return new BankingViewModel((GenericTokenFetcher) scope15.get(null, ClassReference.of(GenericTokenFetcher.class), null), (BankingSettingsViewModel) scope15.get(null, ClassReference.of(BankingSettingsViewModel.class), null), (BankingDetailsViewModel) scope15.get(null, ClassReference.of(BankingDetailsViewModel.class), null), (BankingHistoryViewModel) scope15.get(null, ClassReference.of(BankingHistoryViewModel.class), null));
            case 15:
                Scope2 scope16 = (Scope2) scopeArg;
                ParametersHolder params16 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope16, "$this$viewModel");
                Intrinsics.i(params16, "it");
                return new CreateCardViewModel((AddBankCardUseCase) scope16.get(null, ClassReference.of(AddBankCardUseCase.class), null), (FormValidator) scope16.get(null, ClassReference.of(FormValidator.class), null));
            case 16:
                Scope2 scope17 = (Scope2) scopeArg;
                ParametersHolder params17 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope17, "$this$viewModel");
                Intrinsics.i(params17, "it");
                // Connectivity state is taken as a resolved dependency rather than constructed
                // here.
                return new NetworkStatusViewModel((ConnectivityViewModel) scope17.get(null, ClassReference.of(ConnectivityViewModel.class), null));
            case 17:
                Scope2 scope18 = (Scope2) scopeArg;
                ParametersHolder params18 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope18, "$this$viewModel");
                Intrinsics.i(params18, "it");
                return new AppUpdateViewModel((DownloadWorker) scope18.get(null, ClassReference.of(DownloadWorker.class), null), (LocaleDetector) scope18.get(null, ClassReference.of(LocaleDetector.class), null));
            case 18:
                Scope2 scope19 = (Scope2) scopeArg;
                ParametersHolder params19 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope19, "$this$viewModel");
                Intrinsics.i(params19, "it");
                // Same six dependencies, in the same order, as FavoriteGameViewModel in case 19. A
                // change to one constructor usually means editing both branches.
                return new GameListViewModel((LobbyViewModel) scope19.get(null, ClassReference.of(LobbyViewModel.class), null), (UpdateFavouriteUseCase) scope19.get(null, ClassReference.of(UpdateFavouriteUseCase.class), null), (CdnRepositoryHolder) scope19.get(null, ClassReference.of(CdnRepositoryHolder.class), null), (IsMemberLoggedInUseCase) scope19.get(null, ClassReference.of(IsMemberLoggedInUseCase.class), null), (CdnUseCase) scope19.get(null, ClassReference.of(CdnUseCase.class), null), (GetProductUrlUseCase) scope19.get(null, ClassReference.of(GetProductUrlUseCase.class), null));
            case 19:
                Scope2 scope20 = (Scope2) scopeArg;
                ParametersHolder params20 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope20, "$this$viewModel");
                Intrinsics.i(params20, "it");
                // Mirrors case 18 argument for argument.
                return new FavoriteGameViewModel((LobbyViewModel) scope20.get(null, ClassReference.of(LobbyViewModel.class), null), (UpdateFavouriteUseCase) scope20.get(null, ClassReference.of(UpdateFavouriteUseCase.class), null), (CdnRepositoryHolder) scope20.get(null, ClassReference.of(CdnRepositoryHolder.class), null), (IsMemberLoggedInUseCase) scope20.get(null, ClassReference.of(IsMemberLoggedInUseCase.class), null), (CdnUseCase) scope20.get(null, ClassReference.of(CdnUseCase.class), null), (GetProductUrlUseCase) scope20.get(null, ClassReference.of(GetProductUrlUseCase.class), null));
            case 20:
                Scope2 scope21 = (Scope2) scopeArg;
                ParametersHolder params21 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope21, "$this$viewModel");
                Intrinsics.i(params21, "it");
                // Seventeen dependencies, all resolved in constructor order. Each lookup happens
                // every time this branch runs, so a failing binding for any one of them prevents
                // the whole view model from being built.
                return new CampaignViewModel((GetPromotionCategoryListUseCase) scope21.get(null, ClassReference.of(GetPromotionCategoryListUseCase.class), null), (GetMemberUseCase) scope21.get(null, ClassReference.of(GetMemberUseCase.class), null), (IsMemberLoggedInUseCase) scope21.get(null, ClassReference.of(IsMemberLoggedInUseCase.class), null), (CurrencyCodeViewModel) scope21.get(null, ClassReference.of(CurrencyCodeViewModel.class), null), (LocaleDetector) scope21.get(null, ClassReference.of(LocaleDetector.class), null), (LoginIMWithSsoUseCase) scope21.get(null, ClassReference.of(LoginIMWithSsoUseCase.class), null), (GetSsoTokenMessageUseCaseAlt) scope21.get(null, ClassReference.of(GetSsoTokenMessageUseCaseAlt.class), null), (GetProductStatusListUseCase) scope21.get(null, ClassReference.of(GetProductStatusListUseCase.class), null), (GetSsoTokenUseCase) scope21.get(null, ClassReference.of(GetSsoTokenUseCase.class), null), (RefreshMemberBalanceUseCase) scope21.get(null, ClassReference.of(RefreshMemberBalanceUseCase.class), null), (CampaignSource) scope21.get(null, ClassReference.of(CampaignSource.class), null), (CampaignDataViewModel) scope21.get(null, ClassReference.of(CampaignDataViewModel.class), null), (CampaignBannerProvider) scope21.get(null, ClassReference.of(CampaignBannerProvider.class), null), (CheckMemberSuspendedUseCase) scope21.get(null, ClassReference.of(CheckMemberSuspendedUseCase.class), null), (GetProductUrlUseCase) scope21.get(null, ClassReference.of(GetProductUrlUseCase.class), null), (BannerViewModel) scope21.get(null, ClassReference.of(BannerViewModel.class), null), (SplashRepositoryViewModel) scope21.get(null, ClassReference.of(SplashRepositoryViewModel.class), null));
            case 21:
                Scope2 scope22 = (Scope2) scopeArg;
                ParametersHolder params22 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope22, "$this$viewModel");
                Intrinsics.i(params22, "it");
                // Takes no dependencies. Both arguments are checked and then ignored.
                return new GameListFilterViewModel();
            case 22:
                Scope2 scope23 = (Scope2) scopeArg;
                ParametersHolder params23 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope23, "$this$viewModel");
                Intrinsics.i(params23, "it");
                // Twenty-four dependencies resolved in constructor order. Several types here also
                // appear in other branches (GetMemberUseCase, LogoutUseCase, AppLockPreferences,
                // CancelWithdrawalUseCase), so the scope must provide each of them wherever this
                // view model is built. Two entries of the same type next to each other would
                // compile even if swapped, so order mistakes show up only as wrong behavior.
                return new ProfileViewModel((GetMemberUseCase) scope23.get(null, ClassReference.of(GetMemberUseCase.class), null), (GetPromotionCategoryListUseCase) scope23.get(null, ClassReference.of(GetPromotionCategoryListUseCase.class), null), (LocaleDetector) scope23.get(null, ClassReference.of(LocaleDetector.class), null), (IsMemberLoggedInUseCase) scope23.get(null, ClassReference.of(IsMemberLoggedInUseCase.class), null), (LogoutUseCase) scope23.get(null, ClassReference.of(LogoutUseCase.class), null), (ReferralMemberTokenUseCase) scope23.get(null, ClassReference.of(ReferralMemberTokenUseCase.class), null), (SsoViewModel) scope23.get(null, ClassReference.of(SsoViewModel.class), null), (GetPromotionNotificationsUseCase) scope23.get(null, ClassReference.of(GetPromotionNotificationsUseCase.class), null), (MemberTokenUseCase) scope23.get(null, ClassReference.of(MemberTokenUseCase.class), null), (RefreshMemberBalanceUseCase) scope23.get(null, ClassReference.of(RefreshMemberBalanceUseCase.class), null), (ReferAFriendBannerProvider) scope23.get(null, ClassReference.of(ReferAFriendBannerProvider.class), null), (AccountStatementUseCase) scope23.get(null, ClassReference.of(AccountStatementUseCase.class), null), (BetStatementUseCase) scope23.get(null, ClassReference.of(BetStatementUseCase.class), null), (GetSsoTokenMessageUseCaseAlt) scope23.get(null, ClassReference.of(GetSsoTokenMessageUseCaseAlt.class), null), (UpdateReadStatusUseCase) scope23.get(null, ClassReference.of(UpdateReadStatusUseCase.class), null), (AppLockPreferences) scope23.get(null, ClassReference.of(AppLockPreferences.class), null), (BiometricPromptPreference) scope23.get(null, ClassReference.of(BiometricPromptPreference.class), null), (BiometricPromptPreferenceAlt) scope23.get(null, ClassReference.of(BiometricPromptPreferenceAlt.class), null), (CurrencyListProvider) scope23.get(null, ClassReference.of(CurrencyListProvider.class), null), (ChangeLanguageUseCase) scope23.get(null, ClassReference.of(ChangeLanguageUseCase.class), null), (SellableWagerCounter) scope23.get(null, ClassReference.of(SellableWagerCounter.class), null), (CancelWithdrawalUseCase) scope23.get(null, ClassReference.of(CancelWithdrawalUseCase.class), null), (IsShowTutorialUseCase) scope23.get(null, ClassReference.of(IsShowTutorialUseCase.class), null), (RefreshPromotionUseCase) scope23.get(null, ClassReference.of(RefreshPromotionUseCase.class), null));
            case 23:
                Scope2 scope24 = (Scope2) scopeArg;
                ParametersHolder params24 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope24, "$this$viewModel");
                Intrinsics.i(params24, "it");
                return new VipViewModel((VipProfileFetcher) scope24.get(null, ClassReference.of(VipProfileFetcher.class), null));
            case 24:
                Scope2 scope25 = (Scope2) scopeArg;
                ParametersHolder params25 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope25, "$this$viewModel");
                Intrinsics.i(params25, "it");
                // StatementFlowViewModel is also taken by BetStatementViewModel in case 25. Both
                // get whatever the scope binds for that type.
                return new BankingSummaryViewModel((StatementViewModel) scope25.get(null, ClassReference.of(StatementViewModel.class), null), (CancelWithdrawalUseCase) scope25.get(null, ClassReference.of(CancelWithdrawalUseCase.class), null), (StatementFlowViewModel) scope25.get(null, ClassReference.of(StatementFlowViewModel.class), null));
            case 25:
                Scope2 scope26 = (Scope2) scopeArg;
                ParametersHolder params26 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope26, "$this$viewModel");
                Intrinsics.i(params26, "it");
                // Shares StatementInteractor and BetStatementDetailUseCase with CashOutViewModel
                // in case 26. The first two arguments there are in the same order.
                return new BetStatementViewModel((StatementInteractor) scope26.get(null, ClassReference.of(StatementInteractor.class), null), (BetStatementDetailUseCase) scope26.get(null, ClassReference.of(BetStatementDetailUseCase.class), null), (StatementFlowViewModel) scope26.get(null, ClassReference.of(StatementFlowViewModel.class), null));
            case 26:
                Scope2 scope27 = (Scope2) scopeArg;
                ParametersHolder params27 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope27, "$this$viewModel");
                Intrinsics.i(params27, "it");
                // Seven dependencies, including the cash-out API, the state updater and the
                // sold-wager checker. All are resolved on each build of this view model.
                return new CashOutViewModel((StatementInteractor) scope27.get(null, ClassReference.of(StatementInteractor.class), null), (BetStatementDetailUseCase) scope27.get(null, ClassReference.of(BetStatementDetailUseCase.class), null), (CashOutApi) scope27.get(null, ClassReference.of(CashOutApi.class), null), (GetSsoTokenUseCase) scope27.get(null, ClassReference.of(GetSsoTokenUseCase.class), null), (LocaleDetector) scope27.get(null, ClassReference.of(LocaleDetector.class), null), (CashOutStateUpdater) scope27.get(null, ClassReference.of(CashOutStateUpdater.class), null), (WagerSoldChecker) scope27.get(null, ClassReference.of(WagerSoldChecker.class), null));
            case 27:
                Scope2 scope28 = (Scope2) scopeArg;
                ParametersHolder params28 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope28, "$this$viewModel");
                Intrinsics.i(params28, "it");
                // ReferralMemberTokenUseCase, ReferAFriendBannerProvider and IsShowTutorialUseCase
                // are also taken by ProfileViewModel in case 22. The scope must provide them for
                // both.
                return new ReferAFriendViewModel((ReferralMemberTokenUseCase) scope28.get(null, ClassReference.of(ReferralMemberTokenUseCase.class), null), (ReferrerHistoryUseCase) scope28.get(null, ClassReference.of(ReferrerHistoryUseCase.class), null), (ReferAFriendBannerProvider) scope28.get(null, ClassReference.of(ReferAFriendBannerProvider.class), null), (IsShowTutorialUseCase) scope28.get(null, ClassReference.of(IsShowTutorialUseCase.class), null));
            case 28:
                Scope2 scope29 = (Scope2) scopeArg;
                ParametersHolder params29 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope29, "$this$viewModel");
                Intrinsics.i(params29, "it");
                return new BankListViewModel((BankListLoader) scope29.get(null, ClassReference.of(BankListLoader.class), null));
            // Covers index 29 and every index without its own case. An out-of-range index
            // therefore still returns a NorraNixViewModel rather than failing.
            default:
                Scope2 scope30 = (Scope2) scopeArg;
                ParametersHolder params30 = (ParametersHolder) paramsArg;
                Intrinsics.i(scope30, "$this$viewModel");
                Intrinsics.i(params30, "it");
                // Six dependencies in constructor order. AddBankCardUseCase is shared with
                // CreateCardViewModel in case 15, and UpdateProfileUseCase with
                // PersonalInfoViewModel in case 13.
                return new NorraNixViewModel((FormValidator) scope30.get(null, ClassReference.of(FormValidator.class), null), (UpdateProfileUseCase) scope30.get(null, ClassReference.of(UpdateProfileUseCase.class), null), (MemberSessionViewModel) scope30.get(null, ClassReference.of(MemberSessionViewModel.class), null), (AddBankCardUseCase) scope30.get(null, ClassReference.of(AddBankCardUseCase.class), null), (NorraNixDataMissingUseCase) scope30.get(null, ClassReference.of(NorraNixDataMissingUseCase.class), null), (GetMemberUseCase) scope30.get(null, ClassReference.of(GetMemberUseCase.class), null));
        }
    }

    /**
     * Any int is accepted. Only values 0 to 28 pick a dedicated branch, and every other value
     * selects the default branch.
     */
    public ViewModelFactory(int i) {
        // Declares an arity of two, matching the two arguments that invoke takes.
        super(2);
        this.index = i;
    }
}
