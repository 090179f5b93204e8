/*
 * Bundles the four lookups campaign code needs (language, SSO token, channel ID and member
 * currency code) into one UseCase; it only stores them and adds no behaviour of its own.
 */
package app.campaign;

import app.language.LocaleDetector;

import app.member.CurrencyCodeViewModel;
import app.member.GetSsoTokenUseCase;

import timezone.GetChannelIdUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignDataViewModel extends app.common.base.UseCase {
    public final LocaleDetector getLanguage;
    public final GetSsoTokenUseCase getSsoToken;
    public final GetChannelIdUseCase getChannelId;
    public final CurrencyCodeViewModel getMemberCurrencyCode;

    public CampaignDataViewModel(LocaleDetector getLanguageUseCase, GetSsoTokenUseCase getSSOTokenUseCase, GetChannelIdUseCase getChannelIdUseCase, CurrencyCodeViewModel getMemberCurrencyCodeUseCase) {
        super();
        // Each check throws before any field is set if its argument is null, naming the parameter
        // in the message, so a built instance never holds a null dependency.
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(getSSOTokenUseCase, "getSSOTokenUseCase");
        Intrinsics.checkNotNullParameter(getChannelIdUseCase, "getChannelIdUseCase");
        Intrinsics.checkNotNullParameter(getMemberCurrencyCodeUseCase, "getMemberCurrencyCodeUseCase");
        this.getLanguage = getLanguageUseCase;
        this.getSsoToken = getSSOTokenUseCase;
        this.getChannelId = getChannelIdUseCase;
        this.getMemberCurrencyCode = getMemberCurrencyCodeUseCase;
    }
}
