/*
 * A no-argument callback that makes the OTP method input fragment recompute whether its submit
 * button is enabled, then returns Unit.
 */
package app.auth.verification;

import com.v9.app.ui.otp.OtpMethodInputFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtpMethodBackAction extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final OtpMethodInputFragment fragment;

    public OtpMethodBackAction(OtpMethodInputFragment otpMethodInputFragment) {
        super(0);
        this.fragment = otpMethodInputFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        // A static helper, so the held fragment is passed in explicitly as the target.
        OtpMethodInputFragment.updateSubmitEnabled(this.fragment);
        return Unit.INSTANCE;
    }
}
