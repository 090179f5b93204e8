/*
 * Encodes a ChangePrincipalRequest as a principal string followed by the credentials, and decodes
 * it in the same order. The credentials part is in whatever form the CredentialsSerialiser passed
 * to the constructor writes and reads. That serialiser is used in both directions for the life of
 * this object.
 */
package com.dortaria.diffusion.command.commands.security;

import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.client.types.impl.CredentialsSerialiser;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link ChangePrincipalRequest}.
 */
@CommandSerialiser(
    spec = "change-principal-request",
    valueType = ChangePrincipalRequest.class)
@Immutable
public class ChangePrincipalRequestSerialiser
        extends AbstractSerialiser<ChangePrincipalRequest> {

    /**
     * Writes and reads the credentials part of the encoding, so that part's format is whatever
     * this serialiser defines.
     */
    private final CredentialsSerialiser credentialsSerialiser;

    /**
     * Constructor.
     */
    public ChangePrincipalRequestSerialiser(CredentialsSerialiser credentialsSerialiser) {
        this.credentialsSerialiser = credentialsSerialiser;
    }

    @Override
    protected ChangePrincipalRequest readUnchecked(InputStream in) throws IOException {
        // The principal must be read before the credentials because write emits it first; reading
        // them the other way round would misalign the stream.
        final String principal = EncodedDataCodec.readString(in);
        final Credentials credentials = credentialsSerialiser.read(in);
        return new ChangePrincipalRequest(principal, credentials);
    }

    @Override
    public void write(OutputStream out, ChangePrincipalRequest t) throws IOException {
        EncodedDataCodec.writeString(out, t.getPrincipal());
        credentialsSerialiser.write(out, t.getCredentials());
    }

}
