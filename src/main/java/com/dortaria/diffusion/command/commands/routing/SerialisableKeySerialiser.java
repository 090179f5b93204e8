/*
 * Encodes a SerialisableKey as one type byte followed by its name string, and decodes that same
 * layout back into a new key. The static converter fixes the byte for each type, so the writing
 * and reading sides must share it.
 */
package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link SerialisableKey} type.
 *
 */
@CommandSerialiser(
    valueType = SerialisableKey.class,
    spec = "serialisable-key")
@Immutable
public final class SerialisableKeySerialiser extends AbstractSerialiser<SerialisableKey> {
    /**
     * Two-way table between each Type constant and its wire byte. The bytes listed here are what
     * gets sent, not enum ordinals, so reordering the Type constants leaves the format unchanged,
     * while changing a byte here changes it.
     */
    private static final EnumConverter<SerialisableKey.Type> TYPE_CONVERTER = new EnumConverter.Builder<>(SerialisableKey.Type.class) //
        .bimap((byte) 0, SerialisableKey.Type.SECURITY_STORE) //
        .bimap((byte) 1, SerialisableKey.Type.TOPIC_VIEW) //
        .bimap((byte) 2, SerialisableKey.Type.SESSION_METRIC_COLLECTOR) //
        .bimap((byte) 3, SerialisableKey.Type.TOPIC_METRIC_COLLECTOR) //
        .build();

    @Override
    @SuppressWarnings("boxing")
    public void write(OutputStream stream, SerialisableKey key) throws IOException {
        // Type is written first, then the name, and readUnchecked reads them in this same order.
        // For example, a TOPIC_VIEW key named v is written as byte 1 followed by the string v.
        EncodedDataCodec.writeByte(stream, TYPE_CONVERTER.toByte(key.getType()));
        EncodedDataCodec.writeString(stream, key.getName());
    }

    @Override
    @SuppressWarnings({"boxing", "unused"})
    protected SerialisableKey readUnchecked(InputStream stream) throws IOException {
        // Java evaluates arguments left to right, so the type byte is read before the name string,
        // matching the order write produced.
        return new SerialisableKey(TYPE_CONVERTER.fromByte(EncodedDataCodec.readByte(stream)),
            EncodedDataCodec.readString(stream));
    }
}
