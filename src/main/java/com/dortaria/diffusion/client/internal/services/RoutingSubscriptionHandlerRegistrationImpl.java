/*
 * Lets a session register handlers that decide where subscription requests for topics matching a
 * selector are routed, and sends their answers back. The constructor adds a command service under
 * ROUTING_SUBSCRIBE_CONTROL that passes each incoming routing request to the conversation named by
 * the request's context. Either registration method installs a handler adapter for that
 * conversation. The adapter wraps each request, together with the ROUTING_SUBSCRIBE_CALLBACK
 * service reference, in a RoutingSubscriptionRequestImpl and gives it to the user's handler. The
 * handler then answers by calling defer or one of the route methods, each of which sends a
 * response command through that reference. With ServiceRegistryImpl, building a second instance on
 * the same registry throws IllegalStateException, because the service ID is already taken.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.topics.RoutingSubscriptionException;
import com.dortaria.diffusion.client.features.control.topics.SubscriptionControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.session.SessionId;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.subscription.RoutingSubscriptionControlRequest;
import com.dortaria.diffusion.command.commands.control.subscription.RoutingSubscriptionResponse;
import com.dortaria.diffusion.command.receiver.AbstractCommandService;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.registration.TopicControlRegistrationParameters;
import com.dortaria.diffusion.conversation.NoSuchConversationException;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

/**
 * An implementation of {@link RoutingSubscriptionHandlerRegistration}.
 */
