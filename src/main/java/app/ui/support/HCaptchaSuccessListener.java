/*
 * On a successful hCaptcha check, hands the token to an optional callback, prints a note, then
 * detaches every listener from the HCaptcha instance.
 */
package app.ui.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hcaptcha.sdk.HCaptcha;
import com.hcaptcha.sdk.HCaptchaTokenResponse;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import signup.SignupCallback;

/**
 * hCaptcha 验证成功后回调 token，并移除全部监听。
 */
public final class HCaptchaSuccessListener implements OnSuccessListener<HCaptchaTokenResponse> {
    public final Function1 onToken;
    public final HCaptcha hCaptcha;

    /**
     * The SignupCallback is stored as a one-argument function that receives the token string. With
     * null, the token is dropped.
     */
    public HCaptchaSuccessListener(
            @Nullable SignupCallback onToken,
            @NonNull HCaptcha hCaptcha) {
        this.onToken = onToken;
        this.hCaptcha = hCaptcha;
    }

    @Override
    public final void onSuccess(HCaptchaTokenResponse successResponse) {
        final String token = successResponse.getTokenResult();
        Function1 let = onToken;
        if (let != null) {
            let.invoke(token);
        }
        System.out.println("showHCaptcha: successResponse received");
        // Cleared last, after the token has been passed on, so the callback runs while the
        // listeners are still attached.
        hCaptcha.removeAllListeners();
    }
}
