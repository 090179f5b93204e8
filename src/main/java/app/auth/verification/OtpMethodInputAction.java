package app.auth.verification;

import com.v9.app.ui.otp.OtpMethodInputFragment;

/**
 * No-argument callback that asks its OtpMethodInputFragment to re-evaluate whether submit is
 * enabled.
 */
public final class OtpMethodInputAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OtpMethodInputFragment fragment;

    public OtpMethodInputAction(OtpMethodInputFragment otpMethodInputFragment) {
        super(0);
        this.fragment = otpMethodInputFragment;
    }

    @Override
    public final Object invoke() {
        OtpMethodInputFragment.updateSubmitEnabled(this.fragment);
        return kotlin.Unit.INSTANCE;
    }
}
