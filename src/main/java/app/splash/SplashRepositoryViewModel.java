package app.splash;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model that only holds the splash repository, which must not be null.
 */
public final class SplashRepositoryViewModel extends com.bumptech.glide.e_2 {

    public final app.banking2.SplashViewModel repository;

    public SplashRepositoryViewModel(app.banking2.SplashViewModel splashRepository) {
        Intrinsics.checkNotNullParameter(splashRepository, "splashRepository");
        this.repository = splashRepository;
    }
}
