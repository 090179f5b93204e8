/*
 * Returns the mobile-country list from the repository's CDN configuration, or null when
 * getCdnConfig yields null; the repository is cast to CdnConfigViewModel, so any other
 * implementation makes this throw ClassCastException.
 */
package app.cdn;

import app.banking2.CdnConfigViewModel;
import app.repository.CdnRepository;
import kotlin.jvm.internal.Intrinsics;
import com.v9.app.domain.entity.CDNConfig;
import java.util.List;

public final class CdnMobileCountries {
    public final CdnRepository cdnRepository;

    public CdnMobileCountries(CdnRepository cdnRepository) {
        Intrinsics.checkNotNullParameter(cdnRepository, "cdnRepository");
        this.cdnRepository = cdnRepository;
    }

    public final List getMobileCountries() {
        CDNConfig cdnConfig = ((CdnConfigViewModel) this.cdnRepository).getCdnConfig();
        if (cdnConfig != null) {
            return cdnConfig.getMobileCountry();
        }
        return null;
    }
}
