package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.ControlGroupSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Base {@link Serialiser} for classes extending from {@link ControlRegistrationParameters}.
 *
 * @param <T> Type
 */
@Immutable
abstract class AbstractControlRegistrationParametersSerialiser<T extends ControlRegistrationParameters>
    extends AbstractSerialiser<T> {

    private final ControlGroupSerialiser controlGroupSerialiser;

    AbstractControlRegistrationParametersSerialiser(ControlGroupSerialiser controlGroupSerialiser) {
        this.controlGroupSerialiser = controlGroupSerialiser;
    }

    /**
     * Writes the service ID then the control group; subclasses call this first and append their
     * own fields, so the wire order matches readUnchecked.
     */
    @Override
    public void write(OutputStream stream, T value) throws IOException {
        EncodedDataCodec.writeInt32(stream, value.getServiceId());
        controlGroupSerialiser.write(stream, value.getControlGroup());
    }

    @Override
    public final T readUnchecked(InputStream stream) throws IOException {
        // The service ID and group are read in the same order write puts them; swapping them would
        // misread every subclass format.
        final int id = EncodedDataCodec.readInt32(stream);
        final ControlGroup group = controlGroupSerialiser.read(stream);
        // The subclass reads its own trailing fields from the same stream, in the order its write
        // appended them.
        return completeRead(stream, id, group);
    }

    /**
     * Complete reading from the stream.
     *
     * @param stream the stream
     * @param serviceId the service ID
     * @param controlGroup the control group
     * @return the parameters object
     * @throws IOException if there is an error completing the read
     */
    protected abstract T completeRead(
            InputStream stream,
            int serviceId,
            ControlGroup controlGroup) throws IOException;
}
