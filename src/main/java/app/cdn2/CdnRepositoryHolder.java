/*
 * Holds the CdnRepository given at construction; the Kotlin null check throws at once on a null
 * argument, so the field is never null.
 */
package app.cdn2;

import kotlin.jvm.internal.Intrinsics;
import app.repository.CdnRepository;

public final class CdnRepositoryHolder {
    public final CdnRepository cdnRepository;

    public CdnRepositoryHolder(CdnRepository cdnRepository) {
        Intrinsics.checkNotNullParameter(cdnRepository, "cdnRepository");
        this.cdnRepository = cdnRepository;
    }
}
