/*
 * Registers message handlers for a path with the server and passes forwarded messages to them.
 * Each registration wraps the handler in an adapter, creates a conversation for it, and sends a
 * registration request carrying that conversation's id. The server then forwards messages tagged
 * with the id; MessageReceiverService hands each one to the matching conversation, which calls the
 * adapter's respondToHandler. The two public methods differ only in their adapter: the stream form
 * completes a returned future, while the legacy form reports activation through onActive. The
 * constructor registers the receiving service for SEND_RECEIVER_CLIENT.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.topics.MessagingControl;
import com.dortaria.diffusion.client.internal.routing.ReceiveContextImpl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.client.ClientForwardSendRequest;
import com.dortaria.diffusion.command.receiver.AbstractCommandService;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.registration.MessageReceiverControlRegistrationParameters;
import com.dortaria.diffusion.control.registration.MessageReceiverControlRegistrationRequest;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.NoSuchConversationException;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

/**
 * Message service receiver implementation.
 *
 */
public class MessageReceiverRegistrationImpl extends AbstractRegistration implements MessageReceiverRegistration {

    /**
     * Constructor.
     *
     * @param session         the session to use
     * @param serviceRegistry the service registry
     */
    public MessageReceiverRegistrationImpl(
            InternalSession session,
            MutableServiceRegistry serviceRegistry
    ) {
        super(session);

        // Registers the service that receives forwarded messages for every handler this instance
        // registers.
        serviceRegistry.add(StandardServices.SEND_RECEIVER_CLIENT, new MessageReceiverService());
    }

    /**
     * The future is handed to the adapter and returned unchanged, so it completes through the
     * adapter and registration callback, not in this method.
     */
    @Override
    public CompletableFuture<Registration> registerMessageHandler(
        String path,
        MessagingControl.MessageHandlerStream handler,
        List<String> headers
    ) {

        WaitProtectedCompletableFuture<Registration> future = new WaitProtectedCompletableFuture<>();

        registerHandler(
            path,
            headers,
            new AbstractHandlerAdapter<ClientForwardSendRequest>(future) {
                @Override
                public void respondToHandler(ClientForwardSendRequest request) {
                    // The receive context joins the header list from the send options with the
                    // sender's session properties.
                    SendOptions options = request.getSendOptions();
                    handler.onMessage(
                        request.getSession(),
                        request.getTopicPath(),
                        request.getContent(),
                        new ReceiveContextImpl(options.getHeaderList(), request.getSessionProperties())
                    );
                }

                // Failures after registration has finished reach the stream through onError, as an
                // error reason converted from the local exception.
                @Override
                protected void reportPostRegistrationError(Throwable exception) {
                    handler.onError(ErrorReasonException.localExceptionToErrorReason(exception));
                }

                @Override
                public void closeHandler() {
                    handler.onClose();
                }

                @Override
                public String toString() {
                    return handler.toString();
                }
            });

        return future;
    }

    /**
     * Legacy form: it returns nothing, and the handler learns of success through onActive with the
     * path and registration.
     */
    @Override
    public void registerMessageHandler(String path, MessagingControl.MessageHandler handler, List<String> headers) {
        registerHandler(
            path,
            headers,
            new AbstractLegacyHandlerAdapter<ClientForwardSendRequest>() {
                @Override
                public void activateHandler(InternalRegistration registration) {
                    handler.onActive(path, registration);
                }

                @Override
                public void respondToHandler(ClientForwardSendRequest request) {
                    SendOptions options = request.getSendOptions();
                    handler.onMessage(
                        request.getSession(),
                        request.getTopicPath(),
                        request.getContent(),
                        new ReceiveContextImpl(options.getHeaderList(), request.getSessionProperties())
                    );
                }

                @Override
                public void closeHandler() {
                    // Unlike the stream form, the legacy onClose is given the registered path.
                    handler.onClose(path);
                }

                @Override
                public String toString() {
                    return handler.toString();
                }
            }
        );
    }

    /**
     * Steps run in order: parameters, service references, conversation, then the request, because
     * the request must carry the conversation id.
     */
    private void registerHandler(
        String path,
        List<String> headers,
        HandlerAdapter<ClientForwardSendRequest> handlerAdapter
    ) {
        // Register
        MessageReceiverControlRegistrationParameters registerRequest = new MessageReceiverControlRegistrationParameters(
            StandardServices.SEND_RECEIVER_CLIENT,
            ControlGroup.DEFAULT,
            path,
            headers
        );

        // The registration and deregistration services are looked up through this session.
        InternalSession session = getInternalSession();

        ServiceReference registerServiceReference = session
            .getServiceLocator()
            .obtainService(StandardServices.MESSAGE_RECEIVER_CONTROL_REGISTRATION);

        // The deregistration reference is obtained now and captured by the deregistration lambda,
        // which sends the same parameters (service, group, path, headers) used for registration.
        ServiceReference deregisterServiceReference = session
            .getServiceLocator()
            .obtainService(StandardServices.MESSAGE_RECEIVER_CONTROL_DEREGISTRATION);

        // Create the conversation for the handler, deregistering through the deregistration service.
        ConversationId conversationId = createConversation(
            handlerAdapter,
            id -> deregisterServiceReference.sendCommand(registerRequest)
        );

        // Send request to control feature
        registerServiceReference.sendCommand(
                new MessageReceiverControlRegistrationRequest(registerRequest, conversationId),
                new RegistrationReferenceCallback(conversationId)
        );
    }

    /**
     * Service receiving messages forwarded to registered handlers.
     */
    private static final class MessageReceiverService
            extends AbstractCommandService<ClientForwardSendRequest, Void, InternalSession> {

        /**
         * Messages are matched to handlers by the conversation id in their context, not by path.
         */
        @Override
        public void safeOnRequest(
                InternalSession session,
                ClientForwardSendRequest sendRequest,
                CommandService.ServiceCallback<Void> callback
        ) throws NoSuchConversationException {
            // Deliver the message to the handler's conversation
            session
                    .getConversations()
                    .respond(sendRequest.getContext(), sendRequest);

            // The acknowledgement is reached only if respond did not throw
            // NoSuchConversationException.
            callback.respond(null);
        }
    }
}
