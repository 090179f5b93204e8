/*
 * Long data type encoded and decoded as one CBOR integer item by CborCodec; the size function
 * passes each value, unboxed by the cast, to AbstractDataType.cborIntegerCost.
 */
package com.dortaria.diffusion.datatype.primitive.impl;

import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.internal.AbstractDataType;

import net.jcip.annotations.Immutable;

/**
 * Class for Int64DataType implementation.
 */
@Immutable
public final class Int64DataTypeImpl extends PrimitiveDataTypeImpl<Long> {
    public Int64DataTypeImpl() {
        super(DataTypes.INT64_DATATYPE_NAME,
                Long.class,
                CborCodec::encodeInteger,
                value -> AbstractDataType.cborIntegerCost((long) value),
                CborCodec::decodeInteger,
                false);
    }
}
