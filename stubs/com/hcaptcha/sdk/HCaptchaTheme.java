// Stands in for the hCaptcha Android SDK's HCaptchaTheme (com.hcaptcha:sdk is not served).
package com.hcaptcha.sdk;

public enum HCaptchaTheme {
    DARK, LIGHT, CONTRAST
}
