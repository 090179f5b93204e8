/*
 * Singleton holder whose only constant is the integer code for Android.
 */
package com.v9.app.domain.type;

public final class AppOSType {
    public static final AppOSType INSTANCE = new AppOSType();
    public static final int ANDROID = 2;
    private AppOSType() {
    }
}
