/*
 * Builds dependency objects for a Koin container. Each of the thirty shared instances below is a
 * two-argument function that takes a Scope and a ParametersHolder and returns one object, and its
 * index picks the branch of the switch in invoke. Branches 0 to 2 get Retrofit service proxies
 * through ApiServices.createService. Branches 3 to 28 resolve each constructor argument from the
 * same scope by Kotlin class and then call the constructor, and every other index returns a new
 * ExtraGlideModule. Each instance holds only its final index, so repeated calls on one instance
 * share no state inside this class.
 */
package app.di;

import app.banking.usecase.PaymentMethodDetailsUseCase;
import app.banking2.BankingListViewModel;
import app.banking2.CampaignRepository;
import app.banking2.ImsViewModel;
import app.banking4.BankingDetailsViewModel;
import app.banking4.BankingHistoryViewModel;
import app.campaign.CampaignDataViewModel;
import app.campaign.CampaignViewModel;
import app.campaign.CampaignViewModel2;
import app.campaign.GetCampaignRewardsUseCase;
import app.campaign.GetCampaignUseCase;
import app.euro.viewmodel.LiveMatchViewModel;
import app.euro.viewmodel.MatchViewModel;
import app.euro.viewmodel.ProductEventListLoader;
import app.euro.viewmodel.SpecialLeagueTabViewModel;
import app.jobs.JobRegistry;
import app.language.LocaleDetector;
import app.member.AuthStateViewModel;
import app.member.CheckExistingMobileNumberUseCase;
import app.member.CurrencyCodeViewModel;
import app.member.ForgetPasswordUseCase;
import app.member.GetSsoTokenUseCase;
import app.member.LogoutUseCase2;
import app.member.MobileNumberInputViewModel;
import app.member.RefreshMemberBalanceUseCase;
import app.member.SsoViewModel;
import app.popup.DateTimeUtils;
import app.popup.FormValidator;
import app.popup.PreferencesStore;
import app.promotion.ClaimPromotionUseCase;
import app.promotion.GetPromotionDetailsUseCase;
import app.session2.ActiveSessionKicker;
import app.session2.MemberTokenFetcher;
import app.splash.SplashRepositoryViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.withdrawal2.CancelWithdrawalUseCase;
import app.withdrawal2.CreateWithdrawalUseCase;
import app.withdrawal2.MemberTokenUseCase;
import app.withdrawal2.VerifyWithdrawalUseCase;
import data.prefs.AppLockPreferences;
import deposit.BankingViewModel;
import device.DeviceBlackBox;
import glide.ExtraGlideModule;
import service.CdnConfigApi;
import service.CommonApi;
import service.LobbyApi;
import contracts.ApiHeaders;
import app.repository.AuthRepository;
import app.repository.CdnRepository;
import timezone.GetChannelIdUseCase;
import timezone.TimeZoneUtil;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * Extends Kotlin's Lambda so Koin can call each instance as a Function2; one class with a switch
 * stands for all thirty definitions instead of one class per definition.
 */
