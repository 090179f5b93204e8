package app.banking2;

import androidx.lifecycle.r0_2;

import service.ProductEventApi;
import app.common.base.RequestExecutor;

/**
 * Holds IMS lists and events as observable state.
 */
public final class ImsViewModel extends RequestExecutor {
    public final ProductEventApi imsService;
    public final r0_2 imsData;
    public final r0_2 ims;
    public final r0_2 imsEventData;
    public final r0_2 imsEvent;

    public ImsViewModel(ProductEventApi imsService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imsService, "imsService");
        this.imsService = imsService;
        this.imsData = new r0_2();
        this.ims = this.imsData;
        this.imsEventData = new r0_2();
        this.imsEvent = this.imsEventData;
        // This holder is created and discarded; nothing keeps it.
        new r0_2();
    }
}
