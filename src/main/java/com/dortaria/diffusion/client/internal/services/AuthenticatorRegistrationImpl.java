/*
 * Registers a ControlAuthenticator with the server and relays authentication requests to it,
 * returning a future for the registration. The constructor installs a local AUTHENTICATOR command
 * service. register opens a conversation around an adapter that holds the returned future, then
 * sends a registration request carrying the conversation id. The server's acknowledgement
 * completes the future with a Registration, and a failed registration completes it exceptionally.
 * Later requests reach AuthenticatorService, which hands each request and its reply callback to
 * the conversation so that the adapter can call the authenticator. Errors that occur after the
 * future has completed go to the authenticator's onError.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.clients.AuthenticationControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.security.authentication.Authenticator;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticatorRequest;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticatorResponse;
import com.dortaria.diffusion.command.receiver.AbstractCommandService;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.registration.AuthenticatorRegistrationParameters;
import com.dortaria.diffusion.control.registration.AuthenticatorRegistrationRequest;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.NoSuchConversationException;
import com.dortaria.diffusion.java7.Streams;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;
import com.dortaria.diffusion.utils.PropertyUtils;
import com.dortaria.diffusion.utils.tuple.Pair;

import java.util.Collections;
import java.util.Map;

import java8.util.concurrent.CompletableFuture;
import java8.util.stream.Collectors;

import net.jcip.annotations.Immutable;

/**
 * Registration facility for {@link AuthenticationControl.ControlAuthenticator}.
 *
 */
@Immutable
public final class AuthenticatorRegistrationImpl extends AbstractRegistration implements AuthenticatorRegistration {

    /**
     * Constructor.
     *
     * @param internalSession the session
     * @param localServiceRegistry the mutable service registry
     */
    public AuthenticatorRegistrationImpl(
            InternalSession internalSession,
            MutableServiceRegistry localServiceRegistry) {
        super(internalSession);

        // Register service that will receive authentication callbacks
        localServiceRegistry.add(
            StandardServices.AUTHENTICATOR,
            new AuthenticatorService());
    }

    /**
     * The local AUTHENTICATOR service must already be installed when this runs, because the server
     * routes its callbacks to that service.
     */
    @Override
    public CompletableFuture<Registration> register(
            String name,
            AuthenticationControl.ControlAuthenticator authenticator) {
        final InternalSession internalSession = getInternalSession();

        final ServiceReference registrationService =
            internalSession.getServiceLocator().obtainService(
                StandardServices.AUTHENTICATOR_REGISTRATION);

        final ServiceReference deregistrationService =
            internalSession.getServiceLocator().obtainService(
                StandardServices.AUTHENTICATOR_DEREGISTRATION);

        // The parameters name the local AUTHENTICATOR service as the callback target and are
        // resent unchanged as the deregistration request.
        final AuthenticatorRegistrationParameters registrationParameters =
                new AuthenticatorRegistrationParameters(
                    StandardServices.AUTHENTICATOR,
                    ControlGroup.DEFAULT,
                    name);

        // The future is completed only by the adapter. It is completed on ACTIVE, or exceptionally
        // with an API exception when the registration fails before activation.
        final WaitProtectedCompletableFuture<Registration> registrationFuture =
                new WaitProtectedCompletableFuture<>();

        final AuthenticatorAdapter handlerAdapter = new AuthenticatorAdapter(authenticator,
                registrationFuture);

        // The conversation is created before sending because the request carries its id and
        // respondIfPresent would otherwise drop the acknowledgement. Deregistration ignores the id
        // and runs from Registration.close() or after an authenticator callback throws.
        final ConversationId cid = createConversation(handlerAdapter,
                id -> deregistrationService.sendCommand(registrationParameters));

        registrationService
            .sendCommand(
                new AuthenticatorRegistrationRequest(registrationParameters, cid),
                new RegistrationReferenceCallback(cid));

        // The future is returned before the server replies, so callers must wait on it or chain
        // from it to learn the outcome.
        return registrationFuture;
    }

    /**
     * Implementation of a service that will receive authentication callbacks.
     */
    private static final class AuthenticatorService
            extends AbstractCommandService<AuthenticatorRequest, AuthenticatorResponse, InternalSession> {
        /**
         * The target conversation is found from request.getContext(), which must equal the cid
         * sent at registration. A NoSuchConversationException from respond propagates to the
         * caller. The answer is sent later through the callback.
         */
        @Override
        public void safeOnRequest(
                InternalSession session,
                AuthenticatorRequest request,
                CommandService.ServiceCallback<AuthenticatorResponse> callback)
                throws NoSuchConversationException {

            // call out to the control-client implementation
            session.getConversations().respond(
                request.getContext(),
                Pair.of(request, callback));
        }
    }

    /**
     * An adapter for the {@link AuthenticationControl.ControlAuthenticator} API.
     */
    private final class AuthenticatorAdapter
            extends AbstractHandlerAdapter<
                Pair<AuthenticatorRequest, CommandService.ServiceCallback<AuthenticatorResponse>>> {
        private final AuthenticationControl.ControlAuthenticator authenticator;

        private AuthenticatorAdapter(AuthenticationControl.ControlAuthenticator authenticator,
                WaitProtectedCompletableFuture<Registration> registrationFuture) {
            // Once this future has completed, the inherited onError cannot complete it again, so
            // any later error goes to reportPostRegistrationError.
            super(registrationFuture);
            this.authenticator = authenticator;
        }

        @Override
        public void respondToHandler(
                Pair<AuthenticatorRequest, CommandService.ServiceCallback<AuthenticatorResponse>> response) {
            final AuthenticatorRequest request = response.getFirst();
            final CommandService.ServiceCallback<AuthenticatorResponse> callback = response.getSecond();
            String principal = request.getPrincipal();
            // The current properties are kept so that allow can drop fixed properties that have
            // not changed.
            final Map<String, String> sessionProperties = request.getSessionProperties();
            authenticator.authenticate(
                principal,
                request.getCredentials(),
                sessionProperties,
                request.getProposedProperties(),
                new Authenticator.Callback() {
                    @Override
                    public void deny() {
                        callback.respond(AuthenticatorResponse.DENY);
                    }
                    // An entry is sent if its key is not a fixed session property, or if its value
                    // differs from the current one. For example, a fixed key whose current value
                    // is "a" is dropped when the new value is "a" and kept when it is "b".
                    // Non-fixed keys are always kept.
                    @Override
                    public void allow(Map<String, String> newSessionProperties) {
                        // Fixed properties are only sent when they differ from the current values
                        callback.respond(AuthenticatorResponse.allow(
                            Streams.stream(newSessionProperties.entrySet())
                                .filter(
                                    e -> !PropertyUtils.isFixedSessionProperty(e.getKey()) ||
                                    !e.getValue().equals(sessionProperties.get(e.getKey())))
                                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue))));
                    }
                    @Override
                    public void allow() {
                        // An empty map allows the session without proposing any property changes.
                        callback.respond(AuthenticatorResponse.allow(Collections.emptyMap()));
                    }
                    @Override
                    public void abstain() {
                        callback.respond(AuthenticatorResponse.ABSTAIN);
                    }
                });
        }

        @Override
        public void closeHandler() {
            authenticator.onClose();
        }

        @Override
        protected void reportPostRegistrationError(Throwable e) {
            // The error is converted to an error reason before the authenticator sees it; this
            // covers session closure and any failure after activation.
            authenticator.onError(ErrorReasonException.localExceptionToErrorReason(e));
        }

        @Override
        public String toString() {
            // Log messages that name the adapter show the wrapped authenticator.
            return authenticator.toString();
        }
    }
}
