/*
 * Holds a non-null CdnRepository given at construction; a null argument fails at once through
 * Kotlin's parameter null check.
 */
package app.game.filter;

import app.repository.CdnRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CdnRepositoryHolder {
    public final CdnRepository cdnRepository;

    public CdnRepositoryHolder(CdnRepository cdnRepository) {
        Intrinsics.checkNotNullParameter(cdnRepository, "cdnRepository");
        this.cdnRepository = cdnRepository;
    }
}
