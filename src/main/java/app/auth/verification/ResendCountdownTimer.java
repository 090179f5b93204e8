/*
 * Counts down from the given milliseconds, ticking once a second. Each tick disables the
 * remaining-time text, makes tvRequestCode visible and shows the time left as mm:ss. On finish it
 * hides tvRequestCode, re-enables the text and sets it to the otp_resend_otp string. Both
 * callbacks skip all view work when the fragment's binding is null.
 */
package app.auth.verification;

import android.os.CountDownTimer;
import android.view.View;

import app.databinding2.OtpVerifyBindingBase;

import com.v9.app.common.view.V9TextView;
import com.v9.app.ui.otp.VerifyOTPFragment;
import com.selvenia.v9.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public final class ResendCountdownTimer extends CountDownTimer {
    public final VerifyOTPFragment fragment;

    /**
     * j is the total duration in milliseconds; no callback runs until start is called on the
     * timer.
     */
    public ResendCountdownTimer(VerifyOTPFragment verifyOTPFragment, long j) {
        super(j, 1000L);
        this.fragment = verifyOTPFragment;
    }

    @Override
    public final void onFinish() {
        int index = VerifyOTPFragment.$stable;
        OtpVerifyBindingBase binding = this.fragment.getBinding();
        if (binding != null) {
            View view = binding.tvRequestCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "tvRequestCode");
            view.setVisibility(View.GONE);
            V9TextView v9TextView = binding.tvRemainingTimer;
            v9TextView.setEnabled(true);
            v9TextView.setClickable(true);
            v9TextView.setText(this.fragment.getString(R.string.otp_resend_otp));
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        NumberFormat decimalFormat = new DecimalFormat("00");
        // Example: 125000 ms left gives 2 minutes and 5 seconds, shown as "02:05". Minutes wrap at
        // 60, so exactly one hour shows "00:00".
        String str = decimalFormat.format((millisUntilFinished / 60000) % 60);
        String str2 = decimalFormat.format((millisUntilFinished / 1000) % 60);
        int index = VerifyOTPFragment.$stable;
        OtpVerifyBindingBase binding = this.fragment.getBinding();
        if (binding != null) {
            V9TextView v9TextView = binding.tvRemainingTimer;
            v9TextView.setEnabled(false);
            View view = binding.tvRequestCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "tvRequestCode");
            view.setVisibility(View.VISIBLE);
            v9TextView.setEnabled(false);
            v9TextView.setClickable(false);
            String remaining = String.format("%s:%s", Arrays.copyOf(new Object[]{str, str2}, 2));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remaining, "format(format, *args)");
            v9TextView.setText(remaining);
        }
    }
}
