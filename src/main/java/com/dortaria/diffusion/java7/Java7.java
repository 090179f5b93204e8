package com.dortaria.diffusion.java7;

/**
 * Helpers that later JDKs provide but the Java 7 platform does not.
 */
public final class Java7 {

    private Java7() {
    }

    /**
     * @param value a long
     * @return its hash code, as {@code Long.hashCode(long)} gives
     */
    public static int longHashCode(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
