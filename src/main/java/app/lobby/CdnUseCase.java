package app.lobby;

import app.repository.CdnRepository;

/**
 * Holds only the CDN repository; the constructor refuses a null repository.
 */
public final class CdnUseCase extends com.bumptech.glide.e_2 {
    public final CdnRepository cdnRepository;

    public CdnUseCase(CdnRepository cdnRepository) {
        nj.p_2.i(cdnRepository, "cdnRepository");
        this.cdnRepository = cdnRepository;
    }
}
