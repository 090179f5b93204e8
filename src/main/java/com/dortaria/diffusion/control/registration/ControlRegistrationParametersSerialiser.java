/*
 * Encodes plain control registration parameters using only the inherited layout: an int32 service
 * ID followed by the control group. The inherited write is used unchanged, and completeRead has no
 * further fields to read.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.ControlGroupSerialiser;

import java.io.IOException;
import java.io.InputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link ControlRegistrationParameters}.
 *
 */
@CommandSerialiser(spec = "control-registration-parameters", valueType = ControlRegistrationParameters.class)
@Immutable
public class ControlRegistrationParametersSerialiser
    extends AbstractControlRegistrationParametersSerialiser<ControlRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param controlGroupSerialiser serialiser
     */
    public ControlRegistrationParametersSerialiser(ControlGroupSerialiser controlGroupSerialiser) {
        super(controlGroupSerialiser);
    }

    @Override
    protected
    ControlRegistrationParameters completeRead(InputStream stream, int id, ControlGroup controlGroup)
        throws IOException {
        // Builds the base type itself. Because its equals checks the runtime class, the result
        // never equals a subclass instance that has the same ID and group.
        return new ControlRegistrationParameters(id, controlGroup);
    }
}
