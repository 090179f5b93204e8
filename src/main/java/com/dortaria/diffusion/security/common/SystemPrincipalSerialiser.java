/*
 * Encodes a system principal as its name string followed by its role strings, and decodes the same
 * layout into a SystemPrincipalImpl. The configuration serialiser uses it for each element of its
 * principal collection.
 */
package com.dortaria.diffusion.security.common;

import com.dortaria.diffusion.client.features.control.clients.SystemAuthenticationControl.SystemPrincipal;
import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * SystemPrincipalSerialiser
 *
 */
@CommandSerialiser(
    spec = "system-principal",
    valueType = SystemPrincipal.class)
@Immutable
public final class SystemPrincipalSerialiser extends AbstractSerialiser<SystemPrincipal> {

    @Override
    public void write(OutputStream os, SystemPrincipal value) throws IOException {
        EncodedDataCodec.writeString(os, value.getName());
        writeStrings(os, value.getAssignedRoles());
    }

    @Override
    protected SystemPrincipal readUnchecked(InputStream is) throws IOException {
        String name = EncodedDataCodec.readString(is);
        // The name is read before the roles because write emits it first; the roles then become a
        // set through ImmutableSet.from.
        return new SystemPrincipalImpl(name, ImmutableSet.from(readStrings(is)));
    }
}
