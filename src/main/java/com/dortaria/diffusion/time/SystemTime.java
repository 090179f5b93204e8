package com.dortaria.diffusion.time;

import net.jcip.annotations.NotThreadSafe;

/**
 * Mechanism to control the time used by a JVM.
 *
 */
@NotThreadSafe
public final class SystemTime {
    private static final TimeSource JDK_IMPLEMENTATION = System::currentTimeMillis;
    /**
     * This field is not volatile and set is not synchronized, so a new source may not be seen by
     * other threads straight away.
     */
    private static TimeSource instance = JDK_IMPLEMENTATION;

    private SystemTime() {
    }

    /**
     * Sets the time source.
     *
     * @param instance the time source that defines how to get the current time
     */
    static void set(TimeSource instance) {
        SystemTime.instance = instance;
    }

    /**
     * Restore the default mechanism to obtain the current time.
     */
    static void restoreJDKImplementation() {
        set(JDK_IMPLEMENTATION);
    }

    /**
     * The number of milliseconds since the epoch.
     *
     * @return The number of milliseconds since the epoch.
     */
    public static long currentTimeMillis() {
        // Every caller goes through the current source, so a replacement set through set changes
        // the time for the whole JVM.
        return instance.currentTimeMillis();
    }
}
