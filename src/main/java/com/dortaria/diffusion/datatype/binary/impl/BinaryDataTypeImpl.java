/*
 * Binary data type assembled entirely from AbstractDataType settings: type name, value classes, a
 * BinaryImpl factory and casts; validate accepts every value.
 */
package com.dortaria.diffusion.datatype.binary.impl;

import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.binary.Binary;
import com.dortaria.diffusion.datatype.binary.BinaryDataType;
import com.dortaria.diffusion.datatype.internal.AbstractDataType;

import java.util.Collections;

import net.jcip.annotations.Immutable;

@Immutable
public final class BinaryDataTypeImpl
    extends AbstractDataType<Binary, BinaryImpl>
    implements BinaryDataType {

    /**
     * Constructor.
     */
    public BinaryDataTypeImpl() {
        // BinaryImpl::new fits BinaryImpl's (bytes, offset, length) constructor, and the two casts
        // convert between the Binary interface and BinaryImpl.
        super(
            DataTypes.BINARY_DATATYPE_NAME,
            Binary.class,
            BinaryImpl.class,
            BinaryImpl::new,
            BinaryImpl.class::cast,
            Binary.class::cast,
            Collections.emptyMap(),
            true);
    }

    @Override
    public void validate(Binary value) {
        // Noop; Binary never fails validation.
    }
}
