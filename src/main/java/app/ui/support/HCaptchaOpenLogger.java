/*
 * Prints a line to standard output when the hCaptcha challenge opens.
 */
package app.ui.support;

import com.hcaptcha.sdk.tasks.OnOpenListener;

public final class HCaptchaOpenLogger implements OnOpenListener {
    @Override
    public final void onOpen() {
        System.out.println( "showHCaptcha: opened HCaptcha");
    }
}