public final class DefinitionFunction extends Lambda implements Function2 {
    /**
     * Index 0 builds a CommonApi Retrofit proxy with mask 6.
     */
    public static final DefinitionFunction sessionService = new DefinitionFunction(0);
    /**
     * Index 1 builds a CdnConfigApi proxy against the static base URL passed in its branch.
     */
    public static final DefinitionFunction cdnService = new DefinitionFunction(1);
    /**
     * Index 2 builds a LobbyApi proxy with mask 6, like index 0.
     */
    public static final DefinitionFunction settingsService = new DefinitionFunction(2);
    /**
     * Index 3 builds a BankingViewModel; go by the switch case, not the field name, to know what
     * an instance returns.
     */
    public static final DefinitionFunction repositoryFactory = new DefinitionFunction(3);
    /**
     * Index 4 builds a CreateWithdrawalUseCase.
     */
    public static final DefinitionFunction ownerFactory = new DefinitionFunction(4);
    /**
     * Index 5 builds a VerifyWithdrawalUseCase.
     */
    public static final DefinitionFunction storageFactory = new DefinitionFunction(5);
    /**
     * Index 6 builds a MemberTokenUseCase.
     */
    public static final DefinitionFunction uploadFactory = new DefinitionFunction(6);
    /**
     * Index 7 builds a CancelWithdrawalUseCase.
     */
    public static final DefinitionFunction cacheFactory = new DefinitionFunction(7);
    /**
     * Index 8 builds a MemberTokenFetcher.
     */
    public static final DefinitionFunction syncFactory = new DefinitionFunction(8);
    /**
     * Index 9 builds an ActiveSessionKicker.
     */
    public static final DefinitionFunction mediaFactory = new DefinitionFunction(9);
    /**
     * Index 10 builds a LiveMatchViewModel.
     */
    public static final DefinitionFunction userFactory = new DefinitionFunction(10);
    /**
     * Index 11 builds a RefreshMemberBalanceUseCase.
     */
    public static final DefinitionFunction authFactory = new DefinitionFunction(11);
    /**
     * Index 12 builds a BankingDetailsViewModel.
     */
    public static final DefinitionFunction tokenFactory = new DefinitionFunction(12);
    /**
     * Index 13 builds a MobileNumberInputViewModel.
     */
    public static final DefinitionFunction documentFactory = new DefinitionFunction(13);
    /**
     * Index 14 builds a PaymentMethodDetailsUseCase.
     */
    public static final DefinitionFunction pageFactory = new DefinitionFunction(14);
    /**
     * Index 15 builds an SsoViewModel.
     */
    public static final DefinitionFunction downloadFactory = new DefinitionFunction(15);
    /**
     * Index 16 builds an AuthStateViewModel.
     */
    public static final DefinitionFunction shareFactory = new DefinitionFunction(16);
    /**
     * Index 17 builds a ForgetPasswordUseCase.
     */
    public static final DefinitionFunction searchFactory = new DefinitionFunction(17);
    /**
     * Index 18 builds a GetPromotionDetailsUseCase.
     */
    public static final DefinitionFunction historyFactory = new DefinitionFunction(18);
    /**
     * Index 19 builds a ClaimPromotionUseCase.
     */
    public static final DefinitionFunction favoriteFactory = new DefinitionFunction(19);
    /**
     * Index 20 builds a BankingHistoryViewModel.
     */
    public static final DefinitionFunction noticeFactory = new DefinitionFunction(20);
    /**
     * Index 21 builds a GetCampaignUseCase.
     */
    public static final DefinitionFunction feedbackFactory = new DefinitionFunction(21);
    /**
     * Index 22 builds a GetCampaignRewardsUseCase.
     */
    public static final DefinitionFunction profileFactory = new DefinitionFunction(22);
    /**
     * Index 23 builds a CampaignViewModel.
     */
    public static final DefinitionFunction rankFactory = new DefinitionFunction(23);
    /**
     * Index 24 builds a CheckExistingMobileNumberUseCase.
     */
    public static final DefinitionFunction bannerFactory = new DefinitionFunction(24);
    /**
     * Index 25 builds a CampaignViewModel2.
     */
    public static final DefinitionFunction categoryFactory = new DefinitionFunction(25);
    /**
     * Index 26 builds a CampaignDataViewModel.
     */
    public static final DefinitionFunction tagFactory = new DefinitionFunction(26);
    /**
     * Index 27 builds a MatchViewModel.
     */
    public static final DefinitionFunction commentFactory = new DefinitionFunction(27);
    /**
     * Index 28 builds a SpecialLeagueTabViewModel.
     */
    public static final DefinitionFunction reportFactory = new DefinitionFunction(28);
    /**
     * Index 29 has no case of its own and falls to the default branch, which returns a new
     * ExtraGlideModule.
     */
    public static final DefinitionFunction emptyFactory = new DefinitionFunction(29);
    /**
     * Set once in the constructor and read only by the switch in invoke. Values 0 to 28 pick a
     * numbered case, and any other value, negatives included, takes the default branch.
     */
    public final int index;

