/*
 * Holds one final reference to a VerifyOTPFragment, set once in the constructor.
 */
package app.auth.verification;

import com.v9.app.ui.otp.VerifyOTPFragment;

public final class VerifyOtpFragmentHolder {
    public final VerifyOTPFragment fragment;

    public VerifyOtpFragmentHolder(VerifyOTPFragment verifyOTPFragment) {
        this.fragment = verifyOTPFragment;
    }
}
