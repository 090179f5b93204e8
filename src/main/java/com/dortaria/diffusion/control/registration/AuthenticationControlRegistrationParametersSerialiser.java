/*
 * Writes and reads authentication registration parameters as the base fields (an int32 service ID,
 * then the control group), followed by the handler name string and the encoded set of requested
 * detail types. completeRead receives the already decoded ID and group from the base readUnchecked
 * and reads the two remaining fields in the order write emitted them.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.details.impl.DetailTypeSetSerialiser;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.ControlGroupSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link com.dortaria.diffusion.control.registration.AuthenticationControlRegistrationParameters}.
 *
 */
@CommandSerialiser(spec = "authentication-control-registration-parameters",
    valueType = AuthenticationControlRegistrationParameters.class)
@Immutable
public class AuthenticationControlRegistrationParametersSerialiser
    extends AbstractControlRegistrationParametersSerialiser<AuthenticationControlRegistrationParameters> {

    /**
     * Each serialiser instance has one detail-type set serialiser, which is used for both writing
     * and reading.
     */
    private final Serialiser<Set<SessionDetails.DetailType>> detailTypeSetSerialiser = new DetailTypeSetSerialiser();

    /**
     * Constructor.
     *
     * @param controlGroupSerialiser serialiser
     */
    public AuthenticationControlRegistrationParametersSerialiser(
            final ControlGroupSerialiser controlGroupSerialiser) {
        super(controlGroupSerialiser);
    }

    @Override
    public void write(OutputStream stream, AuthenticationControlRegistrationParameters value) throws IOException {
        // The base fields go first because the base readUnchecked decodes them before handing over
        // to completeRead.
        super.write(stream, value);
        EncodedDataCodec.writeString(stream, value.getHandlerName());
        detailTypeSetSerialiser.write(stream, value.getRequestedDetails());
    }

    @Override
    protected
    AuthenticationControlRegistrationParameters completeRead(InputStream stream, int id, ControlGroup controlGroup)
        throws IOException {
        // These two reads must mirror the order of the last two writes in write, or the name and
        // the detail set would be misread.
        String handlerName = EncodedDataCodec.readString(stream);
        Set<SessionDetails.DetailType> details = detailTypeSetSerialiser.read(stream);
        return new AuthenticationControlRegistrationParameters(id, controlGroup, handlerName, details);
    }
}
