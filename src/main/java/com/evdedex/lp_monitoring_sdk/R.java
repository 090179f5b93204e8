package com.evdedex.lp_monitoring_sdk;

public final class R {
    private R() { }
}
