// Stands in for the hCaptcha Android SDK's OnFailureListener (com.hcaptcha:sdk is not served).
package com.hcaptcha.sdk.tasks;

import com.hcaptcha.sdk.HCaptchaException;

public interface OnFailureListener {
    void onFailure(HCaptchaException exception);
}
