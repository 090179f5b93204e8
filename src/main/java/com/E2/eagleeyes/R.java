package com.E2.eagleeyes;

public final class R {
    private R() {
    }
}
