/*
 * Encodes an authenticated principal as its name followed by a collection of role strings, and
 * reads the same layout back. Roles are written one string per element. On reading they come back
 * as a list, which ImmutableSet.from turns into the role set of a new AuthenticatedPrincipalImpl.
 */
package com.dortaria.diffusion.server.security.authorisation.model;

import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * AuthenticatedPrincipalSerialiser
 *
 */
@CommandSerialiser(
    spec = "authenticated-principal",
    valueType = AuthenticatedPrincipal.class)
@Immutable
public final class AuthenticatedPrincipalSerialiser extends AbstractSerialiser<AuthenticatedPrincipal> {

    @Override
    public void write(OutputStream os, AuthenticatedPrincipal value) throws IOException {
        EncodedDataCodec.writeString(os, value.getPrincipal());
        writeCollection(os, EncodedDataCodec::writeString, value.getAssignedRoles());
    }

    @Override
    protected AuthenticatedPrincipal readUnchecked(InputStream is) throws IOException {
        String name = EncodedDataCodec.readString(is);
        // Because the result becomes a Set, duplicate role strings in the stream collapse to one
        // entry.
        List<String> roles = readList(is, EncodedDataCodec::readString);
        return new AuthenticatedPrincipalImpl(name, ImmutableSet.from(roles));
    }
}
