package com.evdedex.messaging.sdk;

public final class R {
    private R() { }
}
