/*
 * Encodes a SessionDetailsEvent as a leading byte followed by the session id, the session details
 * and the conversation id, and decodes the same sequence back. The leading byte carries both the
 * event type and, for close events, the close reason: 126 marks open, 127 marks update, and any
 * other value is a close reason converted by the converter shared with
 * SessionPropertiesEventSerialiser. write and readUnchecked must keep the same field order.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.features.control.clients.ClientControl;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * A Data IO {@link Serialiser} for a {@link SessionDetailsEvent}.
 *
 *
 */
@CommandSerialiser(
    spec = "session-details-event",
    valueType = SessionDetailsEvent.class)
@Immutable
public final class SessionDetailsEventSerialiser
    extends AbstractSerialiser<SessionDetailsEvent> {

    /**
     * This code must not equal any byte that the close reason converter produces, because
     * readUnchecked tests for 126 first and would read such a close back as an open event.
     */
    private static final int OPEN_CODE = 126;

    private static final int UPDATE_CODE = 127;

    /** the id serialiser*/
    private final Serialiser<InternalSessionId> idSerialiser;

    /** the session details serialiser*/
    private final SessionDetailsSerialiser detailsSerialiser;
    private final ConversationIdSerialiser conversationIdSerialiser;

    /**
     * Constructor.
     *
     * @param idSerialiser
     *            the ID serialiser
     * @param detailsSerialiser
     *            the session details serialiser
     * @param conversationIdSerialiser
     *            the conversation id serialiser
     */
    public SessionDetailsEventSerialiser(
        final SessionIdSerialiser idSerialiser,
        final SessionDetailsSerialiser detailsSerialiser,
        final ConversationIdSerialiser conversationIdSerialiser) {

        this.idSerialiser = idSerialiser;
        this.detailsSerialiser = detailsSerialiser;
        this.conversationIdSerialiser = conversationIdSerialiser;
    }

    @Override
    public void write(
        final OutputStream out, final SessionDetailsEvent value)
        throws IOException {

        // Despite its name, this holds whichever code is written first: 126 or 127 for open and
        // update, or the converted reason for a close.
        byte closeReason;
        switch (value.getType()) {
        case OPEN:
            closeReason = OPEN_CODE;
            break;
        case UPDATE:
            closeReason = UPDATE_CODE;
            break;
        case CLOSE:
        default:
            // CLOSE, and any type not listed above, takes the close reason from the event and
            // converts it to its byte.
            closeReason = SessionPropertiesEventSerialiser.CLOSE_REASON_CONVERTER.toByte(value.getCloseReason());
            break;
        }
        EncodedDataCodec.writeByte(out, closeReason);
        // The fields follow the code byte in a fixed order, which readUnchecked reads back in the
        // same order.
        idSerialiser.write(out, value.getSessionId());
        detailsSerialiser.write(out, value.getSessionDetails());
        conversationIdSerialiser.write(out, value.getContext());
    }

    @Override
    protected SessionDetailsEvent readUnchecked(final InputStream in)
        throws IOException {

        final byte closeReason = EncodedDataCodec.readByte(in);
        final SessionDetailsEvent.Type eventType;
        final ClientControl.CloseReason reason;
        // For example, a byte of 127 gives an UPDATE event with no reason, while any byte other
        // than 126 or 127 is treated as a close and passed to the converter.
        switch (closeReason) {
        case OPEN_CODE:
            eventType = SessionDetailsEvent.Type.OPEN;
            reason = null;
            break;
        case UPDATE_CODE:
            eventType = SessionDetailsEvent.Type.UPDATE;
            reason = null;
            break;
        default:
            eventType = SessionDetailsEvent.Type.CLOSE;
            reason = SessionPropertiesEventSerialiser.CLOSE_REASON_CONVERTER.fromByte(closeReason);
            break;
        }
        final InternalSessionId id = idSerialiser.read(in);
        final SessionDetails details = detailsSerialiser.read(in);
        final ConversationId conversationId = conversationIdSerialiser.read(in);
        // The package-private constructor is used so that the decoded conversation id is kept in
        // the event.
        return new SessionDetailsEvent(eventType, id, details, reason, conversationId);
    }
}