public class RoutingSubscriptionHandlerRegistrationImpl
    extends AbstractRegistration
    implements RoutingSubscriptionHandlerRegistration {

    /**
     * Callback adapter for
     * {@link SubscriptionControl.SubscriptionCallback}
     * as a {@link SubscriptionControl.SubscriptionContextCallback}
     */
    public static final SubscriptionControl.SubscriptionContextCallback<SubscriptionControl.SubscriptionCallback>
        SUBSCRIPTION_CONTEXT_CALLBACK_ADAPTER =
        new SubscriptionContextCallbackAdapter();

    /**
     * Constructor.
     *
     * @param session the {@link InternalSession}.
     * @param registry the {@link MutableServiceRegistry}.
     */
    public RoutingSubscriptionHandlerRegistrationImpl(
        InternalSession session,
        MutableServiceRegistry registry) {
        // AbstractRegistration keeps the session, which both registration methods later read
        // through getInternalSession to reach the service locator.
        super(session);

        // Registers the receiving service under the same definition that both registration methods
        // put in their TopicControlRegistrationParameters, so requests for the registered
        // selectors arrive here.
        registry.add(
            StandardServices.ROUTING_SUBSCRIBE_CONTROL,
            new RoutingSubscriptionControlService());
    }

    /**
     * The future is handed to the adapter, which owns completing it with the Registration, and
     * this method returns it without waiting. Requests arriving after registration go to the
     * handler as RoutingSubscriptionRequestImpl instances.
     */
    @Override
    public CompletableFuture<Registration> registerRoutingSubscriptionHandler(
        String topicSelector,
        SubscriptionControl.RoutingSubscriptionRequest.RoutingHandler handler) {

        WaitProtectedCompletableFuture<Registration> future = new WaitProtectedCompletableFuture<>();
        // The reference is obtained once per registration, before registering, so every request
        // wrapper created by this adapter responds through the same reference.
        ServiceReference<RoutingSubscriptionResponse, Boolean> caller =
            getInternalSession().getServiceLocator().obtainService(StandardServices.ROUTING_SUBSCRIBE_CALLBACK);
        registerTopicControlHandler(
            new TopicControlRegistrationParameters(
                StandardServices.ROUTING_SUBSCRIBE_CONTROL,
                ControlGroup.DEFAULT,
                topicSelector
            ),
            new AbstractHandlerAdapter<RoutingSubscriptionControlRequest>(future) {

                @Override
                public void respondToHandler(RoutingSubscriptionControlRequest object) {
                    handler.onSubscriptionRequest(new RoutingSubscriptionRequestImpl(object, caller));
                }

                // Failures reported after registration are converted to an error reason for the
                // handler; the handler learns nothing else about the registration's outcome here.
                @Override
                protected void reportPostRegistrationError(Throwable throwable) {
                    handler.onError(ErrorReasonException.localExceptionToErrorReason(throwable));
                }

                @Override
                public void closeHandler() {
                    handler.onClose();
                }

                // Delegating toString lets the registration describe itself by the user's handler.
                @Override
                public String toString() {
                    return handler.toString();
                }
            }
        );

        return future;
    }

    /**
     * Legacy form without a future: the handler learns of success through onActive, which receives
     * the selector and the registration, and closing is reported with the selector too.
     */
    @Override
    public void registerRoutingSubscriptionHandler(String topicSelector,
        SubscriptionControl.RoutingSubscriptionRequest.Handler handler) {
        ServiceReference<RoutingSubscriptionResponse, Boolean> caller =
            getInternalSession().getServiceLocator().obtainService(StandardServices.ROUTING_SUBSCRIBE_CALLBACK);
        registerTopicControlHandler(
            new TopicControlRegistrationParameters(
                StandardServices.ROUTING_SUBSCRIBE_CONTROL,
                ControlGroup.DEFAULT,
                topicSelector
            ),
            new AbstractLegacyHandlerAdapter<RoutingSubscriptionControlRequest>() {

                @Override
                public void activateHandler(InternalRegistration r) {
                    handler.onActive(topicSelector, r);
                }

                @Override
                public void respondToHandler(RoutingSubscriptionControlRequest object) {
                    handler.onSubscriptionRequest(new RoutingSubscriptionRequestImpl(object, caller));
                }

                @Override
                public void closeHandler() {
                    handler.onClose(topicSelector);
                }

                @Override
                public String toString() {
                    return handler.toString();
                }
            }
        );
    }

    /**
     * Default implementation for service that handles
     * {@link RoutingSubscriptionControlRequest}.
     */
    private static final class RoutingSubscriptionControlService
        extends
        AbstractCommandService<RoutingSubscriptionControlRequest, Void, InternalSession> {

        /**
         * Hands the request to the conversation identified by its context, which is where the
         * registered adapter receives it, then acknowledges with a null response. If no
         * conversation matches, NoSuchConversationException leaves respond, and the
         * acknowledgement is not sent.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void safeOnRequest(
            InternalSession session,
            RoutingSubscriptionControlRequest request,
            CommandService.ServiceCallback<Void> callback)
            throws NoSuchConversationException {

            session.getConversations().respond(
                request.getContext(),
                request);
            callback.respond(null);
        }
    }

    /**
     * Implementation of {@link SubscriptionControl.RoutingSubscriptionRequest} interface.
     */
    static final class RoutingSubscriptionRequestImpl implements SubscriptionControl.RoutingSubscriptionRequest {
        /**
         * The server request this wrapper answers; its factory methods build the deferred and
         * routing responses.
         */
        private final RoutingSubscriptionControlRequest request;
        /**
         * Shared per registration; every answer from this request is sent through it.
         */
        private final ServiceReference<RoutingSubscriptionResponse, Boolean> caller;

        /**
         * Constructor.
         *
         * @param request {@link RoutingSubscriptionControlRequest} instance.
         * @param caller responding service.
         */
        RoutingSubscriptionRequestImpl(
            RoutingSubscriptionControlRequest request,
            ServiceReference<RoutingSubscriptionResponse, Boolean> caller) {
            this.request = request;
            this.caller = caller;
        }

        @Override
        public SessionId getSessionId() {
            return request.getSessionId();
        }

        @Override
        public String getTopicPath() {
            return request.getTopicPath();
        }

        /**
         * Sends a deferred response. The Boolean reply is mapped to null, so the returned future
         * only shows whether the command completed or failed.
         */
        @Override
        public CompletableFuture<?> defer() {
            return caller
                .sendCommand(request.createDeferredResponse())
                .thenApply(ignoredArg -> null);
        }

        /**
         * A null selector throws NullPointerException before anything is sent. A false reply
         * throws RoutingSubscriptionException inside thenApply, which completes the returned
         * future exceptionally; a true reply completes it with null.
         */
        @Override
        public CompletableFuture<?> route(String selector) {
            RoutingSubscriptionResponse response =
                request.createRoutingResponse(Objects.requireNonNull(selector, "topicPath is null"));
            return caller.sendCommand(response).thenApply(success -> {
                if (!success) {
                    throw new RoutingSubscriptionException("Routng request to " + selector + " rejected");
                }
                return null;
            });
        }

        /**
         * Passes the callback itself as the context, so the shared adapter can call its
         * no-argument onComplete or onDiscard.
         */
        @Override
        public void route(
            String topicPath,
            SubscriptionControl.SubscriptionCallback callback)
            throws SessionClosedException {
            route(topicPath, callback, SUBSCRIPTION_CONTEXT_CALLBACK_ADAPTER);
        }

        /**
         * Both arguments are checked before sending. A true reply calls onComplete and a false
         * reply calls onDiscard; a failed send also calls onDiscard, so the callback cannot tell a
         * rejection from a failure and never sees the exception.
         */
        @Override
        public <C> void route(
            String topicPath,
            final C context,
            final SubscriptionControl.SubscriptionContextCallback<C> callback)
            throws SessionClosedException {

            Objects.requireNonNull(topicPath, "topicPath is null");
            Objects.requireNonNull(callback, "callback is null");
            caller.sendCommand(request.createRoutingResponse(topicPath), new ReferenceCallback<Boolean>() {
                @Override
                public void onResponse(Boolean success) {
                    if (success) {
                        callback.onComplete(context);
                    } else {
                        callback.onDiscard(context);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    callback.onDiscard(context);
                }
            });
        }
    }

    /**
     * Adapts {@link SubscriptionControl.SubscriptionCallback} to  {@link SubscriptionControl.SubscriptionContextCallback}.
     */
    private static class SubscriptionContextCallbackAdapter
        implements SubscriptionControl.SubscriptionContextCallback<SubscriptionControl.SubscriptionCallback> {

        /**
         * The context handed in is the SubscriptionCallback itself, so the adapter holds no state
         * and the one static instance serves every call.
         */
        @Override
        public void onDiscard(SubscriptionControl.SubscriptionCallback subscriptionCallback) {
            subscriptionCallback.onDiscard();
        }

        @Override
        public void onComplete(SubscriptionControl.SubscriptionCallback subscriptionCallback) {
            subscriptionCallback.onComplete();
        }
    }
}
