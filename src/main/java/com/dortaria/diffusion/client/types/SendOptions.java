package com.dortaria.diffusion.client.types;

import java.util.List;

/**
 * Options for sending a message.
 * <p>
 * To create a stateful {@code SendOptions}, use the {@link Builder} obtained by
 * a specific API. To create a stateless one, use an overload that takes an
 * explicit {@code SendOptions}; this allows the same {@code SendOptions} to be
 * re-used. If the options does not vary, and the API provides an overload that
 * does not take explicit {@code SendOptions}, that should be used.
 */
@Deprecated
public interface SendOptions {

    /**
     * @return headers if any headers were supplied. If headers were not
     *         supplied an empty {@code List} is returned
     * @deprecated This method is not intended to be called by client code, and
     * its behaviour might not be reliable if it is.
     */
    @Deprecated
    public List<String> getHeaderList();

    /**
     * @return the priority
     */
    public Priority getPriority();

    /**
     * Builder for a stateful {@code SendOptions}.
     * <p>
     * A Builder is created by the specific API.
     *
     * @see Factory
     */
    public interface Builder {

        /**
         * Sets the headers.
         *
         * @param headers a {@code List} of headers, or {@code null}. The
         * builder uses a defensive copy of {@code headers}.
         *
         * @return the builder
         * @deprecated This method is not intended to be called by client code,
         * and its behaviour might not be reliable if it is.
         */
        @Deprecated
        public Builder headers(List<String> headers);

        /**
         * Sets the priority.
         *
         * @param priority property
         *
         * @return the builder
         */
        public Builder priority(Priority priority);

        /**
         * @return the {@code SendOptions} with the configured properties
         */
        public SendOptions build();

        /**
         * Implemented by APIs that send messages, and which wish to create
         * {@code SendOptions} Builders.
         */
        public interface Factory {

            /**
             * Creates a new instance of the {@code Builder}
             *
             * @return the {@code Builder}
             * @deprecated This method is not intended to be called by client
             * code, and its behaviour might not be reliable if it is.
             */
            @Deprecated
            public Builder sendOptionsBuilder();
        }
    }

    /**
     * Priority of a message relative to other messages sent to the same session
     * on the same transport.
     */
    public static enum Priority {

        /**
         * Normal priority.
         */
        NORMAL,

        /**
         * Highest priority (will generally overtake queued LOW and NORMAL
         * messages)
         */
        HIGH,

        /**
         * Lowest priority (will generally be overtaken by queued NORMAL and
         * HIGH messages, if bandwidth is limited)
         */
        LOW
    }
}
