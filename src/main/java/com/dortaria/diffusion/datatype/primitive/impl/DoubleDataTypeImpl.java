package com.dortaria.diffusion.datatype.primitive.impl;

import net.jcip.annotations.Immutable;

/**
 * Class for DoubleDataType implementation.
 */
@Immutable
public final class DoubleDataTypeImpl extends PrimitiveDataTypeImpl<Double> {
    public DoubleDataTypeImpl() {
        // A double is always encoded as nine bytes: the type byte and eight bytes of IEEE 754
        // bits.
        super("double", Double.class, CborCodec::encodeDouble, ignored -> 9, CborCodec::decodeDouble, false);
    }
}
