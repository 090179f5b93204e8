/*
 * Wraps a single network-availability use case in a JobCancellingViewModel so screens can reach it
 * through the view model. The constructor rejects a null argument and does nothing else.
 */
package network;

import app.common.base.JobCancellingViewModel;

import app.splash.ConnectivityViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel holding the network availability use case
 */
public final class NetworkStatusViewModel extends JobCancellingViewModel {

    public final ConnectivityViewModel isNetworkAvailableUseCase;

    public NetworkStatusViewModel(ConnectivityViewModel isNetworkAvailableUseCase) {
        Intrinsics.checkNotNullParameter(isNetworkAvailableUseCase, "isNetworkAvailableUseCase");
        this.isNetworkAvailableUseCase = isNetworkAvailableUseCase;
    }
}
