/*
 * Encodes a routing subscription control request as four values in this order: the callback
 * conversation id, the context conversation id, the session id and the topic path. Both
 * conversation ids go through the one conversation id serialiser given at construction, and the
 * session id goes through the session id serialiser. readUnchecked reads the four values back in
 * the same order and passes them to the four-argument constructor.
 */
package com.dortaria.diffusion.command.commands.control.subscription;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link RoutingSubscriptionControlRequest} objects.
 */
@CommandSerialiser(
    spec = "routing-subscription-control-request",
    valueType = RoutingSubscriptionControlRequest.class)
public class RoutingSubscriptionControlRequestSerialiser extends AbstractSerialiser<RoutingSubscriptionControlRequest> {

    private final ConversationIdSerialiser cSerialiser;
    private final SessionIdSerialiser sSerialiser;

    /**
     * Constructor.
     *
     * @param cSerialiser a serialiser for the conversation id of a subscription
     * @param sSerialiser a serialiser for the session id of a subscription
     */
    public RoutingSubscriptionControlRequestSerialiser(
        final ConversationIdSerialiser cSerialiser,
        final SessionIdSerialiser sSerialiser) {

        this.cSerialiser = cSerialiser;
        this.sSerialiser = sSerialiser;
    }

    @Override
    public void write(final OutputStream output, final RoutingSubscriptionControlRequest object) throws IOException {
        // The two conversation ids are written back to back with the same serialiser, so the
        // reader can tell them apart only by position: callback id first, context second.
        cSerialiser.write(output, object.getCallbackId());
        cSerialiser.write(output, object.getContext());
        sSerialiser.write(output, object.getSessionId());
        // The topic path is last, so it is read only after both ids and the session id have been
        // consumed.
        EncodedDataCodec.writeString(output, object.getTopicPath());
    }

    @Override
    protected RoutingSubscriptionControlRequest readUnchecked(final InputStream input) throws IOException {
        final ConversationId callbackId = cSerialiser.read(input);
        final ConversationId context = cSerialiser.read(input);
        final InternalSessionId sessionId = sSerialiser.read(input);
        final String topicPath =  EncodedDataCodec.readString(input);
        // The constructor takes the context as its last argument, while the stream carries it
        // second, so the values are reordered here rather than passed in stream order.
        return new RoutingSubscriptionControlRequest(callbackId, sessionId, topicPath, context);
    }

}
