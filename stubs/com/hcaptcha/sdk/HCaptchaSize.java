// Stands in for the hCaptcha Android SDK's HCaptchaSize (com.hcaptcha:sdk is not served).
package com.hcaptcha.sdk;

public enum HCaptchaSize {
    INVISIBLE, NORMAL, COMPACT
}
