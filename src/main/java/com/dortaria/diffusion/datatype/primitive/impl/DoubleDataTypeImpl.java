/*
 * Double data type stored as one 9-byte CBOR double; the constant size function matches the header
 * plus eight bytes that CborCodec writes.
 */
package com.dortaria.diffusion.datatype.primitive.impl;

import com.dortaria.diffusion.datatype.DataTypes;

import net.jcip.annotations.Immutable;

/**
 * Class for DoubleDataType implementation.
 */
@Immutable
public final class DoubleDataTypeImpl extends PrimitiveDataTypeImpl<Double> {
    public DoubleDataTypeImpl() {
        super(DataTypes.DOUBLE_DATATYPE_NAME, Double.class, CborCodec::encodeDouble, ignored -> 9, CborCodec::decodeDouble, false);
    }
}
