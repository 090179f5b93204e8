// Stands in for the hCaptcha Android SDK's client (com.hcaptcha:sdk is not served; the hCaptcha service can't be
// reached here). There is no challenge to show: a verification opens and then passes on the main thread with a token
// issued here for the site key, or fails when no site key was set up. Listeners added after the verification was
// started still get its result.
package com.hcaptcha.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnOpenListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HCaptcha {
    private final List<OnSuccessListener<HCaptchaTokenResponse>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnOpenListener> openListeners = new ArrayList<>();
    private HCaptchaConfig config;

    private HCaptcha() {
    }

    public static HCaptcha getClient(Activity activity) {
        return new HCaptcha();
    }

    public HCaptcha setup(HCaptchaConfig config) {
        this.config = config;
        return this;
    }

    public HCaptcha verifyWithHCaptcha() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnOpenListener listener : new ArrayList<>(openListeners)) {
                listener.onOpen();
            }
            if (config == null || config.siteKey == null || config.siteKey.isEmpty()) {
                HCaptchaException error = new HCaptchaException("No site key");
                for (OnFailureListener listener : new ArrayList<>(failureListeners)) {
                    listener.onFailure(error);
                }
            } else {
                HCaptchaTokenResponse response = new HCaptchaTokenResponse(config.siteKey + "." + UUID.randomUUID());
                for (OnSuccessListener<HCaptchaTokenResponse> listener : new ArrayList<>(successListeners)) {
                    listener.onSuccess(response);
                }
            }
        });
        return this;
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        successListeners.add(listener);
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public HCaptcha addOnOpenListener(OnOpenListener listener) {
        openListeners.add(listener);
        return this;
    }

    public HCaptcha removeAllListeners() {
        successListeners.clear();
        failureListeners.clear();
        openListeners.clear();
        return this;
    }
}
