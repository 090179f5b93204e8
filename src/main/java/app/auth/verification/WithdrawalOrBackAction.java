/*
 * Zero-argument callback whose kind picks one of two actions on a VerifyOTPFragment. Kind 0
 * returns the withdrawal balance from the fragment's journey argument, or null when the journey
 * has no create-withdrawal info. Any other kind reports a result to the parent fragment manager
 * and then pops back.
 */
package app.auth.verification;

import android.os.Bundle;

import com.v9.app.domain.entity.TempCreateWithdrawalInfo;
import com.v9.app.ui.otp.VerifyOTPFragment;

public final class WithdrawalOrBackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final VerifyOTPFragment fragment;

    public WithdrawalOrBackAction(VerifyOTPFragment verifyOTPFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = verifyOTPFragment;
    }

    @Override
    public final Object invoke() {
        VerifyOTPFragment verifyOTPFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                int index = VerifyOTPFragment.$stable;
                TempCreateWithdrawalInfo createWithdrawalInfo = verifyOTPFragment.getArgs().getJourney().getCreateWithdrawalInfo();
                if (createWithdrawalInfo != null) {
                    return createWithdrawalInfo.getWithdrawalBalance();
                }
                return null;
            }
            default: {
                // The fragment's class name serves as both the result key and the boolean's key
                // inside the bundle, so a listener for that key on the parent manager reads true
                // under the same name.
                String strC = verifyOTPFragment.getClass().getName();
                Bundle bundle = new Bundle();
                bundle.putBoolean(strC, true);
                verifyOTPFragment.getParentFragmentManager().setFragmentResult(strC, bundle);
                int index = VerifyOTPFragment.$stable;
                // The result is set before the pop, while the fragment is still attached to its
                // parent manager.
                verifyOTPFragment.popToBackStack();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
