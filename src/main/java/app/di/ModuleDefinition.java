/*
 * Supplies thirty two-argument function objects, one for each kind value 0–29, that callers invoke
 * through Function2.invoke. Kinds 0–21 are Koin factories: each takes a Scope and a
 * ParametersHolder, resolves any constructor arguments from the scope by class, and returns a
 * newly constructed object. Kinds 22–29 are fold steps over CoroutineContext elements: string
 * joining, context merging, boolean pass-through, equality, counting, identity and a null result.
 * Kind 23 delegates to combine, which also switches on kind. The only state is the final kind
 * field, so the shared static instances hold nothing between calls.
 */
package app.di;

import app.cdn2.AnnouncementViewModel;
import app.session2.ActiveSessionKicker;
import app.session2.MemberTokenFetcher;
import app.banking4.AddBankCardUseCase;
import app.banking.usecase.PaymentMethodDetailsUseCase;
import app.banking.usecase.NorraNixDataMissingUseCase;
import cdn.CdnRepositoryHolder;
import app.deposit.DepositFormViewModel;
import app.deposit.DepositPageViewModel;
import app.deposit.ReceiptUploadViewModel;
import app.banking.DepositViewModel;
import app.euro.home.BannerViewModel;
import app.euro.home.FixtureScheduleViewModel;
import app.euro.home.MatchDetailsViewModel;
import app.euro.home.TopRankingViewModel;
import app.euro.details.EuroDetailsViewModel;
import app.euro.toplist.EuroTopViewModel;
import app.euro.viewmodel.ProductEventListLoader;
import app.euro.viewmodel.ProductEventListViewModel;
import app.euro.viewmodel.SpecialLeagueTabViewModel;
import fixtures.FixturesViewModel;
import app.model.ValidationViewModel;
import app.lobby2.PromotionLobbyViewModel;
import app.lobby2.SportsViewModel;
import app.jackpot.JackpotBannerUseCase;
import app.language.LanguageResolver;
import app.language.LocaleDetector;
import app.lobby.CasinoLobbyLoader;
import app.lobby.LobbyViewModel;
import app.lobby.ProductGateway;
import app.lobby.SlotTokenSyncUseCase;
import app.lobby.UpdateFavouriteUseCase;
import app.member.AccountCheckViewModel;
import app.member.CheckMemberSuspendedUseCase;
import app.member.CurrencyCodeViewModel;
import app.member.EmailInputViewModel;
import app.member.GetMemberUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.member.RefreshMemberBalanceUseCase;
import app.member.SignupUseCase;
import app.member.UpdateProfileUseCase;
import deposit.BankingViewModel;
import deposit.DepositInfoLoader;
import deposit.DepositSubmitter;
import app.withdrawal2.CancelWithdrawalUseCase;
import app.withdrawal2.CreateWithdrawalUseCase;
import app.withdrawal2.MemberTokenUseCase;
import app.withdrawal2.VerifyWithdrawalUseCase;
import app.withdrawal2.WithdrawalInfoUseCase;
import app.picker.PhotoPickerViewModel;
import data.prefs.AppLockPreferences;
import app.imlogin.GetProductStatusListUseCase;
import app.imlogin.GetProductUrlUseCase;
import app.imlogin.LoginIMWithSsoUseCase;
import app.promotion.GetPromotionCategoryListUseCase;
import app.promotion.RefreshPromotionUseCase;
import app.promotion.detail.PromotionDetailViewModel;
import device.ReferralStore;
import app.activesession.SessionViewModel;
import app.settings.BiometricPromptPreferenceAlt;
import register.RegisterMemberViewModel;
import app.splash.SplashRepositoryViewModel;
import app.inbox.usecase.GetSsoTokenMessageUseCaseAlt;
import app.terms.TermsViewModel;
import app.tutorial.IsShowTutorialUseCase;
import app.popup.FormValidator;
import app.withdrawal.CreateWithdrawalViewModel;
import app.withdrawal.WithdrawalMethodViewModel;
import app.withdrawal.WithdrawalOrderViewModel;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Extends the Kotlin Lambda base and implements Function2, so an instance can be passed wherever a
 * two-argument Kotlin function is expected. All behaviour is chosen by the kind value at call time
 * rather than by subclassing.
 */
