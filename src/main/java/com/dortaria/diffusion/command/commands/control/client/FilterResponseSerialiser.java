/*
 * Reads and writes FilterResponse values: the conversation id, then the session id, then a flag
 * byte that chooses between the response and the error reason. write chooses by whether the error
 * reason is null, so a value with both set sends only the error, and one with neither goes out in
 * response form. read builds the value with the absent part set to null. write and read must keep
 * the same field order.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;
import com.dortaria.diffusion.types.ErrorReasonSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Writes the conversation and session, then byte 0 and the response, or byte 1 and the error.
 */
@CommandSerialiser(spec = "filter-response", valueType = FilterResponse.class)
@Immutable
public final class FilterResponseSerialiser extends AbstractSerialiser<FilterResponse> {
    private final ConversationIdSerialiser conversationIdSerialiser;
    private final SessionIdSerialiser sessionIdSerialiser;
    private final MessagingResponseSerialiser responseSerialiser;
    private final ErrorReasonSerialiser errorReasonSerialiser;

    /**
     * @param conversationIdSerialiser conversation ids
     * @param sessionIdSerialiser session ids
     * @param responseSerialiser responses
     * @param errorReasonSerialiser errors
     */
    public FilterResponseSerialiser(
        ConversationIdSerialiser conversationIdSerialiser,
        SessionIdSerialiser sessionIdSerialiser,
        MessagingResponseSerialiser responseSerialiser,
        ErrorReasonSerialiser errorReasonSerialiser) {
        this.conversationIdSerialiser = conversationIdSerialiser;
        this.sessionIdSerialiser = sessionIdSerialiser;
        this.responseSerialiser = responseSerialiser;
        this.errorReasonSerialiser = errorReasonSerialiser;
    }

    @Override
    public void write(OutputStream out, FilterResponse value) throws IOException {
        // Context and session come first in both forms, so read can take them before it looks at
        // the flag.
        conversationIdSerialiser.write(out, value.getContext());
        sessionIdSerialiser.write(out, value.getSessionId());
        // Only the error reason decides the form; the response is not checked.
        if (value.getErrorReason() == null) {
            EncodedDataCodec.writeByte(out, (byte) 0);
            responseSerialiser.write(out, value.getResponse());
        }
        else {
            EncodedDataCodec.writeByte(out, (byte) 1);
            errorReasonSerialiser.write(out, value.getErrorReason());
        }
    }

    @Override
    protected FilterResponse readUnchecked(InputStream in) throws IOException {
        final com.dortaria.diffusion.conversation.ConversationId cid = conversationIdSerialiser.read(in);
        final com.dortaria.diffusion.session.impl.InternalSessionId sessionId = sessionIdSerialiser.read(in);
        // Any byte other than 0 is read as the error form.
        if (EncodedDataCodec.readByte(in) == 0) {
            return new FilterResponse(cid, sessionId, responseSerialiser.read(in), null);
        }
        // In the error form the rebuilt value has a null response.
        return new FilterResponse(cid, sessionId, null, errorReasonSerialiser.read(in));
    }
}
