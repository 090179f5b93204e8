/*
 * Encodes a ControlGroup on the wire as its name alone, written as one encoded string. On read, it
 * rebuilds the group by passing the decoded string to the ControlGroup constructor.
 */
package com.dortaria.diffusion.control;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A {@link Serialiser} for {@link ControlGroup}.
 *
 */
@CommandSerialiser(spec = "control-group", valueType = ControlGroup.class)
public final class ControlGroupSerialiser extends AbstractSerialiser<ControlGroup> {

    @Override
    public void write(OutputStream stream, ControlGroup value) throws IOException {
        // Only the name is written, so readUnchecked must read exactly one string back or the
        // stream falls out of step with the next field.
        EncodedDataCodec.writeString(stream, value.getName());
    }

    @Override
    protected ControlGroup readUnchecked(InputStream stream) throws IOException {
        final String name = EncodedDataCodec.readString(stream);
        return new ControlGroup(name);
    }
}
