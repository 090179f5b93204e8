/*
 * Registers a ControlAuthenticationHandler with the server and relays the server's authentication
 * requests to it. The constructor installs a local AUTHENTICATION command service.
 * registerAuthenticationHandler opens a conversation around an adapter, then sends a registration
 * request carrying that conversation's id. When the server acknowledges, the inherited
 * conversation handler passes the registration to the handler's onActive. Each later request
 * arrives at AuthenticationService, which hands the request and its reply callback to the
 * conversation, and the conversation calls the adapter's respondToHandler. Errors go to the
 * session error handler and close the handler; session closure and deregistration also close it.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.features.control.clients.AuthenticationControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.security.authentication.AuthenticationHandler;
import com.dortaria.diffusion.client.security.authentication.AuthenticationResult;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticationRequest;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticationResponse;
import com.dortaria.diffusion.command.receiver.AbstractCommandService;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.registration.AuthenticationControlRegistrationParameters;
import com.dortaria.diffusion.control.registration.AuthenticationControlRegistrationRequest;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.NoSuchConversationException;
import com.dortaria.diffusion.utils.tuple.Pair;

import java.util.Set;

import net.jcip.annotations.ThreadSafe;

/**
 * Client registration for an authentication handler.
 *
 */
@ThreadSafe
public final class AuthenticationHandlerRegistrationImpl extends AbstractRegistration
        implements AuthenticationHandlerRegistration {

    /**
     * Constructor.
     *
     * @param internalSession the session
     * @param localServiceRegistry the mutable service registry
     */
    public AuthenticationHandlerRegistrationImpl(
            InternalSession internalSession,
            MutableServiceRegistry localServiceRegistry) {
        super(internalSession);

        // Register service that will receive authentication callbacks
        localServiceRegistry.add(
            StandardServices.AUTHENTICATION,
            new AuthenticationService());
    }

    /**
     * The local AUTHENTICATION service must already be installed when this runs, because the
     * server sends its callbacks to that service.
     */
    @Override
    public void registerAuthenticationHandler(
        String name,
        Set<SessionDetails.DetailType> detailTypes,
        AuthenticationControl.ControlAuthenticationHandler authHandler) {
        final InternalSession internalSession = getInternalSession();
        // Errors from this adapter go to the session error handler, since this method returns no
        // future that could carry them.
        final RegistrationHandlerAdapter handlerAdapter = new RegistrationHandlerAdapter(authHandler);

        final ServiceReference registrationService =
            internalSession.getServiceLocator().obtainService(
                StandardServices.AUTHENTICATION_CONTROL_REGISTRATION);

        final ServiceReference deregistrationService =
            internalSession.getServiceLocator().obtainService(
                StandardServices.AUTHENTICATION_CONTROL_DEREGISTRATION);

        // The parameters name the local AUTHENTICATION service as the target for callbacks. The
        // same object is sent again as the deregistration request, so both commands describe the
        // same registration.
        final AuthenticationControlRegistrationParameters registrationParameters =
                new AuthenticationControlRegistrationParameters(
                    StandardServices.AUTHENTICATION,
                    ControlGroup.DEFAULT,
                    name,
                    detailTypes);

        // The conversation must exist before the request is sent, because the request carries its
        // id and the acknowledgement is delivered with respondIfPresent, which would drop the
        // ACTIVE signal if no conversation matched. The deregistration function ignores its id
        // argument; it runs from Registration.close() and after a handler callback throws.
        final ConversationId cid = createConversation(handlerAdapter,
                id -> deregistrationService.sendCommand(registrationParameters));

        // A successful reply moves the conversation to ACTIVE. A failure discards the conversation
        // while it is still registering, which reaches the adapter's onError.
        registrationService
            .sendCommand(
                new AuthenticationControlRegistrationRequest(registrationParameters, cid),
                new RegistrationReferenceCallback(cid));
    }

    /**
     * Implementation of a service that will receive authentication callbacks.
     */
    private static final class AuthenticationService
            extends AbstractCommandService<AuthenticationRequest, AuthenticationResponse, InternalSession> {
        /**
         * The class is static and stateless: it finds the conversation from request.getContext(),
         * so that context must equal the cid sent at registration. A NoSuchConversationException
         * from respond propagates to the caller. The answer is sent later through the callback,
         * not by this method.
         */
        @Override
        public void safeOnRequest(
                InternalSession session,
                AuthenticationRequest request,
                CommandService.ServiceCallback<AuthenticationResponse> callback) throws NoSuchConversationException {
            // call out to the control-client implementation
            session.getConversations().respond(
                request.getContext(),
                Pair.of(request, callback));
        }
    }

    /**
     * An adapter for the {@link AuthenticationControl.ControlAuthenticationHandler} API.
     */
    private final class RegistrationHandlerAdapter
            extends AbstractLegacyHandlerAdapter<
                Pair<AuthenticationRequest,
                CommandService.ServiceCallback<AuthenticationResponse>>> {
        private final AuthenticationControl.ControlAuthenticationHandler newHandler;

        private RegistrationHandlerAdapter(AuthenticationControl.ControlAuthenticationHandler newHandler) {
            this.newHandler = newHandler;
        }

        @Override
        public void activateHandler(InternalRegistration registration) {
            newHandler.onActive(registration);
        }

        @Override
        public void respondToHandler(
                Pair<AuthenticationRequest, CommandService.ServiceCallback<AuthenticationResponse>> response) {
            final AuthenticationRequest request = response.getFirst();
            final CommandService.ServiceCallback<AuthenticationResponse> callback = response.getSecond();

            // The handler may answer later by calling one callback method, each of which maps to
            // one AuthenticationResponse. If authenticate throws, the conversation is discarded,
            // deregistration is sent and the error is reported through onError.
            newHandler.authenticate(
                request.getPrincipal(),
                request.getCredentials(),
                request.getSessionDetails(),
                new AuthenticationHandler.Callback() {
                    @Override
                    public void allow() {
                        callback.respond(AuthenticationResponse.ALLOW);
                    }

                    @Override
                    public void allow(AuthenticationResult result) {
                        callback.respond(AuthenticationResponse.allow(result));
                    }

                    @Override
                    public void abstain() {
                        callback.respond(AuthenticationResponse.ABSTAIN);
                    }

                    @Override
                    public void deny() {
                        callback.respond(AuthenticationResponse.DENY);
                    }
                });
        }

        @Override
        public void closeHandler() {
            // Called on deregistration, on session close, and after onError.
            newHandler.onClose();
        }

        @Override
        public String toString() {
            // Log messages that name the adapter show the wrapped handler.
            return newHandler.toString();
        }
    }
}
