/*
 * String data type stored as one definite-length CBOR text string; its size function adds
 * cborIntegerCost of the character count to that count, which can differ from the UTF-8 byte count
 * the encoder writes for non-ASCII text.
 */
package com.dortaria.diffusion.datatype.primitive.impl;

import com.dortaria.diffusion.datatype.DataTypes;

import net.jcip.annotations.Immutable;

/**
 * Class for StringDataType implementation.
 */
@Immutable
public final class StringDataTypeImpl extends PrimitiveDataTypeImpl<String> {
    public StringDataTypeImpl() {
        super(DataTypes.STRING_DATATYPE_NAME,
                String.class,
                CborCodec::encodeString,
                s -> s.length() + cborIntegerCost(s.length()),
                CborCodec::decodeString,
                true);
    }
}
