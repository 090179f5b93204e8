/*
 * Supplies Koin factory definitions for the auth, SSO, member, inbox, banking, preference and
 * time-zone types through one two-argument lambda class, where an integer index picks the object
 * to build. Each static instance fixes one index. When Koin invokes an instance with the resolving
 * Scope and the call's ParametersHolder, invoke switches on that index, resolves each constructor
 * argument by type from the scope, and returns the constructed object. Several built types, such
 * as MailListLoader, LogoutUseCase2, AppLockPreferences and ReferralStore, are also constructor
 * arguments of other cases, so those objects come from nested scope lookups. The instances hold no
 * state beyond their final index.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth.sso.LanguageViewModel;
import app.auth.sso.SendOtpUseCase;
import app.auth.sso.SsoFlowViewModel;
import app.auth.sso.TempSsoTokenViewModel;
import app.banking2.BankingListViewModel;
import app.banking2.MailViewModel;
import app.banking2.OtpViewModel;
import app.banking4.AddBankCardUseCase;
import app.banking4.BankListLoader;
import app.banking4.BankingSettingsViewModel;
import app.banking4.GenericTokenFetcher;
import app.inbox.usecase.GetAnnouncementsUseCase;
import app.inbox.usecase.GetSsoTokenMessageUseCaseAlt;
import app.inbox.usecase.SendMailUseCase;
import app.inbox.usecase.SsoTokenMessageUseCaseAlt;
import app.inbox.usecase.SsoTokenMessageUseCaseAlt2;
import app.language.LocaleDetector;
import app.mail.list.MailListLoader;
import app.member.AuthBaseViewModel;
import app.member.CurrencyCodeViewModel;
import app.member.GetMemberUseCase;
import app.member.GetSessionTokenUseCase;
import app.member.GetSsoTokenUseCase;
import app.member.LoginSetupUseCase;
import app.member.LoginUseCase;
import app.member.LogoutUseCase2;
import app.member.SsoMemberViewModel;
import app.member.ResetPasswordUseCase;
import app.member.SignupUseCase;
import app.member.SsoLoginUseCase;
import app.member.UpdateMemberContactUseCase;
import app.member.UpdateMemberPasswordUseCase;
import app.member.UpdateProfileUseCase;
import app.popup.PreferencesStore;

import cdn.CdnRepositoryHolder;

import data.prefs.AppLockPreferences;

import device.DeviceBlackBox;
import device.ReferralStore;
import device.StorageHolder;

import contracts.ApiHeaders;
import app.repository.AuthRepository;
import repository.ProductRepository;
import contracts.StatementRepository;

import prefs.PreferenceStore;

import timezone.GetChannelIdUseCase;
import timezone.TimeZoneUtil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Extends Kotlin's Lambda and implements Function2 so that one class can serve as the (Scope,
 * ParametersHolder) -> Object block that a Koin definition expects. All per-definition behaviour
 * lives in the switch inside invoke.
 */
public final class DefinitionFactory extends Lambda implements Function2 {

    /**
     * Selects the switch branch in invoke and is never reassigned after construction. Values 0 to
     * 28 each have their own case. Any other value, 29 included, reaches the default branch.
     */
    public final int index;

