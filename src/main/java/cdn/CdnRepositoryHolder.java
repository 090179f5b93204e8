/*
 * Holds one CdnRepository, null-checked at construction, so it can be passed around as a single
 * object.
 */
package cdn;

import app.repository.CdnRepository;
import kotlin.jvm.internal.Intrinsics;

public final class CdnRepositoryHolder {

    public final CdnRepository repository;

    public CdnRepositoryHolder(CdnRepository cdnRepository) {
        Intrinsics.checkNotNullParameter(cdnRepository, "cdnRepository");
        this.repository = cdnRepository;
    }
}
