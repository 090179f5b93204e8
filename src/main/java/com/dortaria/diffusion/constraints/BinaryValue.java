package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.datatype.Bytes;

import net.jcip.annotations.Immutable;

/**
 * A constraint to the binary encoding of the expected value prior to
 * update.
 */
@Immutable
public final class BinaryValue implements UpdateConstraint {

    /** The value the update will be applied to. */
    private final Bytes bytes;

    /**
     * Create the constraint.
     *
     * @param bytes the data value prior to update.
     */
    public BinaryValue(Bytes bytes) {
        // Bytes as produced by a data type's encoding. Equality compares these bytes, not decoded
        // values.
        this.bytes = bytes;
    }

    /**
     * @return the expected value prior to update.
     */
    public Bytes getBytes() {
        return bytes;
    }

    @Override
    public UpdateConstraint and(UpdateConstraint that) {
        // Combining this with another topic-value constraint, such as NoValue or a second
        // BinaryValue, makes Conjunction throw IllegalArgumentException.
        return new Conjunction(this, that);
    }

    @Override
    public String toString() {
        return "BinaryValue[" + bytes + ']';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final BinaryValue binaryValue = (BinaryValue) o;

        return bytes.equals(binaryValue.bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
