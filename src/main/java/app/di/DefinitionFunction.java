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
import app.ui.support.Intrinsics;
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
import wp.ClassReference;
import kotlin.jvm.internal.Lambda;
import br.Scope2;
import org.koin.core.parameter.ParametersHolder;

/**
 * One function class stands in for thirty definitions. The int passed to the constructor picks
 * which object invoke builds, so each constant's number must match its case label. Renaming a
 * constant does not change what it builds; only its number does.
 */
public final class DefinitionFunction extends Lambda implements Function2 {
    /**
     * Indices 0 to 2 check their receiver under the name "$this$single", while 3 and up use
     * "$this$factory". Keep each constant paired with the kind of declaration it is registered
     * under.
     */
    public static final DefinitionFunction sessionService = new DefinitionFunction(0);
    public static final DefinitionFunction cdnService = new DefinitionFunction(1);
    public static final DefinitionFunction settingsService = new DefinitionFunction(2);
    public static final DefinitionFunction repositoryFactory = new DefinitionFunction(3);
    public static final DefinitionFunction ownerFactory = new DefinitionFunction(4);
    public static final DefinitionFunction storageFactory = new DefinitionFunction(5);
    public static final DefinitionFunction uploadFactory = new DefinitionFunction(6);
    public static final DefinitionFunction cacheFactory = new DefinitionFunction(7);
    public static final DefinitionFunction syncFactory = new DefinitionFunction(8);
    public static final DefinitionFunction mediaFactory = new DefinitionFunction(9);
    public static final DefinitionFunction userFactory = new DefinitionFunction(10);
    public static final DefinitionFunction authFactory = new DefinitionFunction(11);
    public static final DefinitionFunction tokenFactory = new DefinitionFunction(12);
    public static final DefinitionFunction documentFactory = new DefinitionFunction(13);
    public static final DefinitionFunction pageFactory = new DefinitionFunction(14);
    public static final DefinitionFunction downloadFactory = new DefinitionFunction(15);
    public static final DefinitionFunction shareFactory = new DefinitionFunction(16);
    public static final DefinitionFunction searchFactory = new DefinitionFunction(17);
    public static final DefinitionFunction historyFactory = new DefinitionFunction(18);
    public static final DefinitionFunction favoriteFactory = new DefinitionFunction(19);
    public static final DefinitionFunction noticeFactory = new DefinitionFunction(20);
    public static final DefinitionFunction feedbackFactory = new DefinitionFunction(21);
    public static final DefinitionFunction profileFactory = new DefinitionFunction(22);
    public static final DefinitionFunction rankFactory = new DefinitionFunction(23);
    public static final DefinitionFunction bannerFactory = new DefinitionFunction(24);
    public static final DefinitionFunction categoryFactory = new DefinitionFunction(25);
    public static final DefinitionFunction tagFactory = new DefinitionFunction(26);
    public static final DefinitionFunction commentFactory = new DefinitionFunction(27);
    public static final DefinitionFunction reportFactory = new DefinitionFunction(28);
    /**
     * Index 29 has no case label of its own and reaches the default branch. Any index outside 0 to
     * 28 also falls there and builds the same ExtraGlideModule.
     */
    public static final DefinitionFunction emptyFactory = new DefinitionFunction(29);
    /**
     * This is set once in the constructor and read only by invoke to choose the branch.
     */
    public final int index;

