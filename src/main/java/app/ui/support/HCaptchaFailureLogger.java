/*
 * Prints each hCaptcha failure, with its exception, to standard output; nothing else reacts to the
 * failure.
 */
package app.ui.support;

import com.hcaptcha.sdk.HCaptchaException;
import com.hcaptcha.sdk.tasks.OnFailureListener;

public final class HCaptchaFailureLogger implements OnFailureListener {
    @Override
    public final void onFailure(HCaptchaException e) {
        System.out.println("showHCaptcha: failedResponse: " + e);
    }
}
