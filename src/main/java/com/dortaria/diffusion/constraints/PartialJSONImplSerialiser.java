/*
 * Serialises a partial JSON constraint in two parts. First comes a map from pointer strings to
 * expected value bytes, then a collection of pointer strings that must be absent. Reading rebuilds
 * the same two structures in that order and wraps them in a new PartialJSONImpl, using the
 * registry given to this serialiser's constructor.
 */
package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Serialiser for {@link UpdateConstraint.PartialJSON} constraints.
 */
final public class PartialJSONImplSerialiser extends AbstractSerialiser<UpdateConstraint.PartialJSON> {

    /**
     * The registry of data types.
     */
    private final DataTypes dataTypes;

    /**
     * Create the serialiser.
     *
     * @param dataTypes the registry of data types.
     */
    public PartialJSONImplSerialiser(DataTypes dataTypes) {
        this.dataTypes = dataTypes;
    }

    @Override
    protected UpdateConstraint.PartialJSON readUnchecked(InputStream is) throws IOException {
        // Each map value is read as a byte array and wrapped in ArrayIBytes, mirroring the
        // writeByteArray call in write.
        final Map<String, ArrayIBytes> withValues = readMap(
                is,
                EncodedDataCodec::readString,
                mapIs -> new ArrayIBytes(EncodedDataCodec.readByteArray(mapIs)));
        // Absent pointers are collected into a HashSet, so duplicate pointers in the input
        // collapse to a single entry.
        final Set<String> withoutValues = readCollection(is, HashSet::new, EncodedDataCodec::readString);

        return new PartialJSONImpl(dataTypes, withValues, withoutValues);
    }

    @Override
    public void write(OutputStream os, UpdateConstraint.PartialJSON json) throws IOException {
        // The casts mean only PartialJSONImpl instances can be written; any other PartialJSON
        // implementation fails with a ClassCastException.
        writeMap(os, EncodedDataCodec::writeString, (mapOs, value) ->
                EncodedDataCodec.writeByteArray(os, value.toByteArrayInternal()), ((PartialJSONImpl) json).getWithValues());
        writeCollection(os, EncodedDataCodec::writeString, ((PartialJSONImpl) json).getWithoutValues());
    }
}
