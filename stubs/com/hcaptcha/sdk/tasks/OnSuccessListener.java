// Stands in for the hCaptcha Android SDK's OnSuccessListener (com.hcaptcha:sdk is not served).
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
