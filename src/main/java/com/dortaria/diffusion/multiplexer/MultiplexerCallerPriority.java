package com.dortaria.diffusion.multiplexer;

import com.dortaria.diffusion.util.concurrent.threads.FastThreadLocal;

import java8.util.function.Supplier;

/**
 * Allows the priority of the records being submitted to the multiplexer to be
 * set by the caller.
 *
 */
public final class MultiplexerCallerPriority {

    /**
     * Priority of a caller.
     */
    public enum Priority {
        /**
         * Indicates that this is a high priority message.
         */
        HIGH,

        /**
         * Indicates that this is a standard priority message.
         */
        STANDARD
    };

    /**
     * Each thread starts at STANDARD, so a thread that never calls set() reads STANDARD.
     */
    private static final FastThreadLocal<Priority> CALLER_HIGH_PRIORITY =
        FastThreadLocal.withInitial((Supplier<Priority>) () -> Priority.STANDARD);

    /**
     * Default constructor.
     */
    private MultiplexerCallerPriority() {
        // Intentionally NOOP.
    }

    /**
     * Returns the {@link Priority} of the caller.
     *
     * @return current priority
     */
    public static Priority get() {
        // The value is per thread; callers that set HIGH must reset it, as
        // dispatchInNonMultiplexerThread does in a finally block.
        return CALLER_HIGH_PRIORITY.get();
    }

    /**
     * Sets the {@link Priority} of the caller.
     *
     * @param priority new priority
     */
    public static void set(Priority priority) {
        CALLER_HIGH_PRIORITY.set(priority);
    }

}
