/*
 * Encodes a subscription request as the subscribing session id followed by the selector expression
 * string. It decodes them in the same order into a new request.
 */
package com.dortaria.diffusion.command.commands.control.subscription;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link SubscriptionRequest} objects.
 */
@CommandSerialiser(
                spec = "subscription-request",
                valueType = SubscriptionRequest.class)
public class SubscriptionRequestSerialiser
        extends
        AbstractSerialiser<SubscriptionRequest> {

    private final SessionIdSerialiser sSerialiser;

    /**
     * Constructor.
     *
     * @param sSerialiser - a serialiser for the session id of a subscription
     */
    public SubscriptionRequestSerialiser(final SessionIdSerialiser sSerialiser) {
        this.sSerialiser = sSerialiser;
    }

    /**
     * The session id is written through the injected session id serialiser before the selector,
     * and readUnchecked depends on that order to split the stream correctly.
     */
    @Override public void write(
            final OutputStream output,
            final SubscriptionRequest object) throws IOException {

        sSerialiser.write(output, object.getSessionId());
        EncodedDataCodec.writeString(output, object.getSelectorExpression());
    }

    @Override protected SubscriptionRequest readUnchecked(
            final InputStream input) throws IOException {

        final InternalSessionId sid = sSerialiser.read(input);
        final String selectorExpression = EncodedDataCodec.readString(input);

        // Uses the two-argument constructor, which passes null as the context of the rebuilt
        // request.
        return new SubscriptionRequest(sid, selectorExpression);
    }
}
