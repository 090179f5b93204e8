package com.dortaria.diffusion.client.callbacks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Notifies when callback errors occur.
 *
 * @param <C> The context type.
 */
public interface ContextCallback<C> {

    /**
     * Called when an error occurs.
     *
     * @param context the context
     * @param reason  the reason
     */
    void onError(C context, ErrorReason reason);

    /**
     * Default for {@link ContextCallback}.
     *
     * @param <C> The context type.
     */
    public static abstract class Default<C> implements ContextCallback<C> {
        /**
         * One logger is shared by all subclasses and named after Default. Including "this" in the
         * message is what identifies the actual callback.
         */
        private static final Logger LOG = LoggerFactory.getLogger(Default.class);

        /**
         * Set as the following behaviour:
         * <ul>
         * <li>Logs the error.</li>
         * </ul>
         *
         */
        @Override
        public void onError(C context, ErrorReason reason) {
            // The error is only logged, at warn level. Nothing is rethrown, so the caller carries
            // on.
            LOG.warn("{} error, reason={}, context={}", this, reason, context);
        }
    }
}
