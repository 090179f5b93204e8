/*
 * Serialises a RemoveOwnedTopicsRequest. The principal is written first by the injected
 * AuthenticatedPrincipalSerialiser, and the selector expression follows as a string. readUnchecked
 * reads them in the same order. The principal's byte layout belongs wholly to the nested
 * serialiser, so this class depends on it reading back exactly what it wrote.
 */
package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.server.security.authorisation.model.AuthenticatedPrincipal;
import com.dortaria.diffusion.server.security.authorisation.model.AuthenticatedPrincipalSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialisation form for the
 * {@link RemoveOwnedTopicsRequest}
 */
@Immutable
@CommandSerialiser(
        spec = "remove-owned-topics-request",
        valueType = RemoveOwnedTopicsRequest.class)
public final class RemoveOwnedTopicsRequestSerialiser  extends AbstractSerialiser<RemoveOwnedTopicsRequest> {

    private final AuthenticatedPrincipalSerialiser authenticatedPrincipalSerialiser;

    public RemoveOwnedTopicsRequestSerialiser(final AuthenticatedPrincipalSerialiser authenticatedPrincipalSerialiser) {
        this.authenticatedPrincipalSerialiser = authenticatedPrincipalSerialiser;
    }

    @Override
    public void write(
            final OutputStream outputStream,
            final RemoveOwnedTopicsRequest request) throws IOException {
        // The principal must come first, because readUnchecked reads it before the selector
        // string.
        authenticatedPrincipalSerialiser.write(outputStream, request.getAuthenticatedPrincipal());
        EncodedDataCodec.writeString(outputStream, request.getSelectorExpression());
    }

    @Override
    protected RemoveOwnedTopicsRequest readUnchecked(InputStream inputStream) throws IOException {
        // The nested serialiser's public read is used here, unlike the direct readUnchecked call
        // in ForwardedCommandRequestSerialiser. Any checks or wrapping that read adds apply to the
        // principal.
        final AuthenticatedPrincipal authenticatedPrincipal = authenticatedPrincipalSerialiser.read(inputStream);
        final String selectorExpression = EncodedDataCodec.readString(inputStream);
        return new RemoveOwnedTopicsRequest(authenticatedPrincipal, selectorExpression);
    }
}
