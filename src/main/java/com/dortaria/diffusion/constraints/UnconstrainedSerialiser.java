/*
 * Serialises the shared Unconstrained instance as zero bytes: writing emits nothing, and reading
 * consumes nothing and returns the singleton.
 */
package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * @see UpdateConstraintSerialiser
 */
@Immutable
final class UnconstrainedSerialiser extends AbstractSerialiser<Unconstrained> {

    @Override
    protected Unconstrained readUnchecked(InputStream stream) {
        return Unconstrained.get();
    }

    /**
     * There is nothing to write, because the kind id written by UpdateConstraintSerialiser already
     * identifies the value.
     */
    @Override
    public void write(OutputStream stream, Unconstrained value) {
    }

}
