package com.dortaria.diffusion.v4.adapters;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.details.ClientSummary;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.io.bytes.IBytesInputStream;
import com.dortaria.diffusion.io.serialisation.ReadSerialiser;

import java.io.IOException;

/**
 * Inbound context required by service adapter when dispatching received requests to command service.
 * <P>
 * In particular handles differences between the server and client implementations.
 *
 * @param <E> session type
 */
public interface InboundServiceContext<E> {

    /**
     * @param session to query.
     * @return client's type.
     */
    ClientSummary.ClientType getClientType(E session);

    /**
     * @param session The session
     * @return The conversation set for the given session.
     */
    ConversationSet getConversations(E session);

    /**
     * @param session to query.
     * @return The negotiated client/server/protocol version between session peers
     */
    ProtocolVersion getProtocolVersion(E session);

    /**
     * Handle received request.
     *
     * @param serviceId of request.
     * @param commandSerialiser for request.
     * @param responseSerialiser for response.
     * @param service that is to handle request.
     * @param session from which request received.
     * @param stream containing request.
     * @param callback to receive response.
     * @param <C> Command type
     * @param <R> Response type
     * @throws IOException if stream cannot be parsed.
     */
    <C, R> void onRequest(
        int serviceId,
        ReadSerialiser<C> commandSerialiser,
        ReadSerialiser<R> responseSerialiser,
        CommandService<C, R, ? super E> service,
        E session,
        IBytesInputStream stream,
        CommandService.ServiceCallback<R> callback) throws IOException;

    /**
     * Report internal error.
     *
     * @param session The session.
     * @param errorReason The error reason.
     */
    void reportError(E session, ErrorReason errorReason);

}
