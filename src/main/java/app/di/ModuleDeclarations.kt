/*
 * Registers, in one Koin module, the objects the app's screens resolve. Most entries hand the
 * resolving scope and the request's parameters to a prebuilt definition kind through make, which
 * casts the result to the declared type. The other entries call a constructor whose arguments Koin
 * resolves by type. A factory entry builds anew at each request, a single builds once per Koin
 * application, and a viewModel entry is kept by the requesting owner's ViewModelStore. Resolution
 * happens only on request, so declaration order has no effect, and a missing dependency shows up
 * only when something first asks for it.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declarations of the app's own module (KoinModuleHolder.koinModule, which V9App loads with the other
 * modules): the use cases, stores and view models that DependencyDefinition, DefinitionFactory, DefinitionFactory2,
 * DefinitionFunction, ViewModelFactory and ModuleDefinition build, each registered under the type its kind builds
 * and as its kind checks its receiver ($this$factory a factory, $this$viewModel a view model). DefinitionFunction
 * kinds 0 to 2 (the Common, CDN and Lobby services) are app.module.DispatchLambda's. With them the banking
 * repository KoinDefinitions kind 28 builds (a single), which no other module registers.
 */
class ModuleDeclarations private constructor() : (Module) -> Unit {

    /**
     * Each call adds every entry to the module it is given, and with(module) sends each factory,
     * single and viewModel call below to that module. Kotlin treats a (Module) -> Unit value as
     * interchangeable with Module.() -> Unit, so this object can serve as a module's declaration
     * body.
     */
    override fun invoke(module: Module) {
        with(module) {
            // The entries from here to LogoutUseCase are thirty factories built by
            // DependencyDefinition fields. The registered type is make's type argument, whatever
            // the field is named, and make's cast checks the built object against it. A kind
            // returning another class therefore fails only when that type is first requested, not
            // when the module loads. it is the request's ParametersHolder, forwarded untouched, so
            // values a caller passes with parametersOf reach the kind.
            factory { make<chat2.TokenRepository>(DependencyDefinition.tokenStoreFactory, it) }
            factory { make<app.inbox.usecase.HasUnreadMessagesUseCase>(DependencyDefinition.clientConfigFactory, it) }
            factory { make<app.cashout.StatementFlowViewModel>(DependencyDefinition.sessionFactory, it) }
            factory { make<app.cashout.CashOutStateUpdater>(DependencyDefinition.userRepositoryFactory, it) }
            factory { make<app.imlogin.CheckIMVelderioMaintenanceUseCase>(DependencyDefinition.feedRepositoryFactory, it) }
            factory { make<chat2.SettingsStore>(DependencyDefinition.preferencesFactory, it) }
            factory { make<chat2.PreferencesStore>(DependencyDefinition.settingsStoreFactory, it) }
            factory { make<app.cashout.WagerSoldChecker>(DependencyDefinition.accountServiceFactory, it) }
            factory { make<app.splash.SessionValidator>(DependencyDefinition.mediaCacheFactory, it) }
            factory { make<app.splash.MaintenanceChecker>(DependencyDefinition.syncWorkerFactory, it) }
            factory { make<app.splash.SplashRepositoryViewModel>(DependencyDefinition.contentResolverFactory, it) }
            factory { make<app.euro.home.BannerViewModel>(DependencyDefinition.pageLoaderFactory, it) }
            factory { make<app.euro.home.FixtureScheduleViewModel>(DependencyDefinition.searchIndexFactory, it) }
            factory { make<app.euro.home.MatchDetailsViewModel>(DependencyDefinition.notificationFactory, it) }
            factory { make<app.euro.home.TopRankingViewModel>(DependencyDefinition.downloadQueueFactory, it) }
            factory { make<app.splash.SplashViewModel>(DependencyDefinition.playbackFactory, it) }
            factory { make<app.member.GetSsoTokenUseCase>(DependencyDefinition.analyticsFactory, it) }
            factory { make<app.member.GetSessionTokenUseCase>(DependencyDefinition.authInterceptorFactory, it) }
            factory { make<app.member.GetMemberUseCase>(DependencyDefinition.imageLoaderFactory, it) }
            factory { make<device.DeviceBlackBox>(DependencyDefinition.databaseFactory, it) }
            factory { make<app.member.IsMemberLoggedInUseCase>(DependencyDefinition.cookieStoreFactory, it) }
            factory { make<app.language.LocaleDetector>(DependencyDefinition.networkMonitorFactory, it) }
            factory { make<app.language.ChangeLanguageUseCase>(DependencyDefinition.logoutUseCaseFactory, it) }
            factory { make<app.imlogin.GetProductStatusListUseCase>(DependencyDefinition.profileUseCaseFactory, it) }
            factory { make<app.imlogin.GetProductUrlUseCase>(DependencyDefinition.browseUseCaseFactory, it) }
            factory { make<app.imlogin.LoginIMWithSsoUseCase>(DependencyDefinition.uploadUseCaseFactory, it) }
            factory { make<language3.Exporter>(DependencyDefinition.viewModelFactory, it) }
            factory { make<app.language.LocaleViewModel>(DependencyDefinition.routerFactory, it) }
            factory { make<app.member.LoginUseCase>(DependencyDefinition.fallbackFactory, it) }
            factory { make<app.member.LogoutUseCase>(DependencyDefinition.resourceFactory, it) }
            // Thirty factories follow from DefinitionFactory fields. Each get returns a new
            // instance, so these objects share state between callers only through dependencies
            // that are themselves singles.
            factory { make<device.StorageHolder>(DefinitionFactory.storageHolder, it) }
            factory { make<app.auth.sso.SendOtpUseCase>(DefinitionFactory.sendOtpUseCase, it) }
            factory { make<app.auth.sso.LanguageViewModel>(DefinitionFactory.languageViewModel, it) }
            factory { make<app.auth.sso.SsoFlowViewModel>(DefinitionFactory.ssoFlowViewModel, it) }
            factory { make<app.member.UpdateMemberContactUseCase>(DefinitionFactory.updateMemberContactUseCase, it) }
            factory { make<app.auth.sso.TempSsoTokenViewModel>(DefinitionFactory.tempSsoTokenViewModel, it) }
            factory { make<app.member.ResetPasswordUseCase>(DefinitionFactory.resetPasswordUseCase, it) }
            factory { make<app.member.SsoLoginUseCase>(DefinitionFactory.ssoLoginUseCase, it) }
            factory { make<app.inbox.usecase.GetSsoTokenMessageUseCaseAlt>(DefinitionFactory.getSsoTokenMessageUseCaseAlt, it) }
            factory { make<app.inbox.usecase.GetAnnouncementsUseCase>(DefinitionFactory.getAnnouncementsUseCase, it) }
            factory { make<app.member.LogoutUseCase2>(DefinitionFactory.logoutUseCase2, it) }
            factory { make<device.ReferralStore>(DefinitionFactory.referralStore, it) }
            factory { make<prefs.PreferenceStore>(DefinitionFactory.preferenceStore, it) }
            factory { make<app.member.LoginSetupUseCase>(DefinitionFactory.loginSetupUseCase, it) }
            factory { make<data.prefs.AppLockPreferences>(DefinitionFactory.appLockPreferences, it) }
            factory { make<app.mail.list.MailListLoader>(DefinitionFactory.mailListLoader, it) }
            factory { make<app.inbox.usecase.SsoTokenMessageUseCaseAlt>(DefinitionFactory.ssoTokenMessageUseCaseAlt, it) }
            factory { make<app.inbox.usecase.SsoTokenMessageUseCaseAlt2>(DefinitionFactory.ssoTokenMessageUseCaseAlt2, it) }
            factory { make<app.inbox.usecase.SendMailUseCase>(DefinitionFactory.sendMailUseCase, it) }
            factory { make<app.member.UpdateMemberPasswordUseCase>(DefinitionFactory.updateMemberPasswordUseCase, it) }
            factory { make<app.member.UpdateProfileUseCase>(DefinitionFactory.updateProfileUseCase, it) }
            factory { make<app.member.SsoMemberViewModel>(DefinitionFactory.memberSessionViewModel, it) }
            factory { make<app.member.SignupUseCase>(DefinitionFactory.signupUseCase, it) }
            factory { make<app.banking4.BankListLoader>(DefinitionFactory.bankListLoader, it) }
            factory { make<app.banking4.GenericTokenFetcher>(DefinitionFactory.genericTokenFetcher, it) }
            factory { make<app.banking4.BankingSettingsViewModel>(DefinitionFactory.bankingSettingsViewModel, it) }
            factory { make<app.banking4.AddBankCardUseCase>(DefinitionFactory.addBankCardUseCase, it) }
            factory { make<app.member.AuthBaseViewModel>(DefinitionFactory.authBaseViewModel, it) }
            factory { make<timezone.TimeZoneUtil>(DefinitionFactory.timeZoneUtil, it) }
            factory { make<timezone.GetChannelIdUseCase>(DefinitionFactory.getChannelIdUseCase, it) }
            // DefinitionFactory2's definition0 to definition17 are registered as factories and
            // definition18 to definition29 as view models. The index in the field name is the only
            // link between a field and its type. Handing one type another index's field makes
            // make's cast fail at the first request, unless both build compatible classes.
            factory { make<app.settings.NotificationPreference>(DefinitionFactory2.definition0, it) }
            factory { make<app.settings.NotificationPreferenceAlt>(DefinitionFactory2.definition1, it) }
            factory { make<app.settings.AutoLogOutPreference>(DefinitionFactory2.definition2, it) }
            factory { make<app.settings.AutoLogOutPreferenceAlt>(DefinitionFactory2.definition3, it) }
            factory { make<app.member.DateTimeViewModel>(DefinitionFactory2.definition4, it) }
            factory { make<app.member.AuthRepositoryViewModel>(DefinitionFactory2.definition5, it) }
            factory { make<app.member.AccountCheckViewModel>(DefinitionFactory2.definition6, it) }
            factory { make<app.coroutine.VipProfileFetcher>(DefinitionFactory2.definition7, it) }
            factory { make<app.referral.ReferrerHistoryUseCase>(DefinitionFactory2.definition8, it) }
            factory { make<app.referral.MemberTokenUseCase>(DefinitionFactory2.definition9, it) }
            factory { make<app.member.CurrencyCodeViewModel>(DefinitionFactory2.definition10, it) }
            factory { make<app.euro.viewmodel.ProductEventListViewModel>(DefinitionFactory2.definition11, it) }
            factory { make<app.euro.viewmodel.ProductEventListLoader>(DefinitionFactory2.definition12, it) }
            factory { make<app.banking.usecase.NorraNixDataMissingUseCase>(DefinitionFactory2.definition13, it) }
            factory { make<deposit.DepositInfoLoader>(DefinitionFactory2.definition14, it) }
            factory { make<app.withdrawal2.WithdrawalInfoUseCase>(DefinitionFactory2.definition15, it) }
            factory { make<deposit.DepositSubmitter>(DefinitionFactory2.definition16, it) }
            factory { make<app.member.EmailInputViewModel>(DefinitionFactory2.definition17, it) }
            // Koin's viewModel DSL accepts only ViewModel subtypes, so every type declared this
            // way is one, LanguageSettingUseCase included. Obtained through Koin's view-model
            // delegates, the instance is kept in the owner's ViewModelStore and outlives
            // configuration changes. A plain get() still builds a new one each time.
            viewModel { make<app.promotion.detail.PromotionDetailViewModel>(DefinitionFactory2.definition18, it) }
            viewModel { make<app.jalroto.JalroToViewModel>(DefinitionFactory2.definition19, it) }
            viewModel { make<language2.LanguageViewModel>(DefinitionFactory2.definition20, it) }
            viewModel { make<app.ui.listeners2.ContactUsViewModel>(DefinitionFactory2.definition21, it) }
            viewModel { make<app.ui.startup.StartupViewModel>(DefinitionFactory2.definition22, it) }
            viewModel { make<app.language2.LanguageSettingUseCase>(DefinitionFactory2.definition23, it) }
            viewModel { make<language.LanguageViewModel>(DefinitionFactory2.definition24, it) }
            viewModel { make<staticweb.StaticWebViewModel>(DefinitionFactory2.definition25, it) }
            viewModel { make<eltatix.MemberWalletViewModel>(DefinitionFactory2.definition26, it) }
            viewModel { make<app.auth.verification.OtpViewModel>(DefinitionFactory2.definition27, it) }
            viewModel { make<app.binding.MemberHomeViewModel>(DefinitionFactory2.definition28, it) }
            viewModel { make<login.LoginViewModel>(DefinitionFactory2.definition29, it) }
            // These are twenty-seven factories from DefinitionFunction fields. Several are
            // view-model types declared as factories, so each injection point gets its own
            // instance rather than one held by a ViewModelStore.
            factory { make<deposit.BankingViewModel>(DefinitionFunction.repositoryFactory, it) }
            factory { make<app.withdrawal2.CreateWithdrawalUseCase>(DefinitionFunction.ownerFactory, it) }
            factory { make<app.withdrawal2.VerifyWithdrawalUseCase>(DefinitionFunction.storageFactory, it) }
            factory { make<app.withdrawal2.MemberTokenUseCase>(DefinitionFunction.uploadFactory, it) }
            factory { make<app.withdrawal2.CancelWithdrawalUseCase>(DefinitionFunction.cacheFactory, it) }
            factory { make<app.session2.MemberTokenFetcher>(DefinitionFunction.syncFactory, it) }
            factory { make<app.session2.ActiveSessionKicker>(DefinitionFunction.mediaFactory, it) }
            factory { make<app.euro.viewmodel.LiveMatchViewModel>(DefinitionFunction.userFactory, it) }
            factory { make<app.member.RefreshMemberBalanceUseCase>(DefinitionFunction.authFactory, it) }
            factory { make<app.banking4.BankingDetailsViewModel>(DefinitionFunction.tokenFactory, it) }
            factory { make<app.member.MobileNumberInputViewModel>(DefinitionFunction.documentFactory, it) }
            factory { make<app.banking.usecase.PaymentMethodDetailsUseCase>(DefinitionFunction.pageFactory, it) }
            factory { make<app.member.SsoViewModel>(DefinitionFunction.downloadFactory, it) }
            factory { make<app.member.AuthStateViewModel>(DefinitionFunction.shareFactory, it) }
            factory { make<app.member.ForgetPasswordUseCase>(DefinitionFunction.searchFactory, it) }
            factory { make<app.promotion.GetPromotionDetailsUseCase>(DefinitionFunction.historyFactory, it) }
            factory { make<app.promotion.ClaimPromotionUseCase>(DefinitionFunction.favoriteFactory, it) }
            factory { make<app.banking4.BankingHistoryViewModel>(DefinitionFunction.noticeFactory, it) }
            factory { make<app.campaign.GetCampaignUseCase>(DefinitionFunction.feedbackFactory, it) }
            factory { make<app.campaign.GetCampaignRewardsUseCase>(DefinitionFunction.profileFactory, it) }
            factory { make<app.campaign.CampaignViewModel>(DefinitionFunction.rankFactory, it) }
            factory { make<app.member.CheckExistingMobileNumberUseCase>(DefinitionFunction.bannerFactory, it) }
            factory { make<app.campaign.CampaignViewModel2>(DefinitionFunction.categoryFactory, it) }
            factory { make<app.campaign.CampaignDataViewModel>(DefinitionFunction.tagFactory, it) }
            factory { make<app.euro.viewmodel.MatchViewModel>(DefinitionFunction.commentFactory, it) }
            factory { make<app.euro.viewmodel.SpecialLeagueTabViewModel>(DefinitionFunction.reportFactory, it) }
            factory { make<glide.ExtraGlideModule>(DefinitionFunction.emptyFactory, it) }
            // This is built directly, with no dependencies and no parameters, giving a new object
            // on each request.
            factory { glide.PrimaryGlideModule() }
            // No kind of the merged definitions builds the tutorial use cases (MemberHomeViewModel's showTutorial,
            // TutorialViewModel's stores): written from their constructors.
            factory { app.tutorial.IsShowTutorialUseCase(get(), get()) }
            // Its one argument is resolved by type from the same scope when this factory runs. If
            // no loaded module declares that type, the request fails at that moment, not when the
            // module loads.
            factory { app.tutorial.TutorialPreferencesStore(get()) }
            factory { app.tutorial.TutorialPreferences(get()) }
            // Built by no kind either; the start's screens resolve them (the home, splash and lobby view models).
            factory { app.promotion.GetPromotionCategoryListUseCase(get(), get(), get()) }
            factory { app.cdn3.FetchCdnConfigUseCase(get()) }
            factory { app.member.CheckMemberSuspendedUseCase(get()) }
            // This takes no constructor arguments.
            factory { download.DownloadExtension() }
            factory { download.DownloadWorker(get(), get()) }
            factory { app.splash.ConnectivityViewModel(get()) }
            factory { app.lobby.UpdateFavouriteUseCase(get(), get()) }
            factory { app.cdn2.AnnouncementViewModel(get(), get()) }
            // As a single, this is built at the first request and the same instance is then
            // returned for every get in this Koin application. Its dependency is therefore
            // resolved only once, and whatever that get returns is held for as long as this object
            // lives.
            single { app.banking2.ImsViewModel(get()) }
            factory { app.cdn2.CdnRepositoryHolder(get()) }
            factory { app.cdn3.SbkCoverVideoUrlUseCase(get()) }
            factory { app.member.LoginStatusUseCase(get(), get(), get()) }
            factory { app.lobby.FavoriteLobbyLoader(get(), get()) }
            factory { app.lobby.CasinoLobbyLoader(get(), get()) }
            factory { app.lobby.SlotTokenSyncUseCase(get(), get()) }
            factory { app.lobby.SlotTokenRefresher(get(), get()) }
            factory { app.lobby.AllGameLobbyLoader(get(), get()) }
            // Seven arguments are each resolved by the constructor's parameter type. Two
            // parameters of the same factory type get two separate resolutions, and so two
            // distinct instances.
            factory { app.lobby.LobbyViewModel(get(), get(), get(), get(), get(), get(), get()) }
            factory { app.promotion.RefreshPromotionUseCase(get(), get()) }
            // and for the product and Euro screens (the lobby's products, game filters and jackpot banner)
            factory { app.lobby.ProductGateway(get()) }
            // Koin keys definitions by full class name. This holder, app.cdn2.CdnRepositoryHolder
            // and cdn.CdnRepositoryHolder therefore register as three separate types and do not
            // collide.
            factory { app.game.filter.CdnRepositoryHolder(get()) }
            factory { app.lobby.CdnUseCase(get()) }
            factory { app.jackpot.JackpotBannerUseCase(get(), get(), get()) }
            // and for the bottom navigation's messages and profile pages
            factory { app.inbox.usecase.UpdateReadStatusUseCase(get(), get()) }
            factory { app.inbox.usecase.GetSsoTokenMessageUseCase(get(), get()) }
            factory { app.inbox.usecase.MessageSsoTokenUseCase(get(), get()) }
            factory { app.inbox.usecase.GetSsoTokenMessageUseCaseB(get(), get()) }
            factory { app.promotion.GetPromotionNotificationsUseCase(get(), get()) }
            // This type is distinct from app.referral.MemberTokenUseCase and
            // app.withdrawal2.MemberTokenUseCase, which are registered above under their own
            // definitions.
            factory { app.member.MemberTokenUseCase(get(), get()) }
            factory { app.referral.ReferAFriendBannerProvider(get(), get()) }
            factory { app.statement2.AccountStatementUseCase(get(), get()) }
            factory { app.statement2.BetStatementUseCase(get(), get()) }
            factory { app.settings.BiometricPromptPreference(get()) }
            factory { app.settings.BiometricPromptPreferenceAlt(get()) }
            factory { app.language.CurrencyListProvider(get()) }
            // Each of the five arguments is resolved anew for every SellableWagerCounter. Any
            // argument declared as a factory is therefore a fresh object per counter.
            factory { app.statement2.SellableWagerCounter(get(), get(), get(), get(), get()) }
            // Thirty view models follow, built by ViewModelFactory fields factoryZero to
            // factoryTwentyNine through the same make cast. The number word in each field name is
            // what ties it to its type.
            viewModel { make<app.setting.SettingsViewModel>(ViewModelFactory.factoryZero, it) }
            viewModel { make<app.auth.verification.ViewModelStub>(ViewModelFactory.factoryOne, it) }
            viewModel { make<app.auth.verification.EditPhoneOtpViewModel>(ViewModelFactory.factoryTwo, it) }
            viewModel { make<app.auth.verification.MobileCountryViewModel>(ViewModelFactory.factoryThree, it) }
            viewModel { make<app.passcode.PasscodeLogoutViewModel>(ViewModelFactory.factoryFour, it) }
            viewModel { make<app.passcode.PasscodeViewModel>(ViewModelFactory.factoryFive, it) }
            viewModel { make<app.auth.verification.ForgotPasswordViewModel>(ViewModelFactory.factorySix, it) }
            viewModel { make<app.mail.InboxViewModel>(ViewModelFactory.factorySeven, it) }
            viewModel { make<app.mail.NotificationViewModel>(ViewModelFactory.factoryEight, it) }
            viewModel { make<app.languagepicker.LanguageSettingsViewModel>(ViewModelFactory.factoryNine, it) }
            viewModel { make<app.mail.MailDetailsViewModel>(ViewModelFactory.factoryTen, it) }
            viewModel { make<app.compose.ComposeViewModel>(ViewModelFactory.factoryEleven, it) }
            viewModel { make<app.profile.PasswordUpdateViewModel>(ViewModelFactory.factoryTwelve, it) }
            viewModel { make<app.profile.PersonalInfoViewModel>(ViewModelFactory.factoryThirteen, it) }
            // This is bankaccount.BankingViewModel, not deposit.BankingViewModel, which is
            // registered as a factory above. Only this one can be kept by a ViewModelStore.
            viewModel { make<bankaccount.BankingViewModel>(ViewModelFactory.factoryFourteen, it) }
            viewModel { make<app.card.CreateCardViewModel>(ViewModelFactory.factoryFifteen, it) }
            viewModel { make<network.NetworkStatusViewModel>(ViewModelFactory.factorySixteen, it) }
            viewModel { make<app.update.VersionUpdateViewModel>(ViewModelFactory.factorySeventeen, it) }
            viewModel { make<app.gamelist.GameListViewModel>(ViewModelFactory.factoryEighteen, it) }
            viewModel { make<favorite.FavoriteGameViewModel>(ViewModelFactory.factoryNineteen, it) }
            viewModel { make<app.campaign2.CampaignViewModel>(ViewModelFactory.factoryTwenty, it) }
            viewModel { make<app.gamelist.GameListFilterViewModel>(ViewModelFactory.factoryTwentyOne, it) }
            viewModel { make<app.profile.ProfileViewModel>(ViewModelFactory.factoryTwentyTwo, it) }
            viewModel { make<vip.VipViewModel>(ViewModelFactory.factoryTwentyThree, it) }
            viewModel { make<statement.BankingSummaryViewModel>(ViewModelFactory.factoryTwentyFour, it) }
            viewModel { make<statement.BetStatementViewModel>(ViewModelFactory.factoryTwentyFive, it) }
            viewModel { make<statement.CashOutViewModel>(ViewModelFactory.factoryTwentySix, it) }
            viewModel { make<app.referafriend.ReferAFriendViewModel>(ViewModelFactory.factoryTwentySeven, it) }
            viewModel { make<app.card.BankListViewModel>(ViewModelFactory.factoryTwentyEight, it) }
            viewModel { make<app.norranix.NorraNixViewModel>(ViewModelFactory.factoryTwentyNine, it) }
            // Twenty-two view models come from ModuleDefinition constants DEFINITION_0 to
            // DEFINITION_21. Each constant must be a Function2 taking the scope and the
            // parameters, as make's signature requires.
            viewModel { make<app.deposit.DepositPageViewModel>(ModuleDefinition.DEFINITION_0, it) }
            viewModel { make<app.lobby2.LobbyViewModel>(ModuleDefinition.DEFINITION_1, it) }
            viewModel { make<app.deposit.DepositFormViewModel>(ModuleDefinition.DEFINITION_2, it) }
            viewModel { make<app.withdrawal.CreateWithdrawalViewModel>(ModuleDefinition.DEFINITION_3, it) }
            viewModel { make<app.withdrawal.WithdrawalMethodViewModel>(ModuleDefinition.DEFINITION_4, it) }
            viewModel { make<app.banking.DepositViewModel>(ModuleDefinition.DEFINITION_5, it) }
            viewModel { make<app.deposit.ReceiptUploadViewModel>(ModuleDefinition.DEFINITION_6, it) }
            viewModel { make<app.withdrawal.WithdrawalOrderViewModel>(ModuleDefinition.DEFINITION_7, it) }
            viewModel { make<app.activesession.SessionViewModel>(ModuleDefinition.DEFINITION_8, it) }
            viewModel { make<app.terms.TermsViewModel>(ModuleDefinition.DEFINITION_9, it) }
            viewModel { make<app.model.ValidationViewModel>(ModuleDefinition.DEFINITION_10, it) }
            viewModel { make<app.picker.PhotoPickerViewModel>(ModuleDefinition.DEFINITION_11, it) }
            viewModel { make<app.lobby2.PromotionLobbyViewModel>(ModuleDefinition.DEFINITION_12, it) }
            viewModel { make<tutorial.TutorialViewModel>(ModuleDefinition.DEFINITION_13, it) }
            viewModel { make<biometric.RequireBiometricDurationViewModel>(ModuleDefinition.DEFINITION_14, it) }
            viewModel { make<fixtures.FixturesViewModel>(ModuleDefinition.DEFINITION_15, it) }
            viewModel { make<app.euro.details.EuroDetailsViewModel>(ModuleDefinition.DEFINITION_16, it) }
            viewModel { make<app.euro.toplist.EuroTopViewModel>(ModuleDefinition.DEFINITION_17, it) }
            viewModel { make<app.lobby2.SportsViewModel>(ModuleDefinition.DEFINITION_18, it) }
            viewModel { make<signup.SignupViewModel>(ModuleDefinition.DEFINITION_19, it) }
            viewModel { make<register.RegisterMemberViewModel>(ModuleDefinition.DEFINITION_20, it) }
            viewModel { make<app.promotion.detail.PromotionListViewModel>(ModuleDefinition.DEFINITION_21, it) }
            // This is the one make entry registered as a single, with a KoinDefinitions value
            // passed where make expects a Function2. It is built once and shared, so the
            // parameters of the first request are the only ones its kind ever sees, and later
            // requests' parameters are ignored.
            single { make<app.banking2.BankingListViewModel>(app.dispatch3.KoinDefinitions.BANKING_LIST_VIEW_MODEL, it) }
            // What the account and content screens' view models take besides the above and no kind of the
            // tree builds (their kinds are lost), each a factory of its one constructor as its neighbours are.
            factory { app.member.LoginStartupUseCase(get(), get(), get(), get()) }
            // Like their neighbours, these are constructor factories whose arguments are resolved
            // by parameter type at each request.
            factory { app.jobs.JobRegistry(get()) }
            factory { app.member.CheckExistingAccountUseCase(get()) }
            factory { app.member.CheckExistingEmailUseCase(get()) }
            factory { app.language.LanguageResolver(get()) }
            factory { cdn.CdnRepositoryHolder(get()) }
            factory { app.cdn.CdnMobileCountries(get()) }
            factory { app.auth.sso.SsoLoginViewModel(get(), get()) }
            factory { app.continuation.GetIMCashOutStatementUseCase(get(), get(), get()) }
            factory { app.continuation.LoginIMUseCase(get(), get()) }
            // Despite the similar names, this, MessageSsoTokenUseCase and the
            // DefinitionFactory-built SsoTokenMessageUseCaseAlt are separate types, each resolved
            // through its own definition.
            factory { app.inbox.usecase.MessageSsoTokenUseCaseAlt(get(), get()) }
            factory { app.inbox.usecase.SsoTokenMessageUseCase(get(), get()) }
            // No kind of the merged definitions builds these use cases of the banking, statement and
            // refer-a-friend screens' view models: written from their constructors.
            factory { app.statement.StatementUseCase(get(), get()) }
            factory { app.statement.StatementFetcher(get(), get()) }
            // This is a factory, so each request builds a new view model with three fresh argument
            // resolutions and no ViewModelStore involvement.
            factory { app.statement.StatementViewModel(get(), get(), get()) }
            factory { app.lottery.statement.LotteryStatementInteractor(get()) }
            factory { app.lottery.statement.LiveCasinoStatementUseCase(get()) }
            factory { app.lottery.statement.BetStatementDetailUseCase(get(), get(), get()) }
            factory { app.cashout.CashOutStatementUseCase(get(), get(), get(), get(), get()) }
            factory { app.cashout.LiveCasinoSummaryService(get(), get()) }
            factory { app.cashout.SlotStatementUseCase(get()) }
            factory { app.cashout.LotterySummaryService(get(), get()) }
            // Six arguments are resolved by type on every request. Any of them declared as a
            // factory is rebuilt for each StatementInteractor.
            factory { app.cashout.StatementInteractor(get(), get(), get(), get(), get(), get()) }
        }
    }

    /**
     * Passes the resolving scope (this) and the request's parameters to the kind, then casts its
     * Any? result to T. Because the function is inline with a reified T, the cast is a real
     * runtime check. If make<app.splash.SplashViewModel>(DependencyDefinition.playbackFactory, it)
     * returns any other class, it throws ClassCastException at the get that triggered it. A null
     * result fails as well, since every T used here is non-null. T also sets the type Koin
     * registers, through the entry lambda's inferred return type.
     */
    private inline fun <reified T> Scope.make(definition: Function2<Any?, Any?, Any?>, parameters: ParametersHolder): T =
        definition.invoke(this, parameters) as T

    /**
     * This single instance holds no state, and the private constructor keeps it the only one.
     */
    companion object {
        @JvmField
        val moduleDeclarations = ModuleDeclarations()
    }
}
