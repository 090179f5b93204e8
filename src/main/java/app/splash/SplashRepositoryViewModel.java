/*
 * Holds one app.banking2.SplashViewModel, which must be non-null at construction. The shown class
 * adds no methods to UseCase.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class SplashRepositoryViewModel extends UseCase {

    public final app.banking2.SplashViewModel repository;

    public SplashRepositoryViewModel(app.banking2.SplashViewModel splashRepository) {
        Intrinsics.checkNotNullParameter(splashRepository, "splashRepository");
        this.repository = splashRepository;
    }
}
