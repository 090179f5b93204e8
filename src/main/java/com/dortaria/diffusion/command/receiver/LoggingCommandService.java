package com.dortaria.diffusion.command.receiver;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.logs.i18n.I18nLogger;

import java8.util.Objects;

import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;

/**
 * {@link CommandService} decorator to provide logging.
 *
 * @param <C> the command type
 * @param <R> the response type
 */
@ThreadSafe
public class LoggingCommandService<C, R, S> implements CommandService<C, R, S> {

    /**
     * Shared by all instances; the class keeps no mutable state apart from the final delegate,
     * which supports the ThreadSafe claim.
     */
    private static final Logger LOG = I18nLogger.getLogger(LoggingCommandService.class);
    private final CommandService<C, R, S> service;

    /**
     * Creates a new {@code LoggingCommandService} instance.
     *
     * @param service the underlying {@link CommandService} instance.
     * @return the new {@code LoggingCommandService} instance.
     */
    public static <C, R, S> LoggingCommandService<C, R, S> create(CommandService<C, R, S> service) {
        return new LoggingCommandService<>(service);
    }

    /**
     * Constructor.
     *
     * @param service the underlying {@link CommandService} instance.
     */
    protected LoggingCommandService(CommandService<C, R, S> service) {
        // Fails fast at construction so a null delegate never surfaces later as a failure inside
        // onRequest.
        this.service = Objects.requireNonNull(service, "Delegate service cannot be null");
    }

    @Override
    public void onRequest(S client, C command, ServiceCallback<R> callback) {
        LOG.debug("{}: Has received a request {} from {}", service, command, client);
        // The client's callback is wrapped so that the outcome, a response or a failure, is logged
        // before being passed on to the original callback.
        service.onRequest(client, command, new LoggingCallback(callback, client));
    }

    @Override
    public String toString() {
        // Delegates so log lines and diagnostics show the wrapped service's name, not the
        // decorator's.
        return service.toString();
    }

    /**
     * Logging implementation of callback
     */
    @ThreadSafe
    private final class LoggingCallback implements ServiceCallback<R> {

        private final ServiceCallback<R> callback;
        private final S client;

        LoggingCallback(ServiceCallback<R> callback, S client) {
            this.callback = callback;
            this.client = client;
        }

        @Override
        public void respond(R response) {
            LOG.debug("{}: Responding to {} with {}", service, client, response);
            callback.respond(response);
        }

        @Override
        public void fail(ErrorReason errorReason, String errorMessage) {
            // The first argument is a message key resolved by the i18n logger, not a literal
            // format string; the remaining arguments fill that message.
            LOG.debug("CMD_SERVICE_LOGGER_COMMAND_ERROR", service, client, errorReason, errorMessage);
            callback.fail(errorReason, errorMessage);
        }
    }
}
