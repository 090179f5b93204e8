package app.banking2;

import service.OtpApi;
import app.common.base.RequestExecutor;
import app.ui.support.p_2;

public final class OtpViewModel extends RequestExecutor {
    public final OtpApi otpService;

    /**
     * otpService is checked under its parameter name before it is stored.
     */
    public OtpViewModel(OtpApi otpService) {
        p_2.i(otpService, "otpService");
        this.otpService = otpService;
    }
}
