/*
 * Holds a CdnRepository, and the Kotlin parameter check rejects a null repository at construction.
 */
package app.cdn3;

import kotlin.jvm.internal.Intrinsics;
import app.repository.CdnRepository;

public final class CdnSource {
    public final CdnRepository cdnRepository;

    public CdnSource(CdnRepository cdnRepository) {
        Intrinsics.checkNotNullParameter(cdnRepository, "cdnRepository");
        this.cdnRepository = cdnRepository;
    }
}
