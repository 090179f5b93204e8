package com.dortaria.diffusion.command.receiver;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.conversation.NoSuchConversationException;

/**
 * Abstract implementation of {@link CommandService}
 *
 * @param <C> the command type
 * @param <R> the response type
 * @param <S> the client type that the service would expect
 */
public abstract class AbstractCommandService<C, R, S> implements CommandService<C, R, S> {

    /**
     * Fully-implemented to call {@link #safeOnRequest(Object, Object, ServiceCallback)}. If the conversation no
     * longer exists, the callback is failed with {@link ErrorReason#COMMUNICATION_FAILURE}.
     */
    @Override
    public final void onRequest(S client, C command, ServiceCallback<R> callback) {
        // Only NoSuchConversationException is turned into a callback failure; any other exception
        // from safeOnRequest propagates to the caller and the callback is not completed here.
        try {
            safeOnRequest(client, command, callback);
        }
        catch (NoSuchConversationException e) {
            // The conversation is gone, so the failure reports a communication problem rather than
            // a service error.
            callback.fail(ErrorReason.COMMUNICATION_FAILURE, e.getLocalizedMessage());
        }
    }

    /**
     * Handle client request.
     * @param client client making the request
     * @param command command sent by client
     * @param callback callback for responding to client, this callback cannot be null
     * @throws NoSuchConversationException on failure to respond to client
     */
    protected abstract void safeOnRequest(S client, C command, ServiceCallback<R> callback)
        throws NoSuchConversationException;

    @Override
    public final String toString() {
        // Final, so every service reports its simple class name; LoggingCommandService relies on
        // this when logging the service.
        return this.getClass().getSimpleName();
    }
}
