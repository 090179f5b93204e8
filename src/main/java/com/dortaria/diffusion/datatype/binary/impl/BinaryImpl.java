package com.dortaria.diffusion.datatype.binary.impl;

import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.datatype.binary.Binary;
import com.dortaria.diffusion.datatype.internal.AbstractBytes;
import com.dortaria.diffusion.datatype.internal.BinaryDeltaType;

import net.jcip.annotations.Immutable;

/**
 * Immutable instances may share a backing array, so the bytes passed in must not be changed later.
 */
@Immutable
public class BinaryImpl
    extends AbstractBytes
    implements Binary {

    /**
     * One shared, stateless delta type serves all instances; the casts bridge between the public
     * Binary interface and this implementation.
     */
    private static final BinaryDeltaType<Binary, BinaryImpl> BINARY_DELTA_TYPE = new BinaryDeltaType<>(
        BinaryImpl::new,
        BinaryImpl.class::cast,
        Binary.class::cast);

    /**
     * Constructor.
     *
     * @param bytes  Underlying byte storage.
     * @param offset Offset within the byte array.
     * @param length Length of the value beginning from the offset within the byte array,
     */

    public BinaryImpl(byte[] bytes, int offset, int length) {
        // The value covers only bytes[offset, offset+length); bytes outside that range are
        // ignored.
        super(bytes, offset, length);
    }

    @Override
    public Binary apply(BinaryDelta delta) throws InvalidDataException {
        // This instance is the old value and the delta is applied to it to produce a new Binary.
        return BINARY_DELTA_TYPE.apply(this, delta);
    }

    @Override
    public BinaryDelta diff(Binary original) throws InvalidDataException {
        // The argument order matters: original is the old value and this instance is the new one,
        // so the delta converts original into this.
        return BINARY_DELTA_TYPE.diff(original, this);
    }
}