    /**
     * Each field is one shared instance for one definition. Only the matching case in invoke
     * decides what is built, so check that case rather than the field name when wiring a
     * definition. Index 0 builds a StorageHolder from the scope's Context and SharedPreferences
     * definitions.
     */
    public static final DefinitionFactory storageHolder = new DefinitionFactory(0);
    /**
     * Index 1 builds a SendOtpUseCase from OtpViewModel, GetSessionTokenUseCase and
     * GetSsoTokenUseCase, resolved in that order.
     */
    public static final DefinitionFactory sendOtpUseCase = new DefinitionFactory(1);
    public static final DefinitionFactory languageViewModel = new DefinitionFactory(2);
    /**
     * Index 3 resolves the same three types in the same order as index 1; only the constructed
     * class differs.
     */
    public static final DefinitionFactory ssoFlowViewModel = new DefinitionFactory(3);
    public static final DefinitionFactory updateMemberContactUseCase = new DefinitionFactory(4);
    public static final DefinitionFactory tempSsoTokenViewModel = new DefinitionFactory(5);
    public static final DefinitionFactory resetPasswordUseCase = new DefinitionFactory(6);
    public static final DefinitionFactory ssoLoginUseCase = new DefinitionFactory(7);
    public static final DefinitionFactory getSsoTokenMessageUseCaseAlt = new DefinitionFactory(8);
    public static final DefinitionFactory getAnnouncementsUseCase = new DefinitionFactory(9);
    /**
     * Index 10 builds LogoutUseCase2 from eight collaborators. Index 19 resolves this type by
     * class as one of its own arguments.
     */
    public static final DefinitionFactory logoutUseCase2 = new DefinitionFactory(10);
    /**
     * Index 11 builds a ReferralStore, a type that index 22 passes into SignupUseCase.
     */
    public static final DefinitionFactory referralStore = new DefinitionFactory(11);
    public static final DefinitionFactory preferenceStore = new DefinitionFactory(12);
    public static final DefinitionFactory loginSetupUseCase = new DefinitionFactory(13);
    /**
     * Index 14 builds AppLockPreferences, which cases 10 and 19 also resolve from the scope.
     */
    public static final DefinitionFactory appLockPreferences = new DefinitionFactory(14);
    /**
     * Index 15 builds MailListLoader, which case 18 resolves as the second argument of
     * SendMailUseCase.
     */
    public static final DefinitionFactory mailListLoader = new DefinitionFactory(15);
    public static final DefinitionFactory ssoTokenMessageUseCaseAlt = new DefinitionFactory(16);
    public static final DefinitionFactory ssoTokenMessageUseCaseAlt2 = new DefinitionFactory(17);
    public static final DefinitionFactory sendMailUseCase = new DefinitionFactory(18);
    public static final DefinitionFactory updateMemberPasswordUseCase = new DefinitionFactory(19);
    public static final DefinitionFactory updateProfileUseCase = new DefinitionFactory(20);
    /**
     * Index 21 builds an SsoMemberViewModel from AuthRepository, GetSsoTokenUseCase and
     * GetMemberUseCase.
     */
    public static final DefinitionFactory memberSessionViewModel = new DefinitionFactory(21);
    public static final DefinitionFactory signupUseCase = new DefinitionFactory(22);
    public static final DefinitionFactory bankListLoader = new DefinitionFactory(23);
    public static final DefinitionFactory genericTokenFetcher = new DefinitionFactory(24);
    public static final DefinitionFactory bankingSettingsViewModel = new DefinitionFactory(25);
    public static final DefinitionFactory addBankCardUseCase = new DefinitionFactory(26);
    public static final DefinitionFactory authBaseViewModel = new DefinitionFactory(27);
    /**
     * Index 28 builds a TimeZoneUtil with no constructor arguments.
     */
    public static final DefinitionFactory timeZoneUtil = new DefinitionFactory(28);
    /**
     * No case label in invoke matches 29, so this instance reaches the default branch and builds
     * GetChannelIdUseCase. Adding a case 29 would change what this definition produces.
     */
    public static final DefinitionFactory getChannelIdUseCase = new DefinitionFactory(29);

