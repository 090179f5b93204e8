package com.dortaria.diffusion.datatype.primitive.impl;

import net.jcip.annotations.Immutable;

/**
 * Class for StringDataType implementation.
 */
@Immutable
public final class StringDataTypeImpl extends PrimitiveDataTypeImpl<String> {
    public StringDataTypeImpl() {
        super("string",
                String.class,
                CborCodec::encodeString,
                s -> s.length() + cborIntegerCost(s.length()),
                CborCodec::decodeString,
                true);
    }
}
