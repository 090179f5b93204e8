/*
 * Registers update sources with the server and drives each one through its state changes.
 * registerUpdateSource opens a conversation with a StateResponseHandler and sends a registration
 * request. The server's first reply is wrapped as a change from INIT. Later notifications from
 * UpdateSourceStateService arrive as StateChange objects on the same conversation. The handler
 * checks each change's old state against its own current state, then calls onRegistered, onActive,
 * onStandby or onClose on the source. An active source is given a fresh UpdateSourceUpdaterImpl,
 * whose set and delta calls go through the single shared SourceDispatcher to the set and delta
 * services. Deregistering through the Registration sends a request and, on success, feeds a CLOSED
 * change back into the conversation.
 */
package com.dortaria.diffusion.client.internal.services.topics.sources;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;
import com.dortaria.diffusion.client.internal.services.MutableServiceRegistry;
import com.dortaria.diffusion.client.internal.services.RegisteredHandlerException;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.receiver.AbstractCommandService;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceLocator;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.conversation.AbstractResponseHandler;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.conversation.NoSuchConversationException;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.timeout.Cancellable;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;
import com.dortaria.diffusion.topics.update.UpdateResult;
import com.dortaria.diffusion.topics.update.UpdateSourceDeltaRequest;
import com.dortaria.diffusion.topics.update.UpdateSourceSetRequest;
import com.dortaria.diffusion.topics.update.UpdateSourceState;
import com.dortaria.diffusion.topics.update.registration.UpdateSourceDeregistrationRequest;
import com.dortaria.diffusion.topics.update.registration.UpdateSourceRegistrationRequest;
import com.dortaria.diffusion.topics.update.registration.UpdateSourceStateRequest;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.NotThreadSafe;

import org.slf4j.Logger;

/**
 * Manages registering update sources with the server.
 *
 */
@Immutable
public final class UpdateSourceRegistrationImpl implements UpdateSourceRegistration {

    private static final Logger LOG = I18nLogger.getLogger(UpdateSourceRegistrationImpl.class);

    private final InternalSession session;
    private final DataTypes dataTypes;
    private final TopicSelectorParser topicSelectorParser;
    private final ServiceReference<UpdateSourceSetRequest, UpdateResult>
            setService;
    private final ServiceReference<UpdateSourceDeltaRequest, UpdateResult>
            deltaService;
    private final ServiceReference<UpdateSourceRegistrationRequest, UpdateSourceState>
            registrationService;
    private final ServiceReference<UpdateSourceDeregistrationRequest, Void>
            deregistrationService;
    /**
     * One instance serves every updater this object creates, and its only state is the outer
     * service references.
     */
    private final UpdateSourceUpdaterImpl.Dispatcher dispatcher;