    // Builds the dependency selected by index, resolving its constructor arguments from the scope.
    @Override
    public final Object invoke(Object receiver, Object param) {
        // Every branch starts with the same prologue: cast the receiver to Scope and the param to
        // ParametersHolder, then reject nulls. A non-null receiver of the wrong type fails with
        // ClassCastException before the null check runs. The ParametersHolder is checked in every
        // case but never read, so parameters supplied at injection time reach no constructor.
        switch (index) {
            case 0: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                // The two checks throw if Koin passes null. The quoted strings are only the
                // parameter names placed in that error message.
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Each factory.get passes the KClass of the wanted type with no qualifier and no
                // parameters, so the scope's unqualified definition for that type is used. If any
                // lookup fails, the whole build fails. Java evaluates constructor arguments left
                // to right, so Context is resolved before SharedPreferences.
                return new StorageHolder((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SharedPreferences) factory.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            }
            case 1: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Index 1 and index 3 return different classes from an identical list of lookups,
                // so changing the dependencies of one does not change the other.
                return new SendOtpUseCase((OtpViewModel) factory.get(Reflection.getOrCreateKotlinClass(OtpViewModel.class), null, null), (GetSessionTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSessionTokenUseCase.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 2: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Shares OtpViewModel with cases 1, 3 and 5 but pairs it with LocaleDetector. Case
                // 13 also resolves LocaleDetector.
                return new LanguageViewModel((OtpViewModel) factory.get(Reflection.getOrCreateKotlinClass(OtpViewModel.class), null, null), (LocaleDetector) factory.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null));
            }
            case 3: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return new SsoFlowViewModel((OtpViewModel) factory.get(Reflection.getOrCreateKotlinClass(OtpViewModel.class), null, null), (GetSessionTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSessionTokenUseCase.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 4: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 4, 20 and 21 resolve AuthRepository, GetSsoTokenUseCase and
                // GetMemberUseCase in that order and differ only in the class returned.
                return new UpdateMemberContactUseCase((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (GetMemberUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null));
            }
            case 5: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Takes the first two of the three types that cases 1 and 3 resolve, without
                // GetSsoTokenUseCase.
                return new TempSsoTokenViewModel((OtpViewModel) factory.get(Reflection.getOrCreateKotlinClass(OtpViewModel.class), null, null), (GetSessionTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSessionTokenUseCase.class), null, null));
            }
            case 6: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Depends on AuthRepository alone, as case 27 does for AuthBaseViewModel.
                return new ResetPasswordUseCase((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            }
            case 7: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Resolves AuthRepository first and GetSsoTokenUseCase second, which is the prefix
                // that cases 4, 13, 19, 20 and 21 also start with.
                return new SsoLoginUseCase((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 8: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 8, 9 and 15 each resolve MailViewModel and then GetSsoTokenUseCase, in
                // constructor order.
                return new GetSsoTokenMessageUseCaseAlt((MailViewModel) factory.get(Reflection.getOrCreateKotlinClass(MailViewModel.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 9: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return new GetAnnouncementsUseCase((MailViewModel) factory.get(Reflection.getOrCreateKotlinClass(MailViewModel.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 10: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Eight lookups run left to right in constructor order, from PreferencesStore
                // through StatementRepository, and a failure in any one aborts the build.
                // AppLockPreferences here is the type that index 14 constructs.
                return new LogoutUseCase2((PreferencesStore) factory.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (AppLockPreferences) factory.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null), (BankingListViewModel) factory.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (ProductRepository) factory.get(Reflection.getOrCreateKotlinClass(ProductRepository.class), null, null), (ApiHeaders) factory.get(Reflection.getOrCreateKotlinClass(ApiHeaders.class), null, null), (MailViewModel) factory.get(Reflection.getOrCreateKotlinClass(MailViewModel.class), null, null), (StatementRepository) factory.get(Reflection.getOrCreateKotlinClass(StatementRepository.class), null, null));
            }
            case 11: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 11, 12 and 14 each take only the scope's SharedPreferences definition,
                // which is also the second argument of case 0.
                return new ReferralStore((SharedPreferences) factory.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            }
            case 12: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return new PreferenceStore((SharedPreferences) factory.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            }
            case 13: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return new LoginSetupUseCase((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (LocaleDetector) factory.get(Reflection.getOrCreateKotlinClass(LocaleDetector.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 14: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return new AppLockPreferences((SharedPreferences) factory.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            }
            case 15: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return new MailListLoader((MailViewModel) factory.get(Reflection.getOrCreateKotlinClass(MailViewModel.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 16: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Unlike cases 8, 9 and 15, this case resolves the token use case into a local
                // first. GetSsoTokenUseCase is therefore looked up before MailViewModel, even
                // though it is the second constructor argument. Keep this order if the side
                // effects or failures of resolution must happen in this sequence.
                GetSsoTokenUseCase ssoToken = (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null);
                return new SsoTokenMessageUseCaseAlt((MailViewModel) factory.get(Reflection.getOrCreateKotlinClass(MailViewModel.class), null, null), ssoToken);
            }
            case 17: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Same lookup order as case 16, with GetSsoTokenUseCase resolved before
                // MailViewModel; only the returned class differs.
                GetSsoTokenUseCase ssoToken = (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null);
                return new SsoTokenMessageUseCaseAlt2((MailViewModel) factory.get(Reflection.getOrCreateKotlinClass(MailViewModel.class), null, null), ssoToken);
            }
            case 18: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // MailListLoader is resolved by type, and index 15 of this class builds it from
                // MailViewModel and GetSsoTokenUseCase. When that definition is used, building one
                // SendMailUseCase therefore looks up both of those types twice: once here and once
                // in the nested build.
                return new SendMailUseCase((MailViewModel) factory.get(Reflection.getOrCreateKotlinClass(MailViewModel.class), null, null), (MailListLoader) factory.get(Reflection.getOrCreateKotlinClass(MailListLoader.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null));
            }
            case 19: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // LogoutUseCase2 is resolved by type, and index 10 builds it from eight
                // collaborators, AppLockPreferences among them. This use case therefore reaches
                // AppLockPreferences both directly, as the fourth argument, and through the logout
                // object.
                return new UpdateMemberPasswordUseCase((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (LogoutUseCase2) factory.get(Reflection.getOrCreateKotlinClass(LogoutUseCase2.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (AppLockPreferences) factory.get(Reflection.getOrCreateKotlinClass(AppLockPreferences.class), null, null));
            }
            case 20: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Resolves the same three types in the same order as cases 4 and 21.
                return new UpdateProfileUseCase((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (GetMemberUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null));
            }
            case 21: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Built by the memberSessionViewModel instance, with the same three lookups as
                // cases 4 and 20.
                return new SsoMemberViewModel((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (GetSsoTokenUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetSsoTokenUseCase.class), null, null), (GetMemberUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null));
            }
            case 22: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Five collaborators, resolved in constructor order. Of these, only ReferralStore
                // is a type built here, at index 11. LoginUseCase, DeviceBlackBox and
                // CdnRepositoryHolder are not constructed by any case in this class.
                return new SignupUseCase((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (LoginUseCase) factory.get(Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, null), (ReferralStore) factory.get(Reflection.getOrCreateKotlinClass(ReferralStore.class), null, null), (DeviceBlackBox) factory.get(Reflection.getOrCreateKotlinClass(DeviceBlackBox.class), null, null), (CdnRepositoryHolder) factory.get(Reflection.getOrCreateKotlinClass(CdnRepositoryHolder.class), null, null));
            }
            case 23: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Banking cases 23 to 26 all begin with BankingListViewModel and then
                // PreferencesStore. Case 23 adds CurrencyCodeViewModel, case 26 adds
                // GetMemberUseCase, and cases 24 and 25 stop at those two.
                return new BankListLoader((BankingListViewModel) factory.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (PreferencesStore) factory.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (CurrencyCodeViewModel) factory.get(Reflection.getOrCreateKotlinClass(CurrencyCodeViewModel.class), null, null));
            }
            case 24: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Uses only the shared BankingListViewModel and PreferencesStore pair.
                return new GenericTokenFetcher((BankingListViewModel) factory.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (PreferencesStore) factory.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            }
            case 25: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Same two lookups as case 24; the returned class is the only difference.
                return new BankingSettingsViewModel((BankingListViewModel) factory.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (PreferencesStore) factory.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            }
            case 26: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Adds GetMemberUseCase as a third argument, which cases 4, 20 and 21 also
                // resolve.
                return new AddBankCardUseCase((BankingListViewModel) factory.get(Reflection.getOrCreateKotlinClass(BankingListViewModel.class), null, null), (PreferencesStore) factory.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (GetMemberUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetMemberUseCase.class), null, null));
            }
            case 27: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Single AuthRepository lookup, matching case 6.
                return new AuthBaseViewModel((AuthRepository) factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            }
            case 28: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // No collaborators, so the scope is never consulted here, although the receiver
                // and parameter still must be non-null.
                return new TimeZoneUtil();
            }
            // Catches index 29 and any other value without its own case. An instance constructed
            // with an out-of-range index therefore also builds GetChannelIdUseCase.
            default: {
                Scope factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Constructed with no arguments, like case 28, so this branch resolves nothing
                // from the scope.
                return new GetChannelIdUseCase();
            }
        }
    }

    /**
     * Public, so instances with any int index can be created outside this class; the result of
     * such an instance is decided by the switch in invoke.
     */
    public DefinitionFactory(int index) {
        // Passes arity 2 to Lambda, matching the two arguments that Function2.invoke receives.
        super(2);
        // Stored once and only read by invoke's switch.
        this.index = index;
    }
}
