package com.dortaria.diffusion.io.selector;

import net.jcip.annotations.Immutable;

/**
 * Parameters for unified selector.
 */
@Immutable
public final class UnifiedSelectorParameters {

    /***
     * The system property name for the select timeout, in milliseconds.
     * If set, it overrides the timeout given to the factory. A negative value means
     * {@link java.nio.channels.Selector#selectNow()} is used.
     * For example, an immediate return: {@code -Ddiffusion.selector.timeout=-1},
     * 3 seconds: {@code -Ddiffusion.selector.timeout=3000}.
     */
    private static final String SELECT_TIMEOUT_PROPERTY = "diffusion.selector.timeout";

    /**
     * The system property name for the size of the queue of selector tasks. Set system property like
     * <code>-Ddiffusion.selector.task.queue.size=1048576</code>
     */
    public static final String TASK_QUEUE_SIZE_PROPERTY = "diffusion.selector.task.queue.size";

    /**
     * Wake up is disabled if system property diffusion.selector.disablewakeup == true.
     */
    private static final boolean DISABLE_WAKEUP = Boolean.getBoolean("diffusion.selector.disablewakeup");

    /**
     * Key set optimisation is disabled if system property diffusion.selector.unoptimisedkeyset == true.
     */
    private static final boolean DISABLE_KEY_SET_OPTIMISATION =
        Boolean.getBoolean("diffusion.selector.unoptimisedkeyset");

    /**
     * Selector parameters for a non-blocking select operation.
     */
    public static final UnifiedSelectorParameters SELECT_NOW = selectTimeout(-1);

    /**
     * The timeout is used while waiting for key operations.
     */
    private final long selectTimeout;

    /**
     * True if the key set optimisation is disabled.
     */
    private final boolean keySetOptimisationDisabled;

    /**
     * True if the wakeup is disabled.
     */
    private final boolean wakeupDisabled;

    /**
     * True if the unified selector should select using a wakeup mechanism
     */
    private final boolean useWakeup;

    /**
     * Factory for unified selector parameters.
     *
     * @param timeout the select timeout period in milliseconds.
     * @return the unified selector parameters.
     */
    public static UnifiedSelectorParameters selectTimeout(long timeout) {
        return new UnifiedSelectorParameters(timeout, false, false);
    }

    private UnifiedSelectorParameters(
        long selectTimeout,
        boolean keySetOptimisationDisabled,
        boolean wakeupDisabled) {

        // The system property, when set, replaces the timeout passed in, so even SELECT_NOW
        // becomes blocking if the property is non-negative.
        this.selectTimeout = Long.getLong(SELECT_TIMEOUT_PROPERTY, selectTimeout);
        // Bitwise OR on booleans evaluates both sides; the system property can only disable, never
        // re-enable.
        this.keySetOptimisationDisabled = keySetOptimisationDisabled | DISABLE_KEY_SET_OPTIMISATION;

        this.wakeupDisabled = wakeupDisabled | DISABLE_WAKEUP;

        // A zero timeout always uses wakeup, since select(0) blocks indefinitely; a negative
        // timeout never does. For example, timeout 1000 with wakeup disabled gives false.
        this.useWakeup =
            this.selectTimeout == 0 ||
                (this.selectTimeout > 0 && !this.wakeupDisabled);
    }

    /**
     * @return unified selector parameters with key set optimisation off.
     */
    public UnifiedSelectorParameters disableKeySetOptimisation() {
        // Passes the already resolved timeout, which the constructor will again override from the
        // system property if set.
        return new UnifiedSelectorParameters(selectTimeout, true, wakeupDisabled);
    }

    /**
     * @return unified selector parameters with {@link java.nio.channels.Selector#wakeup()} off.
     */
    public UnifiedSelectorParameters disableWakeup() {
        return new UnifiedSelectorParameters(selectTimeout, keySetOptimisationDisabled, true);
    }

    /**
     * @return the select timeout.
     */
    public long getSelectTimeout() {
        return selectTimeout;
    }

    /**
     * @return true if the selector using a wakeup mechanism
     */
    public boolean useWakeup() {
        return useWakeup;
    }

    /**
     * @return true if key set optimisation is disabled.
     */
    public boolean isKeySetOptimisationDisabled() {
        return keySetOptimisationDisabled;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(100);
        if (selectTimeout < 0) {
            builder.append("selectNow()");
        } else {
            builder.append("select(").append(selectTimeout).append(')');
        }
        if (keySetOptimisationDisabled) {
            builder.append("; key set optimisation disabled");
        }
        // Wake up is irrelevant for selectNow(), so it is only reported for blocking selects.
        if (wakeupDisabled && selectTimeout >= 0) {
            builder.append("; wake up disabled");
        }
        return builder.toString();
    }
}
