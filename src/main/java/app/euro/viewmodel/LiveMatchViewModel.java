package app.euro.viewmodel;

import app.banking2.ImsViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both dependencies are checked for null but are not stored.
 */
public final class LiveMatchViewModel extends com.bumptech.glide.e_2 {
    public LiveMatchViewModel(ImsViewModel imsViewModel, ProductEventListLoader productEventListLoader) {
        Intrinsics.checkNotNullParameter(imsViewModel, "imsRepository");
        Intrinsics.checkNotNullParameter(productEventListLoader, "getSportProductLiveMatchListUseCase");
    }
}
