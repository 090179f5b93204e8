/*
 * Encodes a ListGlobalPermissionsResult as a collection of one-byte permission codes, with the
 * collection framing coming from AbstractSerialiser's readCollection and writeCollection. Each
 * permission is turned into its byte, and back, through
 * RoleSerialiser.PROTOCOL_16_GLOBAL_PERMISSION_CONVERTER. Using that one converter in both
 * directions keeps the byte codes in step.
 */
package com.dortaria.diffusion.command.commands.security;

import com.dortaria.diffusion.client.types.GlobalPermission;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.security.common.RoleSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link ListGlobalPermissionsResult}.
 */
@CommandSerialiser(
    spec = "list-global-permissions-result",
    valueType = ListGlobalPermissionsResult.class)
@Immutable
public final class ListGlobalPermissionsResultSerialiser
        extends AbstractSerialiser<ListGlobalPermissionsResult> {

    @Override
    protected ListGlobalPermissionsResult readUnchecked(InputStream in) throws IOException {
        // The factory ignores the size it is given because an EnumSet needs no capacity; a code
        // repeated in the input becomes a single member of the set.
        return new ListGlobalPermissionsResult(readCollection(
                in,
                size -> EnumSet.noneOf(GlobalPermission.class),
                ListGlobalPermissionsResultSerialiser::readPermission));
    }

    @Override
    public void write(OutputStream out, ListGlobalPermissionsResult t) throws IOException {
        writeCollection(out, ListGlobalPermissionsResultSerialiser::writePermisssion, t.getPermissions());
    }

    /**
     * Reads exactly one byte per permission; the converter decides which GlobalPermission that
     * byte maps to.
     */
    private static GlobalPermission readPermission(InputStream in) throws IOException {
        return RoleSerialiser.PROTOCOL_16_GLOBAL_PERMISSION_CONVERTER.fromByte(
                EncodedDataCodec.readByte(in));
    }

    private static void writePermisssion(
            OutputStream out,
            GlobalPermission permission) throws IOException {

        EncodedDataCodec.writeByte(
                out,
                RoleSerialiser.PROTOCOL_16_GLOBAL_PERMISSION_CONVERTER.toByte(permission));
    }

}
