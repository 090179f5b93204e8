package com.evdedex.infra;

/** A part of the SDK that keeps per-user data and drops it when the SDK is cleared (logout). */
public interface Clearable {
    void clear();
}
