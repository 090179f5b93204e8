package app.banking2;

import service.OtpApi;
import app.common.base.RequestExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class OtpViewModel extends RequestExecutor {
    public final OtpApi otpService;

    /**
     * otpService is checked under its parameter name before it is stored.
     */
    public OtpViewModel(OtpApi otpService) {
        Intrinsics.checkNotNullParameter(otpService, "otpService");
        this.otpService = otpService;
    }
}
