package com.dortaria.diffusion.client.features.control.clients;

import com.dortaria.diffusion.client.features.RegisteredHandler;
import com.dortaria.diffusion.client.security.authentication.AuthenticationHandler;
import com.dortaria.diffusion.client.security.authentication.CompositeAuthenticationHandler;

import java.util.Arrays;
import java.util.List;

/**
 * Composite Authentication Handler which allows a series of handlers to be combined into a single handler.
 */
@Deprecated
public class CompositeControlAuthenticationHandler extends CompositeAuthenticationHandler
    implements AuthenticationControl.ControlAuthenticationHandler {

    /**
     * Create a new CompositeControlAuthenticationHandler.
     * @param handlers the ordered list of handlers that are to be used.
     */
    public CompositeControlAuthenticationHandler(List<? extends AuthenticationHandler> handlers) {
        // The list order is the order in which onActive and onClose reach the handlers.
        super(handlers);
    }

    /**
     * Create a new CompositeControlAuthenticationHandler.
     * @param handlers the ordered list of handlers that are to be used.
     */
    public CompositeControlAuthenticationHandler(AuthenticationHandler... handlers) {
        // An empty varargs call gives an empty list, and the composite then has no handlers to
        // pass calls to.
        this(Arrays.asList(handlers));
    }

    @Override
    public void onActive(RegisteredHandler handler) {
        // Unlike onClose, an exception thrown here is not caught. It ends the loop, and handlers
        // later in the list do not receive onActive.
        for (AuthenticationHandler authenticationHandler : getHandlers()) {
            // Handlers that are only plain AuthenticationHandlers have no onActive and are
            // skipped. The composite may mix both kinds.
            if (authenticationHandler instanceof AuthenticationControl.ControlAuthenticationHandler) {
                ((AuthenticationControl.ControlAuthenticationHandler) authenticationHandler).onActive(handler);
            }
        }
    }

    @Override
    public void onClose() {
        // Only the first failure is kept and later ones are dropped, so one failing handler cannot
        // stop the rest from being closed. For example, if handlers A, B and C all throw, C and B
        // are still called and A's exception is the one rethrown.
        RuntimeException firstException = null;
        for (AuthenticationHandler handler : getHandlers()) {
            // Non-control handlers have no onClose and are skipped. A list with no control
            // handlers makes this method do nothing.
            if (handler instanceof AuthenticationControl.ControlAuthenticationHandler) {
                try {
                    ((AuthenticationControl.ControlAuthenticationHandler) handler).onClose();
                } catch (RuntimeException exception) {
                    if (firstException == null) {
                        firstException = exception;
                    }
                }
            }
        }
        if (firstException != null) {
            // This is rethrown only after every control handler has had onClose called, so a
            // caller still sees that closing did not fully succeed.
            throw firstException;
        }
    }

}
