/*
 * Holds a ProductEventApi and two LiveData holders, each reachable under a Data name and a plain
 * name that point to the same instance. Both holders start without a value, and the null check
 * rejects a missing service.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import service.ProductEventApi;
import app.common.base.RequestExecutor;

public final class ImsViewModel extends RequestExecutor {
    public final ProductEventApi imsService;
    public final MutableLiveData imsData;
    public final MutableLiveData ims;
    public final MutableLiveData imsEventData;
    public final MutableLiveData imsEvent;

    public ImsViewModel(ProductEventApi imsService) {
        Intrinsics.checkNotNullParameter(imsService, "imsService");
        this.imsService = imsService;
        this.imsData = new MutableLiveData();
        this.ims = this.imsData;
        this.imsEventData = new MutableLiveData();
        this.imsEvent = this.imsEventData;
        new MutableLiveData();
    }
}
