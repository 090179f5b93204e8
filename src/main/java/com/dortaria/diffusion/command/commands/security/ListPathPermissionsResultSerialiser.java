/*
 * Encodes a ListPathPermissionsResult as a collection of one-byte topic permission codes, with the
 * framing coming from AbstractSerialiser's readCollection and writeCollection. Each
 * TopicPermission is turned into its byte, and back, through
 * RoleSerialiser.PROTOCOL_14_TOPIC_PERMISSION_CONVERTER. The same converter is used in both
 * directions.
 */
package com.dortaria.diffusion.command.commands.security;

import com.dortaria.diffusion.client.types.TopicPermission;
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
 * Serialiser for {@link ListPathPermissionsResult}.
 */
@CommandSerialiser(
    spec = "list-path-permissions-result",
    valueType = ListPathPermissionsResult.class)
@Immutable
public final class ListPathPermissionsResultSerialiser
        extends AbstractSerialiser<ListPathPermissionsResult> {

    @Override
    protected ListPathPermissionsResult readUnchecked(InputStream in) throws IOException {
        // The factory ignores its size argument since an EnumSet is sized by the enum itself;
        // duplicate codes in the input end up as a single member.
        return new ListPathPermissionsResult(readCollection(
                in,
                size -> EnumSet.noneOf(TopicPermission.class),
                ListPathPermissionsResultSerialiser::readPermission));
    }

    @Override
    public void write(OutputStream out, ListPathPermissionsResult t) throws IOException {
        writeCollection(out, ListPathPermissionsResultSerialiser::writePermission, t.getPermissions());
    }

    private static TopicPermission readPermission(InputStream in) throws IOException {
        return RoleSerialiser.PROTOCOL_14_TOPIC_PERMISSION_CONVERTER.fromByte(
                EncodedDataCodec.readByte(in));
    }

    /**
     * Writes one byte per permission, which matches readPermission consuming exactly one byte per
     * element.
     */
    private static void writePermission(
            OutputStream out,
            TopicPermission permission) throws IOException {

        EncodedDataCodec.writeByte(
                out,
                RoleSerialiser.PROTOCOL_14_TOPIC_PERMISSION_CONVERTER.toByte(permission));
    }

}
