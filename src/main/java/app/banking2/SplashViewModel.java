/*
 * Holds a CommonApi for RequestExecutor-based calls; a null service is rejected at construction,
 * and ready starts out false.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;

import service.CommonApi;
import app.common.base.RequestExecutor;

public final class SplashViewModel extends RequestExecutor {
    public boolean ready;
    public final CommonApi splashService;

    public SplashViewModel(CommonApi commonApi) {
        Intrinsics.checkNotNullParameter(commonApi, "splashService");
        this.splashService = commonApi;
    }

}
