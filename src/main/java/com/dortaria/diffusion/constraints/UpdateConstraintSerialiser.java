/*
 * Encodes an update constraint as a one-byte kind id followed by the encoding from that kind's own
 * serialiser, and decodes it the same way. The constructor fills two maps in step, id to
 * serialiser and class to id, and after that they are only read. Writing picks the id from the
 * value's exact class, writes it and then delegates, while reading reads the id and dispatches on
 * it. The conjunction serialiser is handed this instance before the remaining kinds are
 * registered.
 */
package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Polymorphic serialiser for {@link UpdateConstraint}.
 *
 */
@Immutable
@CommandSerialiser(spec = "update-constraint", valueType = UpdateConstraint.class)
public final class UpdateConstraintSerialiser extends AbstractSerialiser<UpdateConstraint> {

    /**
     * An id with no entry here makes read fail with an IOException.
     */
    private final Map<Byte, Serialiser<? extends UpdateConstraint>> idToSerialiser = new HashMap<>();

    /**
     * Keyed by exact runtime class, so a subclass of a registered kind has no entry and write
     * fails.
     */
    private final Map<Class<?>, Byte> classToId = new HashMap<>();

    /**
     * Construct.
     *
     * @param types
     *            the data types
     */
    public UpdateConstraintSerialiser(DataTypes types) {
        UnconstrainedSerialiser unconstrained = new UnconstrainedSerialiser();
        // Each kind takes the same ordinal in both maps, so the maps stay inverse; for example
        // Locked is 4 in each.
        Byte ordinal = (byte) 0;
        idToSerialiser.put(ordinal, unconstrained);
        classToId.put(Unconstrained.class, ordinal);

        ConjunctionSerialiser conjunction = new ConjunctionSerialiser(this);
        ordinal = (byte) 1;
        idToSerialiser.put(ordinal, conjunction);
        classToId.put(Conjunction.class, ordinal);

        BinaryValueSerialiser binaryValue = new BinaryValueSerialiser();
        ordinal = (byte) 2;
        idToSerialiser.put(ordinal, binaryValue);
        classToId.put(BinaryValue.class, ordinal);

        NoValueSerialiser noValue = new NoValueSerialiser();
        ordinal = (byte) 3;
        idToSerialiser.put(ordinal, noValue);
        classToId.put(NoValue.class, ordinal);

        LockedSerialiser locked = new LockedSerialiser();
        ordinal = (byte) 4;
        idToSerialiser.put(ordinal, locked);
        classToId.put(Locked.class, ordinal);

        NoTopicSerialiser notopic = new NoTopicSerialiser();
        ordinal = (byte) 5;
        idToSerialiser.put(ordinal, notopic);
        classToId.put(NoTopic.class, ordinal);

        PartialJSONImplSerialiser json = new PartialJSONImplSerialiser(types);
        ordinal = (byte) 6;
        idToSerialiser.put(ordinal, json);
        classToId.put(PartialJSONImpl.class, ordinal);
    }

    @Override
    protected UpdateConstraint readUnchecked(InputStream stream) throws IOException {
        // For example, a leading 3 selects the NoValue serialiser, which reads the rest of the
        // stream.
        byte constraintTypeId = EncodedDataCodec.readByte(stream);
        Serialiser<? extends UpdateConstraint> serialiser = idToSerialiser.get(constraintTypeId);
        if (serialiser == null) {
            throw new IOException("Unknown constraint type");
        }
        return serialiser.read(stream);
    }

    @Override
    public void write(OutputStream stream, UpdateConstraint value) throws IOException {
        Byte constraintTypeId = classToId.get(value.getClass());
        if (constraintTypeId == null) {
            throw new IOException("Unknown constraint type");
        }
        // The raw cast is needed because the stored serialisers have wildcard types; the class
        // lookup above makes this one match the value's kind.
        @SuppressWarnings({"unchecked", "rawtypes"})
        Serialiser<UpdateConstraint> serialiser = (Serialiser) idToSerialiser.get(constraintTypeId);
        EncodedDataCodec.writeByte(stream, constraintTypeId);
        serialiser.write(stream, value);
    }

}
