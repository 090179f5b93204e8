/*
 * Encodes a will registration result as a single byte and decodes it back, using one converter
 * table for both directions.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for the enum {@link WillRegistrationResult}.
 */
@CommandSerialiser(spec = "will-registration-result", valueType = WillRegistrationResult.class)
@Immutable
public final class WillRegistrationResultSerialiser extends AbstractSerialiser<WillRegistrationResult> {

    /**
     * The byte codes are fixed: 0 for SUCCESS, 1 for a group conflict and 2 for a topic tree
     * conflict with an existing registration. Changing a number changes the wire encoding that the
     * other side reads.
     */
    private static final EnumConverter<WillRegistrationResult> CONVERTER =
        new EnumConverter.Builder<>(WillRegistrationResult.class)
            .bimap((byte) 0, WillRegistrationResult.SUCCESS)
            .bimap((byte) 1, WillRegistrationResult.GROUP_CONFLICT_WITH_EXISTING_REGISTRATION)
            .bimap((byte) 2, WillRegistrationResult.TOPIC_TREE_CONFLICT_WITH_EXISTING_REGISTRATION)
            .build();

    @Override
    public void write(OutputStream out, WillRegistrationResult value) throws IOException {
        // For example, TOPIC_TREE_CONFLICT_WITH_EXISTING_REGISTRATION is written as the single
        // byte 2.
        EncodedDataCodec.writeByte(out, CONVERTER.toByte(value));
    }

    @Override
    protected WillRegistrationResult readUnchecked(InputStream in) throws IOException {
        // Reads exactly one byte and maps it back through the same table, so a 1 yields
        // GROUP_CONFLICT_WITH_EXISTING_REGISTRATION.
        return CONVERTER.fromByte(EncodedDataCodec.readByte(in));
    }
}
