package com.dortaria.diffusion.client.session.reconnect;

/**
 * Decides when a session that lost its connection tries to reconnect.
 */
public interface ReconnectionStrategy {

    /**
     * One attempt to reconnect.
     */
    interface ReconnectionAttempt {
        /**
         * Tries to reconnect now.
         */
        void start();

        /**
         * Gives up: the session closes.
         */
        void abort();
    }

    /**
     * Called each time the connection is lost. The strategy must eventually start or abort the
     * attempt.
     *
     * @param reconnectionAttempt the attempt
     */
    void performReconnection(ReconnectionAttempt reconnectionAttempt);
}
