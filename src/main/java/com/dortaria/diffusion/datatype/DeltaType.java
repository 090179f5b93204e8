package com.dortaria.diffusion.datatype;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Defines the calculation of the delta between two instances of V,
 * and the application of a delta of type D to an instance of V to
 * produce a new instance of V.
 */

public interface DeltaType<V, D> {

    /**
     * Identifies this delta type for lookup through DataType.deltaType(String).
     */
    String getName();

    D diff(V oldValue, V newValue) throws InvalidDataException;

    V apply(V oldValue, D delta) throws InvalidDataException;

    /**
     * Lets a publisher send the full value instead of a delta when the delta would not save space.
     */
    boolean isValueCheaper(V newValue, D deltaFromOldValue) throws InvalidDataException;

    Bytes toBytes(D delta);

    void writeDelta(D delta, OutputStream os) throws IOException;

    D readDelta(Bytes bytes) throws InvalidDataException;

    D readDelta(byte[] value) throws InvalidDataException;

    D readDelta(byte[] value, int offset, int length) throws InvalidDataException, IndexOutOfBoundsException;

    /**
     * Delta that apply leaves unchanged, for use when old and new values are equal.
     */
    D noChange();

}
