/*
 * Encodes topic control registration parameters as the superclass fields followed by the path
 * string. The superclass write runs first. On reading, the superclass decodes the service id and
 * control group and passes them to completeRead, which then reads the path. The path must
 * therefore stay last on both sides.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.ControlGroupSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for TopicControlRegistrationParameters
 */
@Immutable
@CommandSerialiser(spec = "topic-control-registration-parameters", valueType = TopicControlRegistrationParameters.class)
public class TopicControlRegistrationParametersSerialiser
    extends AbstractControlRegistrationParametersSerialiser<TopicControlRegistrationParameters> {

    /**
     * Construct.
     */
    public TopicControlRegistrationParametersSerialiser(ControlGroupSerialiser controlGroupSerialiser) {
        super(controlGroupSerialiser);
    }

    @Override
    public void write(OutputStream s, TopicControlRegistrationParameters parameters)
        throws IOException {
        super.write(s, parameters);
        // Written after the superclass fields, matching the read order in completeRead.
        EncodedDataCodec.writeString(s, parameters.getPath());
    }

    @Override
    protected TopicControlRegistrationParameters completeRead(
        InputStream in,
        int serviceId,
        ControlGroup controlGroup) throws IOException {
        // Reads only the path, because the superclass has already consumed the service id and
        // control group from the stream.
        final String path = EncodedDataCodec.readString(in);
        // Uses the package-private constructor because decoding yields a raw int id, not a
        // ServiceDefinition.
        return new TopicControlRegistrationParameters(serviceId, controlGroup, path);
    }

}
