/*
 * Looks up the refer-a-friend banner URL for the current language in the CDN configuration held by
 * the repository.
 */
package app.referral;

import com.v9.app.domain.entity.CDNConfig;

import java.util.Map;

import app.banking2.CdnConfigViewModel;

import app.language.LocaleDetector;
import app.repository.CdnRepository;

import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class ReferAFriendBannerProvider extends UseCase {
    public final CdnRepository cdnRepository;
    public final LocaleDetector getLanguageUseCase;

    public ReferAFriendBannerProvider(CdnRepository cdnRepository, LocaleDetector getLanguageUseCase) {
        Intrinsics.checkNotNullParameter(cdnRepository, "cdnRepository");
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
        this.cdnRepository = cdnRepository;
        this.getLanguageUseCase = getLanguageUseCase;
    }

    public final String getReferAFriendBannerUrl() {
        // The repository is cast to CdnConfigViewModel, so the CdnRepository passed in must be
        // that type or this throws ClassCastException.
        CDNConfig cdnConfig = ((CdnConfigViewModel) this.cdnRepository).getCdnConfig();
        Map<String, String> referAFriendBannerUrl = cdnConfig != null ? cdnConfig.getReferAFriendBannerUrl() : null;
        if (referAFriendBannerUrl != null) {
            // The banner map is keyed by the current language code
            return referAFriendBannerUrl.get(this.getLanguageUseCase.detectLanguage().languageCode);
        }
        return null;
    }
}