public final class ModuleDefinition extends Lambda implements Function2 {
    /**
     * There is one shared constant per kind. Each constant's suffix equals the kind given to its
     * constructor, so DEFINITION_18 runs case 18 of invoke. A new instance built with the same
     * kind would behave identically, because kind is the only field.
     */
    public static final ModuleDefinition DEFINITION_0 = new ModuleDefinition(0);
    public static final ModuleDefinition DEFINITION_1 = new ModuleDefinition(1);
    public static final ModuleDefinition DEFINITION_2 = new ModuleDefinition(2);
    public static final ModuleDefinition DEFINITION_3 = new ModuleDefinition(3);
    public static final ModuleDefinition DEFINITION_4 = new ModuleDefinition(4);
    public static final ModuleDefinition DEFINITION_5 = new ModuleDefinition(5);
    public static final ModuleDefinition DEFINITION_6 = new ModuleDefinition(6);
    public static final ModuleDefinition DEFINITION_7 = new ModuleDefinition(7);
    public static final ModuleDefinition DEFINITION_8 = new ModuleDefinition(8);
    public static final ModuleDefinition DEFINITION_9 = new ModuleDefinition(9);
    public static final ModuleDefinition DEFINITION_10 = new ModuleDefinition(10);
    public static final ModuleDefinition DEFINITION_11 = new ModuleDefinition(11);
    public static final ModuleDefinition DEFINITION_12 = new ModuleDefinition(12);
    public static final ModuleDefinition DEFINITION_13 = new ModuleDefinition(13);
    public static final ModuleDefinition DEFINITION_14 = new ModuleDefinition(14);
    public static final ModuleDefinition DEFINITION_15 = new ModuleDefinition(15);
    public static final ModuleDefinition DEFINITION_16 = new ModuleDefinition(16);
    public static final ModuleDefinition DEFINITION_17 = new ModuleDefinition(17);
    public static final ModuleDefinition DEFINITION_18 = new ModuleDefinition(18);
    public static final ModuleDefinition DEFINITION_19 = new ModuleDefinition(19);
    public static final ModuleDefinition DEFINITION_20 = new ModuleDefinition(20);
    public static final ModuleDefinition DEFINITION_21 = new ModuleDefinition(21);
    public static final ModuleDefinition DEFINITION_22 = new ModuleDefinition(22);
    public static final ModuleDefinition DEFINITION_23 = new ModuleDefinition(23);
    public static final ModuleDefinition DEFINITION_24 = new ModuleDefinition(24);
    public static final ModuleDefinition DEFINITION_25 = new ModuleDefinition(25);
    public static final ModuleDefinition DEFINITION_26 = new ModuleDefinition(26);
    public static final ModuleDefinition DEFINITION_27 = new ModuleDefinition(27);
    public static final ModuleDefinition DEFINITION_28 = new ModuleDefinition(28);
    public static final ModuleDefinition DEFINITION_29 = new ModuleDefinition(29);
    /**
     * Selects the branch in both invoke and combine. It is set once in the constructor. Values
     * other than 0–28 reach invoke's default branch, and every kind except 23 takes combine's
     * default branch.
     */
    public final int kind;

    /**
     * Merges element into acc for kinds 23 and 24. Kind 23 rebuilds the chain by hand, so an
     * element with the same key is replaced and any ContinuationInterceptor ends up as the
     * outermost CombinedContext. Any other kind delegates to acc.plus.
     */
    public final CoroutineContext combine(Element element, CoroutineContext acc) {
        // This starting value covers the case where acc held only an element with the same key, or
        // nothing at all: element alone becomes the result. For example, acc = [J1] with an
        // element J2 of the same key gives just J2.
        CoroutineContext result = element;
        switch (kind) {
            case 23:
                {
                    // Both checks throw NullPointerException naming the parameter if a null
                    // arrives, before any context work starts.
                    Intrinsics.checkNotNullParameter(acc, "acc");
                    Intrinsics.checkNotNullParameter(element, "element");
                    // Removing element's key first means an element with the same key replaces the
                    // old one instead of appearing twice in the chain.
                    CoroutineContext withoutKey = acc.minusKey(element.getKey());
                    EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                    // An identity comparison with the EmptyCoroutineContext singleton decides
                    // whether anything besides element survives.
                    if (withoutKey != empty) {
                        ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                        // Looks up an interceptor in what remains, so that it can be moved to the
                        // outermost position below.
                        ContinuationInterceptor interceptor = withoutKey.get(key);
                        if (interceptor == null) {
                            // With no interceptor, element is appended after the remaining
                            // context: [A] plus B gives CombinedContext(A, B).
                            result = new CombinedContext(withoutKey, element);
                        } else {
                            // Takes the interceptor out so that it can be re-added after element
                            // rather than staying ahead of it.
                            CoroutineContext withoutInterceptor = withoutKey.minusKey(key);
                            result = withoutInterceptor == empty ? new CombinedContext(element, interceptor)
                                    : new CombinedContext(new CombinedContext(withoutInterceptor, element), interceptor);
                        }
                    }
                    // The result is element alone, element appended, or element followed by the
                    // moved interceptor.
                    return result;
                }
            default:
                // Kind 24, and any other kind except 23, leaves the merging rules to
                // CoroutineContext.plus. On this path a null acc fails inside the call itself
                // rather than at a named-parameter check.
                return acc.plus(element);
        }
    }

