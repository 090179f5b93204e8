// Stands in for iovation FraudForce (the device-fingerprint SDK is not on Maven Central): the fraud service is not
// rebuilt, so the blackbox it would send is empty.
package com.iovation.mobile.android;

import android.content.Context;

public class FraudForceManager {

    private static final FraudForceManager INSTANCE = new FraudForceManager();

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    public String getBlackbox(Context context) {
        return "";
    }
}
