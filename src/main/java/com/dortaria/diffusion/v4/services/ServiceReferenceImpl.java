/*
 * Sends requests to a remote service and delivers the replies either to a ReferenceCallback or
 * through a CompletableFuture. Each send opens a new conversation in the conversation set from
 * serviceWiring. The conversation id it allocates becomes the correlation id passed to
 * ServiceAdapter.sendRequest. The ResponseHandler registered with that conversation reads the
 * reply using responseSerialiser. Cancelling either form discards the conversation with a
 * CancellationException that names the service. The future form can only cancel its conversation
 * once setConversation has stored the id that send returned.
 */
package com.dortaria.diffusion.v4.services;

import com.dortaria.diffusion.command.sender.AbstractServiceReference;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceWiring;
import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ResponseHandler;
import com.dortaria.diffusion.io.serialisation.ReadSerialiser;
import com.dortaria.diffusion.io.serialisation.WriteSerialiser;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.message.Sender;
import com.dortaria.diffusion.timeout.Cancellable;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;
import com.dortaria.diffusion.v4.adapters.ServiceAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.UnaryOperator;

import net.jcip.annotations.Immutable;

import org.slf4j.Logger;

/**
 * Implementation of {@link ServiceReference} for protocol v4.
 *
 * @param <C> the type of the request payload
 * @param <R> the type of the response payload
 */
@Immutable
public final class ServiceReferenceImpl<C, R> extends AbstractServiceReference<C, R> {
    private static final Logger LOG = I18nLogger.getLogger(ServiceReferenceImpl.class);

    /**
     * Supplies the conversation set used to create, discard and cancel every conversation this
     * reference opens.
     */
    private final ServiceWiring serviceWiring;
    private final Sender sender;
    private final ServiceDefinition<C, R> service;
    private final WriteSerialiser<C> commandSerialiser;
    private final ReadSerialiser<R> responseSerialiser;

    /**
     * Constructor
     *
     * @param service A reference to the remote service
     * @param commandSerialiser the serialiser for the request
     * @param responseSerialiser the deserialiser for the response
     * @param serviceWiring to send messages through
     * @param sender to send request to the service's host
     */
    public ServiceReferenceImpl(
        ServiceDefinition<C, R> service,
        WriteSerialiser<C> commandSerialiser,
        ReadSerialiser<R> responseSerialiser,
        ServiceWiring serviceWiring,
        Sender sender) {

        this.serviceWiring = serviceWiring;
        this.sender = sender;
        this.service = service;
        this.commandSerialiser = commandSerialiser;
        this.responseSerialiser = responseSerialiser;
    }

    @Override
    public Cancellable sendCommand(C requestPayload, ReferenceCallback<R> callback) {
        LOG.trace("{}.sendCommand({})", this, requestPayload);
        // The returned id is captured so that the Cancellable discards only this request's
        // conversation.
        final ConversationId cid = send(requestPayload, new V4ResponseHandler(callback));

        // The Cancellable hands back the same CancellationException it used to discard the
        // conversation, so the caller can report it.
        return () -> cancelConversation(cid);
    }

    private CancellationException cancelConversation(ConversationId cid) {
        // For a service named X, the message reads "Time out waiting for response to a X request".
        final CancellationException exception =
            new CancellationException("Time out waiting for response to a " + service.getName() + " request");
        this.serviceWiring.getConversations().discard(cid, exception);

        return exception;
    }

    @Override
    public CompletableFuture<R> sendCommand(C requestPayload, UnaryOperator<Throwable> exceptiontranslation) {
        LOG.trace("{}.sendCommand({})", this, requestPayload);
        final V4ResponseHandlerCF cf = new V4ResponseHandlerCF(exceptiontranslation);

        // The future must exist before send, because it is the conversation's handler. The id is
        // only known once send returns, so it is stored afterwards.
        cf.setConversation(send(requestPayload, cf));
        return cf;
    }

