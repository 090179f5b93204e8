package com.dortaria.diffusion.datatype.json;

import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.InvalidDataException;

/**
 * An immutable JSON value, held in CBOR form.
 */
public interface JSON extends Bytes {

    /**
     * @return the value as JSON text
     * @throws InvalidDataException if the value is not valid CBOR
     */
    String toJsonString() throws InvalidDataException;

    /**
     * @param original an earlier value
     * @return the structural change from the earlier value to this one
     * @throws InvalidDataException if a value is not valid
     */
    JSONDelta diff(JSON original) throws InvalidDataException;

    /**
     * @param original an earlier value
     * @return the binary change from the earlier value to this one
     * @throws InvalidDataException if a value is not valid
     */
    BinaryDelta binaryDiff(JSON original) throws InvalidDataException;

    /**
     * @param delta a binary change to this value
     * @return the changed value
     * @throws InvalidDataException if the delta is not valid
     */
    JSON apply(BinaryDelta delta) throws InvalidDataException;

    /**
     * @return this value, after checking that it holds exactly one CBOR item
     * @throws InvalidDataException if it does not
     */
    JSON validate() throws InvalidDataException;
}
