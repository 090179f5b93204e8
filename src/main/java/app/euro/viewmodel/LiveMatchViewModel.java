/*
 * Use case whose constructor only null-checks its repository and loader arguments; it stores
 * neither, so an instance holds no state of its own.
 */
package app.euro.viewmodel;

import app.banking2.ImsViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class LiveMatchViewModel extends UseCase {
    public LiveMatchViewModel(ImsViewModel imsViewModel, ProductEventListLoader productEventListLoader) {
        Intrinsics.checkNotNullParameter(imsViewModel, "imsRepository");
        Intrinsics.checkNotNullParameter(productEventListLoader, "getSportProductLiveMatchListUseCase");
    }
}
