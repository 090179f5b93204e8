/*
 * Encodes and decodes an authentication request as four consecutive fields: the principal string,
 * the credentials, the session details and the caller context. Each field goes through its own
 * delegate serialiser or through the shared string codec. Reading and writing must visit the
 * fields in the same order, because each read consumes whatever the previous one left on the
 * stream. Besides its injected delegates the serialiser keeps no state, and it only reads those
 * delegates.
 */
package com.dortaria.diffusion.command.commands.control.authentication;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.client.types.impl.CredentialsSerialiser;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SessionDetailsSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link AuthenticationRequest}.
 */
@CommandSerialiser(
        spec = "authentication-request",
        valueType = AuthenticationRequest.class
)
@Immutable
public final class AuthenticationRequestSerialiser extends AbstractSerialiser<AuthenticationRequest> {

    private final CredentialsSerialiser credentialsSerialiser;
    private final SessionDetailsSerialiser sessionDetailsSerialiser;
    private final ConversationIdSerialiser conversationIDSerialiser;

    /**
     * Constructor.
     *
     * @param credentialsSerialiser serialiser.
     * @param sessionDetailsSerialiser serialiser.
     * @param conversationIDSerialiser serialiser for caller context.
     */
    public AuthenticationRequestSerialiser(
            CredentialsSerialiser credentialsSerialiser,
            SessionDetailsSerialiser sessionDetailsSerialiser,
            ConversationIdSerialiser conversationIDSerialiser
    ) {
        this.credentialsSerialiser = credentialsSerialiser;
        this.sessionDetailsSerialiser = sessionDetailsSerialiser;
        this.conversationIDSerialiser = conversationIDSerialiser;
    }

    @Override
    public AuthenticationRequest readUnchecked(InputStream input) throws IOException {

        final String principal = EncodedDataCodec.readString(input);
        final Credentials credentials = credentialsSerialiser.read(input);
        final SessionDetails sessionDetails = sessionDetailsSerialiser.read(input);
        // Passing the decoded context to the constructor fixes it on the new request, so
        // setContext will then succeed only if that value is null.
        final ConversationId context = conversationIDSerialiser.read(input);

        return new AuthenticationRequest(principal, credentials, sessionDetails, context);
    }

    @Override
    public void write(OutputStream output, AuthenticationRequest value) throws IOException {

        EncodedDataCodec.writeString(output, value.getPrincipal());
        credentialsSerialiser.write(output, value.getCredentials());
        sessionDetailsSerialiser.write(output, value.getSessionDetails());
        // getContext throws IllegalStateException when no context has been set, so a request built
        // with the three-argument constructor must receive one through setContext before it is
        // written.
        conversationIDSerialiser.write(output, value.getContext());
    }
}
