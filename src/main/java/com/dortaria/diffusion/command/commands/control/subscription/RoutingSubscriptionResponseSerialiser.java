/*
 * Encodes a routing subscription response as its callback conversation id followed by one topic
 * path string. The empty string stands for a deferred response that has no target path, so both
 * kinds of response share a single layout.
 */
package com.dortaria.diffusion.command.commands.control.subscription;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link RoutingSubscriptionResponse} objects.
 */
@CommandSerialiser(
    spec = "routing-subscription-response",
    valueType = RoutingSubscriptionResponse.class)
public class RoutingSubscriptionResponseSerialiser extends AbstractSerialiser<RoutingSubscriptionResponse> {

    private final ConversationIdSerialiser cSerialiser;

    /**
     * Constructor.
     *
     * @param cSerialiser a serialiser for the conversation id of a subscription
     */
    public RoutingSubscriptionResponseSerialiser(final ConversationIdSerialiser cSerialiser) {
        this.cSerialiser = cSerialiser;
    }

    @Override
    public void write(final OutputStream output, final RoutingSubscriptionResponse object) throws IOException {
        cSerialiser.write(output, object.getConversationId());
        // A deferred response holds a null path. It is written as the empty string so that the
        // reader always finds a string after the conversation id.
        if (object.isRouting()) {
            EncodedDataCodec.writeString(output, object.getTargetTopicPath());
        } else {
            EncodedDataCodec.writeString(output, "");
        }
    }

    @Override
    protected RoutingSubscriptionResponse readUnchecked(final InputStream input) throws IOException {
        final ConversationId cid = cSerialiser.read(input);
        final String topicPath =  EncodedDataCodec.readString(input);
        // An empty path is treated as the deferred marker, so only a non-empty path produces a
        // routing response. This mirrors how write encodes a null path.
        if (topicPath.isEmpty()) {
            return RoutingSubscriptionResponse.createDeferredResponse(cid);
        }

        return RoutingSubscriptionResponse.createRoutingResponse(cid, topicPath);
    }

}
