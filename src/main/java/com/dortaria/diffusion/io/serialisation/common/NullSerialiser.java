/*
 * Handles the Void type: writing puts no bytes on the stream, and reading consumes none and
 * returns null, so a value of this type takes no space.
 */
package com.dortaria.diffusion.io.serialisation.common;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * A serialiser that writes nothing and returns null.
 */
@CommandSerialiser(spec = "void", valueType = Void.class)
@Immutable
public final class NullSerialiser extends AbstractSerialiser<Void> {

    @Override
    public Void readUnchecked(InputStream in) throws IOException {
        // The stream position is left unchanged, so the next serialiser reads from the same place.
        return null;
    }

    @Override
    public void write(OutputStream out, Void value) throws IOException {
    }
}