    /**
     * obj must be a Scope2 and obj2 a ParametersHolder in every branch, or the casts throw
     * ClassCastException before any checks run. No branch reads the parameters, so callers cannot
     * pass constructor arguments through them.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each instance builds one dependency definition, selected by its index.
        switch (this.index) {
            // Every branch checks both arguments through Intrinsics.i before building anything.
            // The string passed is only the name used in that check, so a null scope or holder
            // fails there rather than in a constructor.
            case 0:
                Scope2 scope2 = (Scope2) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Intrinsics.i(scope2, "$this$single");
                Intrinsics.i(parametersHolder, "it");
                // Mask 6 sets bits 2 and 4, so the null URL is replaced by the default backend URL
                // and the data source comes from the app scope.
                return (CommonApi) ApiServices.createService(scope2, CommonApi.class, null, 6);
            case 1:
                Scope2 scope22 = (Scope2) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.i(scope22, "$this$single");
                Intrinsics.i(parametersHolder2, "it");
                // Mask 4 leaves bit 2 clear, so the explicit static URL passed here is kept. Bit 4
                // is still needed, because without it createService has no data source.
                return (CdnConfigApi) ApiServices.createService(scope22, CdnConfigApi.class, "https://static.example/", 4);
            case 2:
                Scope2 scope23 = (Scope2) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.i(scope23, "$this$single");
                Intrinsics.i(parametersHolder3, "it");
                // This uses the same mask as case 0, so LobbyApi and CommonApi share the default
                // base URL and differ only in the interface built.
                return (LobbyApi) ApiServices.createService(scope23, LobbyApi.class, null, 6);
            case 3:
                Scope2 scope24 = (Scope2) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.i(scope24, "$this$factory");
                Intrinsics.i(parametersHolder4, "it");
                // Each dependency is looked up by class with no qualifier. A definition for that
                // exact type must exist in the scope, or resolution fails when this factory runs.
                return new BankingViewModel((BankingListViewModel) scope24.a(null, ClassReference.a(BankingListViewModel.class), null), (GetSsoTokenUseCase) scope24.a(null, ClassReference.a(GetSsoTokenUseCase.class), null));
            case 4:
                Scope2 scope25 = (Scope2) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Intrinsics.i(scope25, "$this$factory");
                Intrinsics.i(parametersHolder5, "it");
                // This is the only withdrawal use case that also takes a DeviceBlackBox. Check the
                // other withdrawal cases before adding that dependency to them.
                return new CreateWithdrawalUseCase((BankingListViewModel) scope25.a(null, ClassReference.a(BankingListViewModel.class), null), (GetSsoTokenUseCase) scope25.a(null, ClassReference.a(GetSsoTokenUseCase.class), null), (DeviceBlackBox) scope25.a(null, ClassReference.a(DeviceBlackBox.class), null));
            case 5:
                Scope2 scope26 = (Scope2) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Intrinsics.i(scope26, "$this$factory");
                Intrinsics.i(parametersHolder6, "it");
                return new VerifyWithdrawalUseCase((BankingListViewModel) scope26.a(null, ClassReference.a(BankingListViewModel.class), null), (GetSsoTokenUseCase) scope26.a(null, ClassReference.a(GetSsoTokenUseCase.class), null));
            case 6:
                Scope2 scope27 = (Scope2) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Intrinsics.i(scope27, "$this$factory");
                Intrinsics.i(parametersHolder7, "it");
                return new MemberTokenUseCase((BankingListViewModel) scope27.a(null, ClassReference.a(BankingListViewModel.class), null), (GetSsoTokenUseCase) scope27.a(null, ClassReference.a(GetSsoTokenUseCase.class), null));
            case 7:
                Scope2 scope28 = (Scope2) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Intrinsics.i(scope28, "$this$factory");
                Intrinsics.i(parametersHolder8, "it");
                return new CancelWithdrawalUseCase((BankingListViewModel) scope28.a(null, ClassReference.a(BankingListViewModel.class), null), (GetSsoTokenUseCase) scope28.a(null, ClassReference.a(GetSsoTokenUseCase.class), null));
            case 8:
                Scope2 scope29 = (Scope2) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Intrinsics.i(scope29, "$this$factory");
                Intrinsics.i(parametersHolder9, "it");
                // The token use case is resolved before the repository but passed second. The
                // constructor takes the repository first, so keep this order if these are inlined.
                GetSsoTokenUseCase getSsoTokenUseCase = (GetSsoTokenUseCase) scope29.a(null, ClassReference.a(GetSsoTokenUseCase.class), null);
                AuthRepository authRepository = (AuthRepository) scope29.a(null, ClassReference.a(AuthRepository.class), null);
                return new MemberTokenFetcher(authRepository, getSsoTokenUseCase);
            case 9:
                Scope2 scope210 = (Scope2) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Intrinsics.i(scope210, "$this$factory");
                Intrinsics.i(parametersHolder10, "it");
                // Resolution order and argument order differ here, as in case 8.
                // ActiveSessionKicker also takes the repository first.
                GetSsoTokenUseCase getSsoTokenUseCase2 = (GetSsoTokenUseCase) scope210.a(null, ClassReference.a(GetSsoTokenUseCase.class), null);
                AuthRepository authRepository2 = (AuthRepository) scope210.a(null, ClassReference.a(AuthRepository.class), null);
                return new ActiveSessionKicker(authRepository2, getSsoTokenUseCase2);
            case 10:
                Scope2 scope211 = (Scope2) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                Intrinsics.i(scope211, "$this$factory");
                Intrinsics.i(parametersHolder11, "it");
                return new LiveMatchViewModel((ImsViewModel) scope211.a(null, ClassReference.a(ImsViewModel.class), null), (ProductEventListLoader) scope211.a(null, ClassReference.a(ProductEventListLoader.class), null));
            case 11:
                Scope2 scope212 = (Scope2) obj;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                Intrinsics.i(scope212, "$this$factory");
                Intrinsics.i(parametersHolder12, "it");
                return new RefreshMemberBalanceUseCase((AuthRepository) scope212.a(null, ClassReference.a(AuthRepository.class), null), (GetSsoTokenUseCase) scope212.a(null, ClassReference.a(GetSsoTokenUseCase.class), null));
            case 12:
                Scope2 scope213 = (Scope2) obj;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                Intrinsics.i(scope213, "$this$factory");
                Intrinsics.i(parametersHolder13, "it");
                return new BankingDetailsViewModel((BankingListViewModel) scope213.a(null, ClassReference.a(BankingListViewModel.class), null), (PreferencesStore) scope213.a(null, ClassReference.a(PreferencesStore.class), null));
            case 13:
                Scope2 scope214 = (Scope2) obj;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                Intrinsics.i(scope214, "$this$factory");
                Intrinsics.i(parametersHolder14, "it");
                // CheckExistingMobileNumberUseCase is resolved through the scope, so the
                // definition at index 24 (or another for that type) must be registered wherever
                // this factory is used.
                return new MobileNumberInputViewModel((JobRegistry) scope214.a(null, ClassReference.a(JobRegistry.class), null), (FormValidator) scope214.a(null, ClassReference.a(FormValidator.class), null), (CheckExistingMobileNumberUseCase) scope214.a(null, ClassReference.a(CheckExistingMobileNumberUseCase.class), null));
            case 14:
                Scope2 scope215 = (Scope2) obj;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                Intrinsics.i(scope215, "$this$factory");
                Intrinsics.i(parametersHolder15, "it");
                return new PaymentMethodDetailsUseCase((BankingListViewModel) scope215.a(null, ClassReference.a(BankingListViewModel.class), null), (GetSsoTokenUseCase) scope215.a(null, ClassReference.a(GetSsoTokenUseCase.class), null));
            case 15:
                Scope2 scope216 = (Scope2) obj;
                ParametersHolder parametersHolder16 = (ParametersHolder) obj2;
                Intrinsics.i(scope216, "$this$factory");
                Intrinsics.i(parametersHolder16, "it");
                return new SsoViewModel((AuthRepository) scope216.a(null, ClassReference.a(AuthRepository.class), null), (GetSsoTokenUseCase) scope216.a(null, ClassReference.a(GetSsoTokenUseCase.class), null));
            case 16:
                Scope2 scope217 = (Scope2) obj;
                ParametersHolder parametersHolder17 = (ParametersHolder) obj2;
                Intrinsics.i(scope217, "$this$factory");
                Intrinsics.i(parametersHolder17, "it");
                return new AuthStateViewModel((AuthRepository) scope217.a(null, ClassReference.a(AuthRepository.class), null));
            case 17:
                Scope2 scope218 = (Scope2) obj;
                ParametersHolder parametersHolder18 = (ParametersHolder) obj2;
                Intrinsics.i(scope218, "$this$factory");
                Intrinsics.i(parametersHolder18, "it");
                // LogoutUseCase2 and AppLockPreferences are resolved on every call because this is
                // a factory. Each invocation builds a fresh use case around whatever those
                // definitions return.
                return new ForgetPasswordUseCase((AuthRepository) scope218.a(null, ClassReference.a(AuthRepository.class), null), (AppLockPreferences) scope218.a(null, ClassReference.a(AppLockPreferences.class), null), (LogoutUseCase2) scope218.a(null, ClassReference.a(LogoutUseCase2.class), null));
            case 18:
                Scope2 scope219 = (Scope2) obj;
                ParametersHolder parametersHolder19 = (ParametersHolder) obj2;
                Intrinsics.i(scope219, "$this$factory");
                Intrinsics.i(parametersHolder19, "it");
                return new GetPromotionDetailsUseCase((ApiHeaders) scope219.a(null, ClassReference.a(ApiHeaders.class), null), (PreferencesStore) scope219.a(null, ClassReference.a(PreferencesStore.class), null));
            case 19:
                Scope2 scope220 = (Scope2) obj;
                ParametersHolder parametersHolder20 = (ParametersHolder) obj2;
                Intrinsics.i(scope220, "$this$factory");
                Intrinsics.i(parametersHolder20, "it");
                // This resolves GetPromotionDetailsUseCase through the scope, so it depends on a
                // definition such as index 18 being present. Removing that definition breaks
                // claiming promotions at resolution time.
                return new ClaimPromotionUseCase((ApiHeaders) scope220.a(null, ClassReference.a(ApiHeaders.class), null), (GetSsoTokenUseCase) scope220.a(null, ClassReference.a(GetSsoTokenUseCase.class), null), (GetPromotionDetailsUseCase) scope220.a(null, ClassReference.a(GetPromotionDetailsUseCase.class), null));
            case 20:
                Scope2 scope221 = (Scope2) obj;
                ParametersHolder parametersHolder21 = (ParametersHolder) obj2;
                Intrinsics.i(scope221, "$this$factory");
                Intrinsics.i(parametersHolder21, "it");
                return new BankingHistoryViewModel((BankingListViewModel) scope221.a(null, ClassReference.a(BankingListViewModel.class), null), (PreferencesStore) scope221.a(null, ClassReference.a(PreferencesStore.class), null));
            case 21:
                Scope2 scope222 = (Scope2) obj;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                Intrinsics.i(scope222, "$this$factory");
                Intrinsics.i(parametersHolder22, "it");
                // Cases 21 and 22 take the same four dependencies in the same order. If one
                // constructor's signature changes, check the other.
                return new GetCampaignUseCase((LocaleDetector) scope222.a(null, ClassReference.a(LocaleDetector.class), null), (PreferencesStore) scope222.a(null, ClassReference.a(PreferencesStore.class), null), (CampaignRepository) scope222.a(null, ClassReference.a(CampaignRepository.class), null), (DateTimeUtils) scope222.a(null, ClassReference.a(DateTimeUtils.class), null));
            case 22:
                Scope2 scope223 = (Scope2) obj;
                ParametersHolder parametersHolder23 = (ParametersHolder) obj2;
                Intrinsics.i(scope223, "$this$factory");
                Intrinsics.i(parametersHolder23, "it");
                return new GetCampaignRewardsUseCase((LocaleDetector) scope223.a(null, ClassReference.a(LocaleDetector.class), null), (PreferencesStore) scope223.a(null, ClassReference.a(PreferencesStore.class), null), (CampaignRepository) scope223.a(null, ClassReference.a(CampaignRepository.class), null), (DateTimeUtils) scope223.a(null, ClassReference.a(DateTimeUtils.class), null));
            case 23:
                Scope2 scope224 = (Scope2) obj;
                ParametersHolder parametersHolder24 = (ParametersHolder) obj2;
                Intrinsics.i(scope224, "$this$factory");
                Intrinsics.i(parametersHolder24, "it");
                // This depends on definitions for three other types built in this class (indices
                // 21, 22 and 25) plus SplashRepositoryViewModel. Any of them missing fails the
                // whole resolution.
                return new CampaignViewModel((GetCampaignRewardsUseCase) scope224.a(null, ClassReference.a(GetCampaignRewardsUseCase.class), null), (GetCampaignUseCase) scope224.a(null, ClassReference.a(GetCampaignUseCase.class), null), (CampaignViewModel2) scope224.a(null, ClassReference.a(CampaignViewModel2.class), null), (SplashRepositoryViewModel) scope224.a(null, ClassReference.a(SplashRepositoryViewModel.class), null));
            case 24:
                Scope2 scope225 = (Scope2) obj;
                ParametersHolder parametersHolder25 = (ParametersHolder) obj2;
                Intrinsics.i(scope225, "$this$factory");
                Intrinsics.i(parametersHolder25, "it");
                return new CheckExistingMobileNumberUseCase((AuthRepository) scope225.a(null, ClassReference.a(AuthRepository.class), null));
            case 25:
                Scope2 scope226 = (Scope2) obj;
                ParametersHolder parametersHolder26 = (ParametersHolder) obj2;
                Intrinsics.i(scope226, "$this$factory");
                Intrinsics.i(parametersHolder26, "it");
                return new CampaignViewModel2((CampaignRepository) scope226.a(null, ClassReference.a(CampaignRepository.class), null));
            case 26:
                Scope2 scope227 = (Scope2) obj;
                ParametersHolder parametersHolder27 = (ParametersHolder) obj2;
                Intrinsics.i(scope227, "$this$factory");
                Intrinsics.i(parametersHolder27, "it");
                // All four dependencies are resolved without qualifiers. GetChannelIdUseCase and
                // CurrencyCodeViewModel need their own definitions in the scope.
                return new CampaignDataViewModel((LocaleDetector) scope227.a(null, ClassReference.a(LocaleDetector.class), null), (GetSsoTokenUseCase) scope227.a(null, ClassReference.a(GetSsoTokenUseCase.class), null), (GetChannelIdUseCase) scope227.a(null, ClassReference.a(GetChannelIdUseCase.class), null), (CurrencyCodeViewModel) scope227.a(null, ClassReference.a(CurrencyCodeViewModel.class), null));
            case 27:
                Scope2 scope228 = (Scope2) obj;
                ParametersHolder parametersHolder28 = (ParametersHolder) obj2;
                Intrinsics.i(scope228, "$this$factory");
                Intrinsics.i(parametersHolder28, "it");
                return new MatchViewModel((ImsViewModel) scope228.a(null, ClassReference.a(ImsViewModel.class), null), (LocaleDetector) scope228.a(null, ClassReference.a(LocaleDetector.class), null), (TimeZoneUtil) scope228.a(null, ClassReference.a(TimeZoneUtil.class), null));
            case 28:
                Scope2 scope229 = (Scope2) obj;
                ParametersHolder parametersHolder29 = (ParametersHolder) obj2;
                Intrinsics.i(scope229, "$this$factory");
                Intrinsics.i(parametersHolder29, "it");
                // MatchViewModel is resolved through the scope, which under index 27 is a factory,
                // so this view model gets its own fresh MatchViewModel instance.
                return new SpecialLeagueTabViewModel((ImsViewModel) scope229.a(null, ClassReference.a(ImsViewModel.class), null), (MatchViewModel) scope229.a(null, ClassReference.a(MatchViewModel.class), null), (CdnRepository) scope229.a(null, ClassReference.a(CdnRepository.class), null), (LocaleDetector) scope229.a(null, ClassReference.a(LocaleDetector.class), null));
            default:
                Scope2 scope230 = (Scope2) obj;
                ParametersHolder parametersHolder30 = (ParametersHolder) obj2;
                Intrinsics.i(scope230, "$this$factory");
                Intrinsics.i(parametersHolder30, "it");
                // This takes no dependencies, but the argument checks still run so that a null
                // scope fails consistently with the other branches.
                return new ExtraGlideModule();
        }
    }

    /**
     * super(2) declares an arity of two, matching invoke's two arguments.
     */
    public DefinitionFunction(int i) {
        super(2);
        this.index = i;
    }
}
