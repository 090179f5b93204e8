/*
 * Zero-argument callback that calls the static OtpMethodInputFragment.updateSubmitEnabled for the
 * fragment it was built with and returns Unit.
 */
package app.auth.verification;

import com.v9.app.ui.otp.OtpMethodInputFragment;

public final class OtpMethodInputAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final OtpMethodInputFragment fragment;

    public OtpMethodInputAction(OtpMethodInputFragment otpMethodInputFragment) {
        super(0);
        this.fragment = otpMethodInputFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        OtpMethodInputFragment.updateSubmitEnabled(this.fragment);
        return kotlin.Unit.INSTANCE;
    }
}
