/*
 * Reads the JDK's private static theUnsafe field reflectively, once, during class initialization.
 */
package com.dortaria.diffusion.utils.unsafe;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Holds the {@link Unsafe} instance.
 */
public final class UnsafeAccess {

    /**
     * The instance.
     */
    public static final Unsafe UNSAFE;

    static {
        try {
            final Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        }
        catch (ReflectiveOperationException e) {
            // A reflective failure makes the class fail to initialize instead of leaving a null
            // constant.
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