    /**
     * Dispatches on kind, and first and second mean something different for each kind. Kinds 0–21
     * expect (Scope, ParametersHolder). Kinds 22–29 expect a fold accumulator and a
     * CoroutineContext Element, except 26, which accepts any two objects. Passing the wrong types
     * fails with ClassCastException at the casts.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            // Kinds 0–21 share one shape: cast the two arguments, null-check them, then call a
            // constructor whose arguments are each resolved with scope.get by Kotlin class, with
            // no qualifier and no parameters. Java evaluates those arguments left to right, so
            // dependencies are resolved in constructor order and a failed lookup stops the later
            // ones.
            case 0:
                {
                    // These casts fail with ClassCastException if the caller swaps the arguments.
                    // The null checks below throw NullPointerException with the names
                    // $this$viewModel and it.
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Six resolved arguments. Kind 4 uses the same types in the same positions,
                    // with WithdrawalInfoUseCase in place of DepositInfoLoader and
                    // MemberTokenUseCase inserted before AnnouncementViewModel.
                    return new DepositPageViewModel((NorraNixDataMissingUseCase) scope.get(Reflection.getOrCreateKotlinClass(NorraNixDataMissingUseCase.class), null, null),
                            (DepositInfoLoader) scope.get(Reflection.getOrCreateKotlinClass(DepositInfoLoader.class), null, null),
                            (GetMemberUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (IsMemberLoggedInUseCase) scope.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null),
                            (AnnouncementViewModel) scope.get(Reflection.getOrCreateKotlinClass(AnnouncementViewModel.class), null, null),
                            (CheckMemberSuspendedUseCase) scope.get(Reflection.getOrCreateKotlinClass(CheckMemberSuspendedUseCase.class), null, null));
                }
            case 1:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Builds app.lobby2.LobbyViewModel while also resolving the imported
                    // app.lobby.LobbyViewModel as its eleventh argument. The two types share a
                    // simple name, so the full name on the constructor is what keeps them apart.
                    // This factory takes sixteen arguments, and JackpotBannerUseCase and
                    // CasinoLobbyLoader appear in no other factory here.
                    return new app.lobby2.LobbyViewModel((GetPromotionCategoryListUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetPromotionCategoryListUseCase.class), null, null),
                            (GetMemberUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (IsMemberLoggedInUseCase) scope.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null),
                            (CurrencyCodeViewModel) scope.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null),
                            (LocaleDetector) scope.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (GetSsoTokenMessageUseCaseAlt) scope.get(Reflection.getOrCreateKotlinClass(GetSsoTokenMessageUseCaseAlt.class), null, null),
                            (GetProductStatusListUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetProductStatusListUseCase.class), null, null), (UpdateFavouriteUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateFavouriteUseCase.class), null, null),
                            (CasinoLobbyLoader) scope.get(Reflection.getOrCreateKotlinClass(CasinoLobbyLoader.class), null, null), (ProductGateway) scope.get(Reflection.getOrCreateKotlinClass(ProductGateway.class), null, null),
                            (LobbyViewModel) scope.get(Reflection.getOrCreateKotlinClass(LobbyViewModel.class), null, null),
                            (AnnouncementViewModel) scope.get(Reflection.getOrCreateKotlinClass(AnnouncementViewModel.class), null, null),
                            (JackpotBannerUseCase) scope.get(Reflection.getOrCreateKotlinClass(JackpotBannerUseCase.class), null, null),
                            (GetProductUrlUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetProductUrlUseCase.class), null, null),
                            (RefreshMemberBalanceUseCase) scope.get(Reflection.getOrCreateKotlinClass(RefreshMemberBalanceUseCase.class), null, null),
                            (RefreshPromotionUseCase) scope.get(Reflection.getOrCreateKotlinClass(RefreshPromotionUseCase.class), null, null));
                }
            case 2:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Eight arguments. Kind 3 passes the same last seven types,
                    // CurrencyCodeViewModel through AnnouncementViewModel, in the same order after
                    // its own three leading arguments.
                    return new DepositFormViewModel((DepositSubmitter) scope.get(Reflection.getOrCreateKotlinClass(DepositSubmitter.class), null, null),
                            (CurrencyCodeViewModel) scope.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null),
                            (PaymentMethodDetailsUseCase) scope.get(Reflection.getOrCreateKotlinClass(PaymentMethodDetailsUseCase.class), null, null), (FormValidator) scope.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null),
                            (NorraNixDataMissingUseCase) scope.get(Reflection.getOrCreateKotlinClass(NorraNixDataMissingUseCase.class), null, null), (UpdateProfileUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateProfileUseCase.class), null, null),
                            (AddBankCardUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddBankCardUseCase.class), null, null),
                            (AnnouncementViewModel) scope.get(Reflection.getOrCreateKotlinClass(AnnouncementViewModel.class), null, null));
                }
            case 3:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Argument order must match the constructor exactly. scope.get resolves purely
                    // by the requested class, so only the casts against the constructor's
                    // parameter types catch two differently typed lookups placed in the wrong
                    // slots.
                    return new CreateWithdrawalViewModel((CreateWithdrawalUseCase) scope.get(Reflection.getOrCreateKotlinClass(CreateWithdrawalUseCase.class), null, null),
                            (VerifyWithdrawalUseCase) scope.get(Reflection.getOrCreateKotlinClass(VerifyWithdrawalUseCase.class), null, null),
                            (GetMemberUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null),
                            (CurrencyCodeViewModel) scope.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null),
                            (PaymentMethodDetailsUseCase) scope.get(Reflection.getOrCreateKotlinClass(PaymentMethodDetailsUseCase.class), null, null), (FormValidator) scope.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null),
                            (NorraNixDataMissingUseCase) scope.get(Reflection.getOrCreateKotlinClass(NorraNixDataMissingUseCase.class), null, null), (UpdateProfileUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateProfileUseCase.class), null, null),
                            (AddBankCardUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddBankCardUseCase.class), null, null),
                            (AnnouncementViewModel) scope.get(Reflection.getOrCreateKotlinClass(AnnouncementViewModel.class), null, null));
                }
            case 4:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    return new WithdrawalMethodViewModel((NorraNixDataMissingUseCase) scope.get(Reflection.getOrCreateKotlinClass(NorraNixDataMissingUseCase.class), null, null),
                            (WithdrawalInfoUseCase) scope.get(Reflection.getOrCreateKotlinClass(WithdrawalInfoUseCase.class), null, null),
                            (GetMemberUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (IsMemberLoggedInUseCase) scope.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null),
                            (MemberTokenUseCase) scope.get(Reflection.getOrCreateKotlinClass(MemberTokenUseCase.class), null, null),
                            (AnnouncementViewModel) scope.get(Reflection.getOrCreateKotlinClass(AnnouncementViewModel.class), null, null),
                            (CheckMemberSuspendedUseCase) scope.get(Reflection.getOrCreateKotlinClass(CheckMemberSuspendedUseCase.class), null, null));
                }
            case 5:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Single dependency: the same DepositSubmitter type that kind 2 resolves
                    // first.
                    return new DepositViewModel((DepositSubmitter) scope.get(Reflection.getOrCreateKotlinClass(DepositSubmitter.class), null, null));
                }
            case 6:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // BankingViewModel is itself resolved from the scope like the use cases are,
                    // so a definition for that type has to be registered when this factory runs.
                    return new ReceiptUploadViewModel((CurrencyCodeViewModel) scope.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null),
                            (GetMemberUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null),
                            (BankingViewModel) scope.get(Reflection.getOrCreateKotlinClass(BankingViewModel.class), null, null),
                            (RefreshMemberBalanceUseCase) scope.get(Reflection.getOrCreateKotlinClass(RefreshMemberBalanceUseCase.class), null, null));
                }
            case 7:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Five arguments. CurrencyCodeViewModel, GetMemberUseCase and
                    // RefreshMemberBalanceUseCase are shared with kind 6, and MemberTokenUseCase
                    // is shared with kind 4.
                    return new WithdrawalOrderViewModel((CurrencyCodeViewModel) scope.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null),
                            (GetMemberUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null),
                            (CancelWithdrawalUseCase) scope.get(Reflection.getOrCreateKotlinClass(CancelWithdrawalUseCase.class), null, null),
                            (MemberTokenUseCase) scope.get(Reflection.getOrCreateKotlinClass(MemberTokenUseCase.class), null, null),
                            (RefreshMemberBalanceUseCase) scope.get(Reflection.getOrCreateKotlinClass(RefreshMemberBalanceUseCase.class), null, null));
                }
            case 8:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Three lookups. MemberTokenFetcher and ActiveSessionKicker appear in no other
                    // factory here.
                    return new SessionViewModel((GetMemberUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null),
                            (MemberTokenFetcher) scope.get(Reflection.getOrCreateKotlinClass(MemberTokenFetcher.class), null, null),
                            (ActiveSessionKicker) scope.get(Reflection.getOrCreateKotlinClass(ActiveSessionKicker.class), null, null));
                }
            case 9:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // No dependencies, so the arguments are only checked and the object is built
                    // directly. Kind 11 follows the same pattern.
                    return new TermsViewModel();
                }
            case 10:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Only FormValidator is needed. The same type is also passed to kinds 2, 3 and
                    // 19.
                    return new ValidationViewModel((FormValidator) scope.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null));
                }
            case 11:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // As with kind 9, nothing is looked up.
                    return new PhotoPickerViewModel();
                }
            case 12:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Fifteen arguments, close to kind 1 but not identical. SlotTokenSyncUseCase
                    // replaces CasinoLobbyLoader, JackpotBannerUseCase is absent, and
                    // ProductGateway comes after LobbyViewModel instead of before it, so the
                    // argument lists cannot be copied between the two factories.
                    return new PromotionLobbyViewModel((GetPromotionCategoryListUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetPromotionCategoryListUseCase.class), null, null),
                            (GetMemberUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (IsMemberLoggedInUseCase) scope.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null),
                            (CurrencyCodeViewModel) scope.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null),
                            (LocaleDetector) scope.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (GetSsoTokenMessageUseCaseAlt) scope.get(Reflection.getOrCreateKotlinClass(GetSsoTokenMessageUseCaseAlt.class), null, null),
                            (GetProductStatusListUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetProductStatusListUseCase.class), null, null), (UpdateFavouriteUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateFavouriteUseCase.class), null, null),
                            (SlotTokenSyncUseCase) scope.get(Reflection.getOrCreateKotlinClass(SlotTokenSyncUseCase.class), null, null),
                            (LobbyViewModel) scope.get(Reflection.getOrCreateKotlinClass(LobbyViewModel.class), null, null), (ProductGateway) scope.get(Reflection.getOrCreateKotlinClass(ProductGateway.class), null, null),
                            (AnnouncementViewModel) scope.get(Reflection.getOrCreateKotlinClass(AnnouncementViewModel.class), null, null),
                            (GetProductUrlUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetProductUrlUseCase.class), null, null),
                            (RefreshMemberBalanceUseCase) scope.get(Reflection.getOrCreateKotlinClass(RefreshMemberBalanceUseCase.class), null, null),
                            (RefreshPromotionUseCase) scope.get(Reflection.getOrCreateKotlinClass(RefreshPromotionUseCase.class), null, null));
                }
            case 13:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Both dependencies come from app.tutorial and are written with full names
                    // because they are not imported. The constructed class lives in the tutorial
                    // package.
                    return new tutorial.TutorialViewModel((app.tutorial.TutorialPreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(app.tutorial.TutorialPreferencesStore.class), null, null),
                            (app.tutorial.TutorialPreferences) scope.get(Reflection.getOrCreateKotlinClass(app.tutorial.TutorialPreferences.class), null, null));
                }
            case 14:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Resolves AppLockPreferences, and this is the only factory here that does.
                    return new biometric.RequireBiometricDurationViewModel((AppLockPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null));
                }
            case 15:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Passes in a FixtureScheduleViewModel resolved from the scope. No other
                    // factory here uses that type.
                    return new FixturesViewModel((FixtureScheduleViewModel) scope.get(Reflection.getOrCreateKotlinClass(FixtureScheduleViewModel.class), null, null));
                }
            case 16:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Six arguments. LoginIMWithSsoUseCase and SplashRepositoryViewModel are
                    // shared only with kind 18.
                    return new EuroDetailsViewModel((MatchDetailsViewModel) scope.get(Reflection.getOrCreateKotlinClass(MatchDetailsViewModel.class), null, null),
                            (BannerViewModel) scope.get(Reflection.getOrCreateKotlinClass(BannerViewModel.class), null, null),
                            (LocaleDetector) scope.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (IsMemberLoggedInUseCase) scope.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null),
                            (LoginIMWithSsoUseCase) scope.get(Reflection.getOrCreateKotlinClass(LoginIMWithSsoUseCase.class), null, null),
                            (SplashRepositoryViewModel) scope.get(Reflection.getOrCreateKotlinClass(SplashRepositoryViewModel.class), null, null));
                }
            case 17:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Four arguments. TopRankingViewModel is the only type used by this factory
                    // alone.
                    return new EuroTopViewModel((TopRankingViewModel) scope.get(Reflection.getOrCreateKotlinClass(TopRankingViewModel.class), null, null),
                            (LocaleDetector) scope.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null),
                            (GetPromotionCategoryListUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetPromotionCategoryListUseCase.class), null, null),
                            (CurrencyCodeViewModel) scope.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null));
                }
            case 18:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // The largest factory, with 19 resolved arguments. The first seven match the
                    // opening of kinds 1 and 12 in the same order, after which it moves on to
                    // league, event-list and tutorial dependencies. It ends with
                    // CheckMemberSuspendedUseCase, as kinds 0 and 4 do.
                    return new SportsViewModel((GetPromotionCategoryListUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetPromotionCategoryListUseCase.class), null, null),
                            (GetMemberUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null), (IsMemberLoggedInUseCase) scope.get(Reflection.getOrCreateKotlinClass(IsMemberLoggedInUseCase.class), null, null),
                            (CurrencyCodeViewModel) scope.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null),
                            (LocaleDetector) scope.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (GetSsoTokenMessageUseCaseAlt) scope.get(Reflection.getOrCreateKotlinClass(GetSsoTokenMessageUseCaseAlt.class), null, null),
                            (GetProductStatusListUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetProductStatusListUseCase.class), null, null),
                            (SpecialLeagueTabViewModel) scope.get(Reflection.getOrCreateKotlinClass(SpecialLeagueTabViewModel.class), null, null),
                            (ProductEventListViewModel) scope.get(Reflection.getOrCreateKotlinClass(ProductEventListViewModel.class), null, null), (UpdateFavouriteUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateFavouriteUseCase.class), null, null),
                            (ProductEventListLoader) scope.get(Reflection.getOrCreateKotlinClass(ProductEventListLoader.class), null, null),
                            (AnnouncementViewModel) scope.get(Reflection.getOrCreateKotlinClass(AnnouncementViewModel.class), null, null),
                            (GetProductUrlUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetProductUrlUseCase.class), null, null),
                            (LoginIMWithSsoUseCase) scope.get(Reflection.getOrCreateKotlinClass(LoginIMWithSsoUseCase.class), null, null),
                            (IsShowTutorialUseCase) scope.get(Reflection.getOrCreateKotlinClass(IsShowTutorialUseCase.class), null, null),
                            (RefreshMemberBalanceUseCase) scope.get(Reflection.getOrCreateKotlinClass(RefreshMemberBalanceUseCase.class), null, null),
                            (RefreshPromotionUseCase) scope.get(Reflection.getOrCreateKotlinClass(RefreshPromotionUseCase.class), null, null),
                            (SplashRepositoryViewModel) scope.get(Reflection.getOrCreateKotlinClass(SplashRepositoryViewModel.class), null, null),
                            (CheckMemberSuspendedUseCase) scope.get(Reflection.getOrCreateKotlinClass(CheckMemberSuspendedUseCase.class), null, null));
                }
            case 19:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Eight arguments, ending with BiometricPromptPreferenceAlt and ReferralStore.
                    // SignupUseCase is the one dependency shared with kind 20.
                    return new signup.SignupViewModel((AccountCheckViewModel) scope.get(Reflection.getOrCreateKotlinClass(AccountCheckViewModel.class), null, null),
                            (EmailInputViewModel) scope.get(Reflection.getOrCreateKotlinClass(EmailInputViewModel.class), null, null),
                            (LanguageResolver) scope.get(Reflection.getOrCreateKotlinClass(LanguageResolver.class), null, null), (FormValidator) scope.get(Reflection.getOrCreateKotlinClass(FormValidator.class), null, null),
                            (SignupUseCase) scope.get(Reflection.getOrCreateKotlinClass(SignupUseCase.class), null, null), (CdnRepositoryHolder) scope.get(Reflection.getOrCreateKotlinClass(CdnRepositoryHolder.class), null, null),
                            (BiometricPromptPreferenceAlt) scope.get(Reflection.getOrCreateKotlinClass(BiometricPromptPreferenceAlt.class), null, null),
                            (ReferralStore) scope.get(Reflection.getOrCreateKotlinClass(ReferralStore.class), null, null));
                }
            case 20:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // SignupUseCase is resolved by the same type as in kind 19, with no qualifier
                    // to tell two registrations apart.
                    return new RegisterMemberViewModel((SignupUseCase) scope.get(Reflection.getOrCreateKotlinClass(SignupUseCase.class), null, null));
                }
            case 21:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder params = (ParametersHolder) second;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Three arguments, each also used by the lobby factories of kinds 1, 12 and
                    // 18.
                    return new app.promotion.detail.PromotionListViewModel((GetPromotionCategoryListUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetPromotionCategoryListUseCase.class), null, null),
                            (AnnouncementViewModel) scope.get(Reflection.getOrCreateKotlinClass(AnnouncementViewModel.class), null, null),
                            (RefreshPromotionUseCase) scope.get(Reflection.getOrCreateKotlinClass(RefreshPromotionUseCase.class), null, null));
                }
            case 22:
                {
                    // String fold step that joins element descriptions with a comma and a space.
                    // Starting from an empty string over elements A, B and C, it yields "A", then
                    // "A, B", then "A, B, C", so an empty accumulator never gets a leading
                    // separator.
                    String acc = (String) first;
                    Element element = (Element) second;
                    Intrinsics.checkNotNullParameter(acc, "acc");
                    Intrinsics.checkNotNullParameter(element, "element");
                    // The inner expression is 1 only when acc is empty, so the comparison picks
                    // element.toString() for the first step and concatenation after that.
                    return (acc.length() != 0 ? 0 : 1) != 0 ? element.toString() : acc + ", " + element;
                }
            case 23:
                {
                    // Fold step for merging contexts: first is the accumulated context and second
                    // is the next element. The interceptor-aware path of combine runs because kind
                    // is 23.
                    CoroutineContext context = (CoroutineContext) first;
                    return combine((Element) second, context);
                }
            case 24:
                {
                    // Makes the same call as kind 23, but combine switches on kind again and, for
                    // 24, goes to acc.plus(element).
                    CoroutineContext context = (CoroutineContext) first;
                    return combine((Element) second, context);
                }
            case 25:
                {
                    // Returns the boolean accumulator unchanged. A null first fails on unboxing,
                    // and second must still be an Element or its cast throws ClassCastException.
                    boolean booleanValue = (Boolean) first;
                    Element element = (Element) second;
                    return booleanValue;
                }
            case 26:
                // Null-tolerant equality: true when both are null, otherwise first.equals(second),
                // returned boxed as a Boolean.
                return Intrinsics.areEqual(first, second);
            case 27:
                {
                    // Counting fold: each call adds one, so starting at 0 over three elements
                    // gives 1, 2, then 3. Any Number is accepted as the accumulator, and the
                    // result is an Integer.
                    int intValue = ((Number) first).intValue();
                    Element element = (Element) second;
                    return intValue + 1;
                }
            case 28:
                {
                    Element element = (Element) second;
                    // Identity step: the accumulator is returned as it is, whatever the element,
                    // once the cast confirms second is an Element.
                    return first;
                }
            // Reached by kind 29 and any other unlisted kind (a library lambda: its minified call on the
            // accumulator, ac.d_2.x, is not identified and left out). It always returns null.
            default:
                {
                    // second must be an Element, or the cast throws ClassCastException before null
                    // is returned.
                    Element element = (Element) second;
                    return null;
                }
        }
    }

    /**
     * Stores kind without checking it, so any int is accepted and unknown values fall to the
     * default branches.
     */
    public ModuleDefinition(int kind) {
        // Arity 2 tells the Lambda base how many arguments invoke takes.
        super(2);
        this.kind = kind;
    }
}