    /**
     * obj must be a Scope and obj2 a ParametersHolder in every branch, or the casts throw
     * ClassCastException before any checks run. No branch reads the parameters, so callers cannot
     * pass constructor arguments through them.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each instance builds one dependency definition, selected by its index.
        switch (this.index) {
            // Every branch checks both arguments through Intrinsics.checkNotNullParameter before building anything.
            // The string passed is only the name used in that check, so a null scope or holder
            // fails there rather than in a constructor.
            case 0:
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope2, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Mask 6 is 2 + 4, so createService swaps the null baseUrl for its default URL and
                // takes the Retrofit registered under appScopeTag. It then builds a new Retrofit
                // from that one's newBuilder with the chosen base URL, so the shared instance
                // keeps its own base URL, and returns a proxy implementing CommonApi, so the cast
                // holds.
                return (CommonApi) ApiServices.createService(scope2, CommonApi.class, null, 6);
            case 1:
                Scope scope22 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope22, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // Mask 4 leaves bit 2 clear (4 & 2 is 0), so the URL given here is kept, while bit
                // 4 still fetches the app-scope Retrofit. Retrofit's Builder.baseUrl rejects a URL
                // whose path does not end in a slash, so a new URL here must keep the trailing
                // slash.
                return (CdnConfigApi) ApiServices.createService(scope22, CdnConfigApi.class, "https://static.example/", 4);
            case 2:
                Scope scope23 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope23, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                // Same path as index 0 with only the interface class changed, so both proxies use
                // the same base URL and derive from the same app-scope Retrofit.
                return (LobbyApi) ApiServices.createService(scope23, LobbyApi.class, null, 6);
            case 3:
                Scope scope24 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope24, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                // Each scope.get uses the KClass from Reflection.getOrCreateKotlinClass as the
                // lookup key, a null qualifier to pick the unqualified definition, and null
                // parameters. Arguments are evaluated left to right, so BankingListViewModel is
                // requested before GetSsoTokenUseCase. If Koin finds no definition for either, it
                // throws and no BankingViewModel is built.
                return new BankingViewModel((BankingListViewModel) scope24.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (GetSsoTokenUseCase) scope24.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            case 4:
                Scope scope25 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope25, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                // Same two lookups as index 3, plus a DeviceBlackBox resolved last as the third
                // argument.
                return new CreateWithdrawalUseCase((BankingListViewModel) scope25.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (GetSsoTokenUseCase) scope25.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (DeviceBlackBox) scope25.get(Reflection.getOrCreateKotlinClass(DeviceBlackBox.class), null, null));
            case 5:
                Scope scope26 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope26, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                // Same two dependencies in the same order as indexes 3, 6, 7 and 14; only the
                // constructed class differs.
                return new VerifyWithdrawalUseCase((BankingListViewModel) scope26.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (GetSsoTokenUseCase) scope26.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            case 6:
                Scope scope27 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope27, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                return new MemberTokenUseCase((BankingListViewModel) scope27.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (GetSsoTokenUseCase) scope27.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            case 7:
                Scope scope28 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope28, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder8, "it");
                return new CancelWithdrawalUseCase((BankingListViewModel) scope28.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (GetSsoTokenUseCase) scope28.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            case 8:
                Scope scope29 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope29, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                // GetSsoTokenUseCase is resolved into a local before AuthRepository, yet the
                // constructor takes AuthRepository first. The locals keep lookup order apart from
                // argument order, so swapping these two lines changes only which definition Koin
                // resolves first, not the arguments passed.
                GetSsoTokenUseCase getSsoTokenUseCase = (GetSsoTokenUseCase) scope29.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null);
                AuthRepository authRepository = (AuthRepository) scope29.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null);
                return new MemberTokenFetcher(authRepository, getSsoTokenUseCase);
            case 9:
                Scope scope210 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope210, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                GetSsoTokenUseCase getSsoTokenUseCase2 = (GetSsoTokenUseCase) scope210.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null);
                AuthRepository authRepository2 = (AuthRepository) scope210.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null);
                // Same lookup order and the same swapped argument order as index 8.
                return new ActiveSessionKicker(authRepository2, getSsoTokenUseCase2);
            case 10:
                Scope scope211 = (Scope) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope211, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder11, "it");
                // ImsViewModel is resolved before ProductEventListLoader, matching the
                // constructor's order.
                return new LiveMatchViewModel((ImsViewModel) scope211.get(Reflection.getOrCreateKotlinClass(ImsViewModel.class), null, null), (ProductEventListLoader) scope211.get(Reflection.getOrCreateKotlinClass(ProductEventListLoader.class), null, null));
            case 11:
                Scope scope212 = (Scope) obj;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope212, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder12, "it");
                // Takes AuthRepository then GetSsoTokenUseCase, the same pair index 8 resolves in
                // the opposite order.
                return new RefreshMemberBalanceUseCase((AuthRepository) scope212.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (GetSsoTokenUseCase) scope212.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            case 12:
                Scope scope213 = (Scope) obj;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope213, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder13, "it");
                // Pairs BankingListViewModel with PreferencesStore, the same pair and order as
                // index 20.
                return new BankingDetailsViewModel((BankingListViewModel) scope213.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (PreferencesStore) scope213.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            case 13:
                Scope scope214 = (Scope) obj;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope214, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder14, "it");
                // The third lookup requests CheckExistingMobileNumberUseCase, the type index 24
                // builds from an AuthRepository.
                return new MobileNumberInputViewModel((JobRegistry) scope214.get(Reflection.getOrCreateKotlinClass(JobRegistry.class), null, null), (FormValidator) scope214.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null), (CheckExistingMobileNumberUseCase) scope214.get(Reflection.getOrCreateKotlinClass(CheckExistingMobileNumberUseCase.class), null, null));
            case 14:
                Scope scope215 = (Scope) obj;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope215, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder15, "it");
                return new PaymentMethodDetailsUseCase((BankingListViewModel) scope215.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (GetSsoTokenUseCase) scope215.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            case 15:
                Scope scope216 = (Scope) obj;
                ParametersHolder parametersHolder16 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope216, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder16, "it");
                // Same two dependencies as index 11, passed in the same order.
                return new SsoViewModel((AuthRepository) scope216.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (GetSsoTokenUseCase) scope216.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            case 16:
                Scope scope217 = (Scope) obj;
                ParametersHolder parametersHolder17 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope217, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder17, "it");
                // Needs only AuthRepository, like index 24.
                return new AuthStateViewModel((AuthRepository) scope217.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            case 17:
                Scope scope218 = (Scope) obj;
                ParametersHolder parametersHolder18 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope218, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder18, "it");
                // No branch in this class builds AppLockPreferences or LogoutUseCase2, so the
                // container must define them elsewhere, or Koin throws while building this object.
                return new ForgetPasswordUseCase((AuthRepository) scope218.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (AppLockPreferences) scope218.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null), (LogoutUseCase2) scope218.get(Reflection.getOrCreateKotlinClass(LogoutUseCase2.class), null, null));
            case 18:
                Scope scope219 = (Scope) obj;
                ParametersHolder parametersHolder19 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope219, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder19, "it");
                // Resolves ApiHeaders and PreferencesStore only; unlike index 19, it asks for no
                // token use case.
                return new GetPromotionDetailsUseCase((ApiHeaders) scope219.get(Reflection.getOrCreateKotlinClass(ApiHeaders.class), null, null), (PreferencesStore) scope219.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            case 19:
                Scope scope220 = (Scope) obj;
                ParametersHolder parametersHolder20 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope220, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder20, "it");
                // The third argument is a GetPromotionDetailsUseCase, the type index 18 builds,
                // resolved after ApiHeaders and GetSsoTokenUseCase.
                return new ClaimPromotionUseCase((ApiHeaders) scope220.get(Reflection.getOrCreateKotlinClass(ApiHeaders.class), null, null), (GetSsoTokenUseCase) scope220.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (GetPromotionDetailsUseCase) scope220.get(Reflection.getOrCreateKotlinClass(GetPromotionDetailsUseCase.class), null, null));
            case 20:
                Scope scope221 = (Scope) obj;
                ParametersHolder parametersHolder21 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope221, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder21, "it");
                return new BankingHistoryViewModel((BankingListViewModel) scope221.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (PreferencesStore) scope221.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            case 21:
                Scope scope222 = (Scope) obj;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope222, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder22, "it");
                // Resolves four dependencies in this order; index 22 requests the identical list.
                return new GetCampaignUseCase((LocaleDetector) scope222.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (PreferencesStore) scope222.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (CampaignRepository) scope222.get(Reflection.getOrCreateKotlinClass(CampaignRepository.class), null, null), (DateTimeUtils) scope222.get(Reflection.getOrCreateKotlinClass(DateTimeUtils.class), null, null));
            case 22:
                Scope scope223 = (Scope) obj;
                ParametersHolder parametersHolder23 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope223, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder23, "it");
                // Lookups identical to index 21; only the constructed class differs.
                return new GetCampaignRewardsUseCase((LocaleDetector) scope223.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (PreferencesStore) scope223.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (CampaignRepository) scope223.get(Reflection.getOrCreateKotlinClass(CampaignRepository.class), null, null), (DateTimeUtils) scope223.get(Reflection.getOrCreateKotlinClass(DateTimeUtils.class), null, null));
            case 23:
                Scope scope224 = (Scope) obj;
                ParametersHolder parametersHolder24 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope224, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder24, "it");
                // Three of its four dependencies are types other branches build:
                // GetCampaignRewardsUseCase (index 22), GetCampaignUseCase (index 21) and
                // CampaignViewModel2 (index 25). SplashRepositoryViewModel is built by no branch
                // here.
                return new CampaignViewModel((GetCampaignRewardsUseCase) scope224.get(Reflection.getOrCreateKotlinClass(GetCampaignRewardsUseCase.class), null, null), (GetCampaignUseCase) scope224.get(Reflection.getOrCreateKotlinClass(GetCampaignUseCase.class), null, null), (CampaignViewModel2) scope224.get(Reflection.getOrCreateKotlinClass(CampaignViewModel2.class), null, null), (SplashRepositoryViewModel) scope224.get(Reflection.getOrCreateKotlinClass(SplashRepositoryViewModel.class), null, null));
            case 24:
                Scope scope225 = (Scope) obj;
                ParametersHolder parametersHolder25 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope225, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder25, "it");
                return new CheckExistingMobileNumberUseCase((AuthRepository) scope225.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            case 25:
                Scope scope226 = (Scope) obj;
                ParametersHolder parametersHolder26 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope226, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder26, "it");
                return new CampaignViewModel2((app.banking2.CampaignViewModel) scope226.get(Reflection.getOrCreateKotlinClass(CampaignRepository.class), null, null));
            case 26:
                Scope scope227 = (Scope) obj;
                ParametersHolder parametersHolder27 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope227, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder27, "it");
                // Starts with LocaleDetector and GetSsoTokenUseCase. GetChannelIdUseCase and
                // CurrencyCodeViewModel are built by no branch in this class.
                return new CampaignDataViewModel((LocaleDetector) scope227.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (GetSsoTokenUseCase) scope227.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (GetChannelIdUseCase) scope227.get(Reflection.getOrCreateKotlinClass(GetChannelIdUseCase.class), null, null), (CurrencyCodeViewModel) scope227.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null));
            case 27:
                Scope scope228 = (Scope) obj;
                ParametersHolder parametersHolder28 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope228, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder28, "it");
                // Resolves ImsViewModel, LocaleDetector and TimeZoneUtil, in that order, matching
                // the constructor.
                return new MatchViewModel((ImsViewModel) scope228.get(Reflection.getOrCreateKotlinClass(ImsViewModel.class), null, null), (LocaleDetector) scope228.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (TimeZoneUtil) scope228.get(Reflection.getOrCreateKotlinClass(TimeZoneUtil.class), null, null));
            case 28:
                Scope scope229 = (Scope) obj;
                ParametersHolder parametersHolder29 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope229, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder29, "it");
                // The second lookup requests MatchViewModel, the type index 27 builds, so
                // ImsViewModel and LocaleDetector are requested here directly and again as
                // MatchViewModel's own dependencies if that definition runs.
                return new SpecialLeagueTabViewModel((ImsViewModel) scope229.get(Reflection.getOrCreateKotlinClass(ImsViewModel.class), null, null), (MatchViewModel) scope229.get(Reflection.getOrCreateKotlinClass(MatchViewModel.class), null, null), (CdnRepository) scope229.get(Reflection.getOrCreateKotlinClass(CdnRepository.class), null, null), (LocaleDetector) scope229.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null));
            // Reached by index 29 and any index outside 0 to 28. It still checks both arguments
            // but resolves nothing from the scope and returns a fresh ExtraGlideModule on every
            // call.
            default:
                Scope scope230 = (Scope) obj;
                ParametersHolder parametersHolder30 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope230, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder30, "it");
                return new ExtraGlideModule();
        }
    }

    /**
     * Public and unchecked, so any int is accepted; the thirty shared instances above use 0 to 29,
     * and anything above 28 or below 0 builds an ExtraGlideModule.
     */
    public DefinitionFunction(int i) {
        // The arity 2 passed to Lambda matches the two parameters of Function2.invoke.
        super(2);
        this.index = i;
    }
}
