/*
 * Writes a SecurityCommandScript as its wrapped script string using the codec's string encoding,
 * and reads it back by wrapping the decoded string in a new SecurityCommandScript.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * A Data IO {@link Serialiser} for a {@link SecurityCommandScript}.
 *
 */
@CommandSerialiser(
        spec = "security-command-script",
        valueType = SecurityCommandScript.class)
@Immutable
public final class SecurityCommandScriptSerialiser
    extends AbstractSerialiser<SecurityCommandScript> {

    @Override
    public void write(final OutputStream out, final SecurityCommandScript value)
            throws IOException {

        // Only the script text goes on the wire, with nothing else from the wrapper.
        EncodedDataCodec.writeString(out, value.getScript());
    }

    @Override
    protected SecurityCommandScript readUnchecked(final InputStream in)
            throws IOException {

        // Reads exactly one encoded string, mirroring write, so the two methods must stay in step.
        return new SecurityCommandScript(EncodedDataCodec.readString(in));

    }
}
