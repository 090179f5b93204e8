package com.dortaria.diffusion.datatype.binary;

import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.InvalidDataException;

/**
 * An immutable binary value.
 */
public interface Binary extends Bytes {

    /**
     * @param delta a change to this value
     * @return the changed value
     * @throws InvalidDataException if the delta is not valid
     */
    Binary apply(BinaryDelta delta) throws InvalidDataException;

    /**
     * @param original an earlier value
     * @return the change from the earlier value to this one
     * @throws InvalidDataException if a value is not valid
     */
    BinaryDelta diff(Binary original) throws InvalidDataException;
}
