/*
 * Wraps a cloned Bundle, so later changes to the caller's bundle do not reach this one. The
 * no-argument form starts with an empty bundle.
 */
package view;

import android.os.Bundle;

import logging.PerfLogger;

/**
 * Holds a copy of a bundle.
 */
public final class Extras {

    public static final PerfLogger logger = PerfLogger.getInstance();

    public final Bundle bundle;

    public Extras() {
        this(new Bundle());
    }

    public Extras(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }
}
