/*
 * Serialises a Conjunction as a collection of its constituent constraints, handing each element to
 * the shared UpdateConstraintSerialiser. Reads a conjunction back the same way, into a list.
 */
package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link Conjunction} constraints.
 */
@Immutable
final class ConjunctionSerialiser extends AbstractSerialiser<Conjunction> {

    /** The serialiser for individual constraints. */
    private final UpdateConstraintSerialiser constraintSerialiser;

    /** Create the serialiser.
     *
     * @param constraintSerialiser the serialiser for individual constraints.
     */
    ConjunctionSerialiser(UpdateConstraintSerialiser constraintSerialiser) {
        this.constraintSerialiser = constraintSerialiser;
    }

    @Override
    public void write(OutputStream os, Conjunction conjunction) throws IOException {
        writeCollection(os, constraintSerialiser, conjunction.getConstraints());
    }

    @Override
    protected Conjunction readUnchecked(InputStream is) throws IOException {
        // This uses the collection constructor, which does not run the multiple-topic-constraint
        // check that the two-argument constructor applies.
        return new Conjunction(readCollection(is, ArrayList::new, constraintSerialiser));
    }
}
