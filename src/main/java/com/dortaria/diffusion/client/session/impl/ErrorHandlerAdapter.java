package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.logs.i18n.I18nLogger;

import org.slf4j.Logger;

/**
 * Adapter that routes protocol error handling to the session's
 * {@link Session.ErrorHandler}.
 */
final class ErrorHandlerAdapter implements InternalSession.InternalErrorHandler {

    private static final Logger LOG =
        I18nLogger.getLogger(ErrorHandlerAdapter.class);

    private final Session session;
    private final Session.ErrorHandler errorHandler;

    /**
     * Adapt the internal error handler to be invoked with
     * <code>session</code> from internal calls.
     *
     * @param session the session for which to invoke the handler
     * @param errorHandler the user defined error handler
     */
    ErrorHandlerAdapter(Session session, Session.ErrorHandler errorHandler) {
        this.session = session;
        this.errorHandler = errorHandler;
    }

    @Override
    public void notifyError(Session.SessionError error) {
        try {
            // Any exception thrown by the user handler is caught here, so the internal caller
            // continues unaffected.
            errorHandler.onError(session, error);
        } catch (Exception exception) {
            // Exceptions are logged with the handler for context and then swallowed.
            LOG.error("SESSION_ERROR_HANDLER_EXCEPTION",
                errorHandler,
                exception);
        } catch (Throwable throwable) {
            // Errors are logged and then propagated
            LOG.error("SESSION_ERROR_HANDLER_EXCEPTION",
                errorHandler,
                throwable);
            // Only non-Exception throwables reach this point. Precise rethrow therefore lets this
            // compile without a throws clause.
            throw throwable;
        }
    }
}
