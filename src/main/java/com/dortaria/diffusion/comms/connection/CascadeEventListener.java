package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.client.session.SessionAttributes.Transport;
import com.dortaria.diffusion.logs.i18n.I18nLogger;

import net.jcip.annotations.Immutable;

import org.slf4j.Logger;

/**
 * CascadeDriverImpl calls onConnectionAttempt once per server it tries. It then calls at most one
 * of onConnection, onTransportsExhausted or onFatalConnectionException.
 */
public interface CascadeEventListener {

    /**
     * Provides a cascade listener that is a no-op.
     */
    CascadeEventListener NOOP = new Noop();
    /**
     * Provides a cascade listener that logs the events.
     */
    CascadeEventListener LOGGING = new Logging();

    /**
     * @param transport the transport that was attempted.
     */
    void onConnectionAttempt(Transport transport);

    /**
     * A connection was established.
     */
    void onConnection();

    /**
     * All of the transports were tried, with no success.
     */
    void onTransportsExhausted();

    /**
     * A non-retriable response was received from the server.
     */
    void onFatalConnectionException();

    @Immutable
    public static class Noop implements CascadeEventListener {

        private Noop() {
            // Prevent instantiation.
        }

        @Override
        public void onConnectionAttempt(Transport transport) {
        }

        @Override
        public void onConnection() {
        }

        @Override
        public void onTransportsExhausted() {
        }

        @Override
        public void onFatalConnectionException() {
        }
    }

    /**
     * Attempts and fatal responses are logged at debug; success and exhaustion only at trace.
     */
    @Immutable
    public static class Logging implements CascadeEventListener {

        private static final Logger LOG = I18nLogger.getLogger(Logging.class);

        private Logging() {
            // Prevent instantiation.
        }

        @Override
        public void onConnectionAttempt(Transport transport) {
            LOG.debug("Attempting to connect with {}", transport);
        }

        @Override
        public void onConnection() {
            LOG.trace("Connection established");
        }

        @Override
        public void onTransportsExhausted() {
            LOG.trace("All transports have been attempted");
        }

        @Override
        public void onFatalConnectionException() {
            LOG.debug("A non-retriable response was received from the server");
        }
    }

}
