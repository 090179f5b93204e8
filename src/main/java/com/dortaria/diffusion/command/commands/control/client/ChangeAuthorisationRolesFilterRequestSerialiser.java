/*
 * Converts a request to change the authorisation roles of every session a filter selects to and
 * from a byte stream. It carries no session ID, unlike the per-session role request. The filter
 * string goes first, then the roles to remove, then the roles to add, and readUnchecked must
 * consume the three parts in exactly that order.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link ChangeAuthorisationRolesFilterRequest}.
 */
@Immutable
@CommandSerialiser(spec = "change-authorisation-roles-filter-request",
    valueType = ChangeAuthorisationRolesFilterRequest.class)
public final class ChangeAuthorisationRolesFilterRequestSerialiser
    extends AbstractSerialiser<ChangeAuthorisationRolesFilterRequest> {

    @Override
    public void write(OutputStream stream, ChangeAuthorisationRolesFilterRequest request) throws IOException {
        EncodedDataCodec.writeString(stream, request.getFilter());
        writeStrings(stream, request.getRolesToRemove());
        // The remove-set comes before the add-set. Both sets use the same encoding, so swapping
        // them on one side only would exchange the two sets silently rather than fail.
        writeStrings(stream, request.getRolesToAdd());
    }

    @Override
    protected ChangeAuthorisationRolesFilterRequest readUnchecked(InputStream stream) throws IOException {
        String filter = EncodedDataCodec.readString(stream);
        // Roles are collected into a HashSet, so a role repeated in the stream appears once in the
        // result.
        Set<String> rolesToRemove =
            readCollection(stream, HashSet::new, EncodedDataCodec::readString);
        Set<String> rolesToAdd =
            readCollection(stream, HashSet::new, EncodedDataCodec::readString);
        return new ChangeAuthorisationRolesFilterRequest(filter, rolesToRemove, rolesToAdd);
    }
}