    private ConversationId send(C requestPayload, ResponseHandler handler) {
        // newConversation passes the allocated id into the lambda. The request then carries that
        // id, and the reply routed back by ServiceAdapter.handleResponse can be matched to this
        // handler.
        return this.serviceWiring.getConversations()
                .newConversation(
                        cid -> ServiceAdapter.sendRequest(
                            sender, service.getID(), cid.getId(), commandSerialiser, requestPayload),
                        handler);
    }

    /**
     * Response handler.
     */
    private final class V4ResponseHandler implements ResponseHandler {
        private final ReferenceCallback<R> callback;

        /**
         * Constructor
         */
        private V4ResponseHandler(ReferenceCallback<R> callback) {
            this.callback = callback;
        }

        @Override
        public boolean onResponse(ConversationId cid, Object payload) {
            // The payload is the InputStream that ServiceAdapter.handleResponse hands to
            // respondIfPresent, positioned after the service id and conversation id.
            final InputStream responsePayload = (InputStream) payload;
            final R response;
            try {
                response = responseSerialiser.read(responsePayload);
            }
            catch (IOException e) {
                LOG.debug("Failed to deserialise response from {}", service, e);
                // A reply that cannot be deserialised is reported through onFailure, and
                // onResponse is then never called for this request.
                callback.onFailure(e);
                return true;
            }

            try {
                callback.onResponse(response);
            }
            catch (Exception e) {
                // Exceptions thrown by the caller's callback are logged here and do not propagate
                // out of onResponse.
                LOG.error("REQUEST_CALLBACK_EXCEPTION", callback, e);
            }
            return true;
        }

        @Override
        public void onDiscard(ConversationId cid, Throwable error) {
            // The error passes through unchanged. For an error reply it is the
            // ErrorReasonException built in ServiceAdapter.handleError; for a cancellation it is
            // the CancellationException.
            callback.onFailure(error);
        }
    }

    /**
     * Response handler.
     */
    private final class V4ResponseHandlerCF extends WaitProtectedCompletableFuture<R> implements ResponseHandler {
        /**
         * Volatile because the sending thread writes it after send returns, while cancel may read
         * it on another thread.
         */
        private volatile ConversationId conversationId;
        private final UnaryOperator<Throwable> exceptionTranslation;

        /**
         * Constructor
         *
         * @param exceptionTranslation applied to failures before completing exceptionally
         */
        private V4ResponseHandlerCF(UnaryOperator<Throwable> exceptionTranslation) {
            this.exceptionTranslation = exceptionTranslation;
        }

        @Override
        public boolean onResponse(ConversationId cid, Object payload) {
            final InputStream responsePayload = (InputStream) payload;
            final R response;
            try {
                response = responseSerialiser.read(responsePayload);
            }
            catch (IOException e) {
                LOG.debug("Failed to deserialise response from {}", service, e);
                // The conversation is discarded with the raw IOException. The future is also
                // failed with it directly, without exceptionTranslation.
                ServiceReferenceImpl.this.serviceWiring.getConversations().discard(cid, e);
                completeExceptionally(e);
                return true;
            }

            complete(response);
            return true;
        }

        @Override
        public void onDiscard(ConversationId cid, Throwable error) {
            // Only errors that arrive through discard are passed through exceptionTranslation
            // before the future completes.
            completeExceptionally(exceptionTranslation.apply(error));
        }

        /**
         * Cancel the outstanding conversation
         */
        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // A future that has already completed, normally or exceptionally, is left alone and
            // reports false. mayInterruptIfRunning has no effect.
            if (isDone()) {
                return false;
            }
            // Discards the conversation and completes the future with the CancellationException
            // built by cancelConversation.
            completeExceptionally(ServiceReferenceImpl.this.cancelConversation(conversationId));
            return true;
        }

        /**
         * Set the conversation
         * @param cid The conversation
         */
        void setConversation(ConversationId cid) {
            this.conversationId = cid;
        }
    }

    @Override
    public String toString() {
        return String.format("ServiceReference <%s> %s", service, sender);
    }
}
