/*
 * Builds the hint text for the OTP method screen each time it is invoked. The text is a "reset via
 * SMS" or "reset via email" string plus a space, followed by the label of the chosen method shown
 * in green. The two parts are joined into one CharSequence, so only the method label carries the
 * color span.
 */
package app.auth.verification;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.Fragment;

import com.v9.app.ui.otp.OtpMethodInputFragment;
import com.selvenia.v9.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtpMethodHintProvider extends Lambda implements Function0 {
    public final OtpMethodInputFragment fragment;
    public final boolean sms;
    public final Context context;
    public final int methodRes;

    public OtpMethodHintProvider(OtpMethodInputFragment otpMethodInputFragment, boolean sms, Context context, int methodRes) {
        super(0);
        this.fragment = otpMethodInputFragment;
        this.sms = sms;
        this.context = context;
        this.methodRes = methodRes;
    }

    @Override
    public final Object invoke() {
        // The sms flag only chooses the prefix string; the label always comes from methodRes.
        int resetRes = this.sms ? R.string.otp_reset_via_sms : R.string.otp_reset_via_email;
        Fragment fragment = this.fragment;
        SpannableString prefix = new SpannableString(fragment.getString(resetRes) + " ");
        // The color is resolved through the Context passed in, not through the fragment.
        int color = androidx.core.content.ContextCompat.getColor(this.context, R.color.green_00DA87);
        String methodText = fragment.getString(this.methodRes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(methodText, "getString(methodRes)");
        SpannableString method = new SpannableString(methodText);
        // The span runs from 0 to the label's length. SPAN_EXCLUSIVE_EXCLUSIVE means text inserted
        // at either edge later is not colored.
        method.setSpan(new ForegroundColorSpan(color), 0, methodText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(prefix, method);
    }
}