    /**
     * Constructor to create an instance.
     */
    public UpdateSourceRegistrationImpl(
            InternalSession session,
            MutableServiceRegistry registry,
            DataTypes dataTypes,
            TopicSelectorParser topicSelectorParser) {
        this.session = session;
        this.dataTypes = dataTypes;
        this.topicSelectorParser = topicSelectorParser;

        // Register the service to listen for UpdateSourceState notifications
        // from the server.
        registry.add(
                StandardServices.UPDATE_SOURCE_STATE,
                new UpdateSourceStateService());

        ServiceLocator serviceLocator = session.getServiceLocator();
        this.setService =
                serviceLocator.obtainService(StandardServices.UPDATE_SOURCE_SET);
        this.deltaService =
                serviceLocator.obtainService(StandardServices.UPDATE_SOURCE_DELTA);
        this.registrationService =
                serviceLocator.obtainService(
                        StandardServices.UPDATE_SOURCE_REGISTRATION);
        this.deregistrationService =
                serviceLocator.obtainService(
                        StandardServices.UPDATE_SOURCE_DEREGISTRATION);
        this.dispatcher = new SourceDispatcher();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void registerUpdateSource(String path, TopicUpdateControl.UpdateSource source) {
        ConversationSet conversations = session.getConversations();
        // Each registration gets its own handler, which holds the state of that source.
        StateResponseHandler ringer = new StateResponseHandler(path, source);
        // onOpen is passed in so that the handler learns its conversation id and builds the
        // Registration it later gives to the source.
        ConversationId cid = conversations.newConversation(
                ringer::onOpen, ringer);

        registrationService.sendCommand(
                new UpdateSourceRegistrationRequest(cid, path),
                new ReferenceCallback<UpdateSourceState>() {
                    @Override
                    public void onResponse(UpdateSourceState response) {
                        // The first reply is wrapped as INIT to the reported state to match the
                        // handler's starting state. For example, a reply of an active state
                        // becomes StateChange(INIT, active), which passes the check, fires
                        // onRegistered, then creates an updater and calls onActive.
                        conversations.respondIfPresent(
                                cid,
                                new StateChange(
                                        UpdateSourceState.INIT,
                                        response));
                    }


                    @Override
                    public void onFailure(Throwable caught) {
                        // Failure discards the conversation with the cause, and onDiscard passes
                        // the cause to source.onError.
                        conversations.discard(cid, caught);
                    }
                });
    }


    /**
     * UpdateSourceState change data class.
     */
    private static final class StateChange {
        /**
         * The handler compares oldState with its own currentState to detect an out-of-step view,
         * and then adopts newState.
         */
        private final UpdateSourceState oldState;
        private final UpdateSourceState newState;


        StateChange(
                UpdateSourceState oldState,
                UpdateSourceState newState) {
            this.oldState = oldState;
            this.newState = newState;
        }


        public UpdateSourceState getOldState() {
            return oldState;
        }


        public UpdateSourceState getNewState() {
            return newState;
        }
    }


    /**
     * Mutable state for one registered source, changed only by its conversation's callbacks.
     */
    @NotThreadSafe
    private class StateResponseHandler extends AbstractResponseHandler<StateChange> {
        /**
         * Null until onOpen runs, and then used as the id for every updater this handler creates.
         */
        private ConversationId conversationid;
        private Registration registration;
        /**
         * NONE lets cancel be called without a null check before any updater exists.
         */
        private Cancellable currentUpdater = Cancellable.NONE;
        /**
         * Starts at INIT, so only a change whose old state is INIT is accepted first.
         */
        private UpdateSourceState currentState = UpdateSourceState.INIT;
        private final String topicPath;
        private final TopicUpdateControl.UpdateSource source;


        /**
         * Constructor.
         */
        /*package*/ StateResponseHandler(String topicPath, TopicUpdateControl.UpdateSource source) {
            super(StateChange.class);
            this.topicPath = topicPath;
            this.source = source;
        }


        /*package*/ void onOpen(ConversationId conversationId) {
            // Builds the Registration handed to the source. All of its close calls share one
            // future, and once that future is done, further closes return it without sending
            // another request.
            this.conversationid = conversationId;
            CompletableFuture<Void> future = new WaitProtectedCompletableFuture<>();
            this.registration = (() -> {
                if (!future.isDone()) {
                    deregistrationService.sendCommand(new UpdateSourceDeregistrationRequest(conversationId))
                            .whenComplete((v, e) -> {
                                final ConversationSet conversations = session.getConversations();
                                if (e == null) {
                                    // On success a CLOSED change is fed through the normal
                                    // response path, starting from whatever currentState is at
                                    // that moment, so source.onClose runs from onTypedResponse.
                                    conversations.respondIfPresent(
                                            conversationId,
                                            new StateChange(currentState, UpdateSourceState.CLOSED));
                                    future.complete(null);
                                } else {
                                    // On failure the conversation is discarded, which reports the
                                    // error to the source, and the future returned by close fails
                                    // with the same cause.
                                    conversations.discard(conversationId, e);
                                    future.completeExceptionally(e);
                                }
                            });
                }
                return future;
            });
        }


        /**
         * Used with exceptionally: it logs at debug level and returns null as the recovered value,
         * so a failed deregistration is not reported anywhere else.
         */
        private Void handleDeregistrationFailure(Throwable throwable) {
            LOG.debug("Failed to deregister {} with the server", source, throwable);
            return null;
        }


        @Override
        protected boolean onTypedResponse(ConversationId id, StateChange response) {
            UpdateSourceState oldState = response.getOldState();
            // For example, a change claiming old state CLOSED while the handler is still INIT is
            // rejected, the conversation is discarded with an IllegalStateException, and
            // currentState stays unchanged.
            if (currentState != oldState) {
                session.getConversations().discard(
                        id,
                        new IllegalStateException("Inconsistent"
                                + " server/client view of Update Source state. Current"
                                + " state: "
                                + currentState + ", expected: " + oldState));
                return false;
            }

            // onRegistered runs only on the first accepted change. If it throws, the conversation
            // is discarded, deregistration is requested, and currentState stays INIT.
            if (currentState == UpdateSourceState.INIT) {
                try {
                    source.onRegistered(topicPath, registration);
                } catch (Exception exception) {
                    LOG.error("REGISTERED_HANDLER_EXCEPTION", source, exception);
                    session.getConversations().discard(
                            id,
                            new RegisteredHandlerException(exception));
                    // Issue a deregistration request to the server
                    deregistrationService.sendCommand(new UpdateSourceDeregistrationRequest(id))
                            .exceptionally(this::handleDeregistrationFailure);
                    return false;
                }
            }

            UpdateSourceState newState = response.getNewState();
            // The new state is recorded before the source callbacks run, so it stands even when
            // onActive or onStandby throws.
            currentState = newState;

            // Always cancel the previous updater.
            currentUpdater.cancel();
            // Cancelling makes the previous updater report INVALID_UPDATER from then on, and
            // resetting to NONE keeps later cancels from acting on it again.
            currentUpdater = Cancellable.NONE;

            // CLOSED is the only path that returns true. Exceptions from onClose are only logged,
            // with no discard or deregistration.
            if (newState == UpdateSourceState.CLOSED) {
                try {
                    source.onClose(topicPath);
                } catch (Exception exception) {
                    LOG.error("REGISTERED_HANDLER_EXCEPTION", source, exception);
                }
                return true;
            }

            try {
                if (newState.isActive()) {
                    UpdateSourceUpdaterImpl updater = new UpdateSourceUpdaterImpl(
                            conversationid,
                            dispatcher,
                            dataTypes,
                            topicSelectorParser);
                    // Stored before onActive is called, so if onActive throws, the discard path
                    // still cancels this updater through onDiscard.
                    currentUpdater = updater;
                    source.onActive(topicPath, updater);
                } else {
                    source.onStandby(topicPath);
                }
            } catch (Exception exception) {
                LOG.error("REGISTERED_HANDLER_EXCEPTION", source, exception);
                // A failing onActive or onStandby ends the registration on both sides: the
                // conversation is discarded locally, and deregistration is requested from the
                // server.
                session.getConversations().discard(
                        id,
                        new RegisteredHandlerException(exception));
                // Issue a deregistration request to the server
                deregistrationService.sendCommand(new UpdateSourceDeregistrationRequest(id))
                        .exceptionally(this::handleDeregistrationFailure);

            }
            return false;
        }


        @Override
        public void onDiscard(ConversationId cid, Throwable reason) {
            // Cancelling first means the source's updater stops working before onError is called.
            // Exceptions thrown by onError are only logged.
            currentUpdater.cancel();
            try {
                source.onError(topicPath, ErrorReasonException.localExceptionToErrorReason(reason));
            } catch (Exception exception) {
                LOG.error("REGISTERED_HANDLER_EXCEPTION", source, exception);
            }
        }

    }

    /**
     * Handles server-pushed state changes by acknowledging them and forwarding them, as a
     * StateChange, to the conversation named in the request.
     */
    private class UpdateSourceStateService extends AbstractCommandService<
            UpdateSourceStateRequest, Void, InternalSession> {
        UpdateSourceStateService() {
        }

        @Override
        public void
        safeOnRequest(InternalSession sess,
                      UpdateSourceStateRequest request,
                      CommandService.ServiceCallback<Void> callback)
                throws NoSuchConversationException {
            callback.respond(null);
            StateChange change = new StateChange(
                    request.getOldState(),
                    request.getNewState());
            session.getConversations().respondIfPresent(
                    request.getConversationId(),
                    change);
        }
    }

    /**
     * set and deltaUpdate differ only in which service and request type they use. A server error
     * result goes to onError with its own error, and a send failure is converted to an error
     * reason first.
     */
    private class SourceDispatcher implements UpdateSourceUpdaterImpl.Dispatcher {

        SourceDispatcher() {
        }

        @Override
        public <C> void set(
                ConversationId id,
                String topicPath,
                IBytes value,
                C context,
                TopicUpdateControl.Updater.UpdateContextCallback<C> callback) {
            setService.sendCommand(
                new UpdateSourceSetRequest(id, topicPath, value),
                new ReferenceCallback<UpdateResult>() {
                    @Override
                    public void onResponse(UpdateResult response) {
                        if (response.isError()) {
                            callback.onError(context, response.getError());
                        } else {
                            callback.onSuccess(context);
                        }
                    }

                    @Override
                    public void onFailure(Throwable caught) {
                        callback.onError(context,
                            ErrorReasonException.localExceptionToErrorReason(caught));
                    }
                });
        }

        @Override
        public <C> void deltaUpdate(
                ConversationId id,
                String topicPath,
                IBytes value,
                C context,
                TopicUpdateControl.Updater.UpdateContextCallback<C> callback) {
            deltaService.sendCommand(
                new UpdateSourceDeltaRequest(id, topicPath, value),
                new ReferenceCallback<UpdateResult>() {
                    @Override
                    public void onResponse(UpdateResult response) {
                        if (response.isError()) {
                            callback.onError(context, response.getError());
                        } else {
                            callback.onSuccess(context);
                        }
                    }

                    @Override
                    public void onFailure(Throwable caught) {
                        callback.onError(context,
                            ErrorReasonException.localExceptionToErrorReason(caught));
                    }
                });
        }

    }

}
