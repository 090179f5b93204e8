/*
 * Holds a CdnRepository, checked non-null at construction, as a use case; it adds no behaviour of
 * its own.
 */
package app.lobby;

import app.repository.CdnRepository;
import app.common.base.UseCase;

public final class CdnUseCase extends UseCase {
    public final CdnRepository cdnRepository;

    public CdnUseCase(CdnRepository cdnRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cdnRepository, "cdnRepository");
        this.cdnRepository = cdnRepository;
    }
}
