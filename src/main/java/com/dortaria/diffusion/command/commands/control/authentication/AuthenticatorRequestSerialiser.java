/*
 * Encodes and decodes an authenticator request as five consecutive fields: the principal string,
 * the credentials, the session properties map, the proposed properties map and the caller context.
 * Both maps go through the same string-map helpers, so their relative position is the only thing
 * that tells them apart, and read must match write exactly. The delegate serialisers are injected
 * once and only read afterwards.
 */
package com.dortaria.diffusion.command.commands.control.authentication;

import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.client.types.impl.CredentialsSerialiser;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link AuthenticatorRequest}.
 */
@CommandSerialiser(
    spec = "authenticator-request",
    valueType = AuthenticatorRequest.class
)
@Immutable
public final class AuthenticatorRequestSerialiser extends AbstractSerialiser<AuthenticatorRequest> {

    private final CredentialsSerialiser credentialsSerialiser;
    private final ConversationIdSerialiser conversationIDSerialiser;

    /**
     * Constructor.
     *
     * @param credentialsSerialiser serialiser.
     * @param conversationIDSerialiser serialiser for caller context.
     */
    public AuthenticatorRequestSerialiser(
            CredentialsSerialiser credentialsSerialiser,
            ConversationIdSerialiser conversationIDSerialiser
    ) {
        this.credentialsSerialiser = credentialsSerialiser;
        this.conversationIDSerialiser = conversationIDSerialiser;
    }

    @Override
    public AuthenticatorRequest readUnchecked(InputStream input) throws IOException {

        final String principal = EncodedDataCodec.readString(input);
        final Credentials credentials = credentialsSerialiser.read(input);
        final Map<String, String> sessionProperties = readStringMap(input);
        // Read second because write emits the session properties first. Swapping these two lines
        // would silently exchange the maps rather than fail, since both have the same type.
        final Map<String, String> proposedProperties = readStringMap(input);
        final ConversationId context = conversationIDSerialiser.read(input);

        return new AuthenticatorRequest(principal, credentials, sessionProperties, proposedProperties, context);
    }

    @Override
    public void write(OutputStream output, AuthenticatorRequest value) throws IOException {

        EncodedDataCodec.writeString(output, value.getPrincipal());
        credentialsSerialiser.write(output, value.getCredentials());
        writeStringMap(output, value.getSessionProperties());
        writeStringMap(output, value.getProposedProperties());
        // getContext throws IllegalStateException if the request has no context yet, so one must
        // be supplied at construction or through setContext before writing.
        conversationIDSerialiser.write(output, value.getContext());
    }
}
