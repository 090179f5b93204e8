/*
 * Keeps an OtpApi for RequestExecutor-based calls, and rejects a null service at construction with
 * Kotlin's null-parameter check.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;

import service.OtpApi;
import app.common.base.RequestExecutor;

public final class OtpViewModel extends RequestExecutor {
    public final OtpApi otpService;

    public OtpViewModel(OtpApi otpService) {
        Intrinsics.checkNotNullParameter(otpService, "otpService");
        this.otpService = otpService;
    }
}
