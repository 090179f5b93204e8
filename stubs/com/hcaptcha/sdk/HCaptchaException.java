// Stands in for the hCaptcha Android SDK's HCaptchaException (com.hcaptcha:sdk is not served).
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    public HCaptchaException(String message) {
        super(message);
    }
}
