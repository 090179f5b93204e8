/*
 * Reports the device's root status to an event listener through a native check loaded on demand.
 */
package com.E2.eagleeyes.details;

import android.content.Context;

import deviceinfo.InfoSource;

import events.EventReportListener;

public class Root implements InfoSource {
    @Override
    public final String getDetectorName() {
        return null;
    }

    @Override
    public final void checkRoot(Context context, EventReportListener listener) {
        try {
            System.loadLibrary("are-detection");
        } catch (UnsatisfiedLinkError e) {
            listener.onEvent("RTCLK", "1");
            return;
        }
        try {
            listener.onEvent("ROOT", getRootStatus());
        } catch (Exception e) {
            // A failing native check is not reported
        }
    }

    public native String getRootStatus();
}
