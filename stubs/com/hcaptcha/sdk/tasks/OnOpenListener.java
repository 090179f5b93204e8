// Stands in for the hCaptcha Android SDK's OnOpenListener (com.hcaptcha:sdk is not served).
package com.hcaptcha.sdk.tasks;

public interface OnOpenListener {
    void onOpen();
}
