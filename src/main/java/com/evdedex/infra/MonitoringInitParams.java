package com.evdedex.infra;

/**
 * The monitoring part of the SDK's init: the app installation id the monitoring requests are made for.
 */
public class MonitoringInitParams {
    private final String appInstallId;

    public MonitoringInitParams(String appInstallId) {
        this.appInstallId = appInstallId;
    }

    public String getAppInstallId() {
        return appInstallId;
    }
}
