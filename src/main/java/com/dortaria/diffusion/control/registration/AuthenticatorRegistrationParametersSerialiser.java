/*
 * Encodes authenticator registration parameters as the base service ID and control group, followed
 * by a single name string, and decodes them in the same order. The base readUnchecked consumes the
 * first two fields, so completeRead has only the name left to read before it builds the
 * parameters.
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
 * Serialiser for {@link AuthenticatorRegistrationParameters}.
 *
 */
@CommandSerialiser(
    spec = "authenticator-registration-parameters",
    valueType = AuthenticatorRegistrationParameters.class)
@Immutable
public final class AuthenticatorRegistrationParametersSerialiser
    extends AbstractControlRegistrationParametersSerialiser<AuthenticatorRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param controlGroupSerialiser serialiser
     */
    public AuthenticatorRegistrationParametersSerialiser(
            final ControlGroupSerialiser controlGroupSerialiser) {
        super(controlGroupSerialiser);
    }

    @Override
    public void write(
        final OutputStream stream,
        final AuthenticatorRegistrationParameters value) throws IOException {
        // Base fields go first, matching the order in which readUnchecked decodes them before
        // delegating to completeRead.
        super.write(stream, value);
        EncodedDataCodec.writeString(stream, value.getName());
    }

    @Override
    protected
    AuthenticatorRegistrationParameters completeRead(InputStream stream, int id, ControlGroup controlGroup)
        throws IOException {
        // Reads the one string that write puts after the control group.
        final String name = EncodedDataCodec.readString(stream);
        return new AuthenticatorRegistrationParameters(id, controlGroup, name);
    }
}
