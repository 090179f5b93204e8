/*
 * Encodes an authentication response as a single type byte. In the allow-with-result case the byte
 * is followed by the result's additional roles and then its additional properties. The static
 * converter fixes the byte for each type code in both directions, so changing one alters the
 * encoded form. Decoding maps the plain codes back to the shared constants of the response class,
 * and it rebuilds a result only when the byte says that one follows.
 */
package com.dortaria.diffusion.command.commands.control.authentication;

import com.dortaria.diffusion.client.security.authentication.AuthenticationResult;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.security.authentication.types.AuthenticationResultImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link AuthenticationResponse}.
 */
@CommandSerialiser(
        spec = "authentication-response",
        valueType = AuthenticationResponse.class
)
@Immutable
public final class AuthenticationResponseSerialiser extends AbstractSerialiser<AuthenticationResponse> {

    private static final EnumConverter<AuthenticationResponse.TypeCode> TYPE_CODE_CONVERTER =
        new EnumConverter.Builder<>(
            AuthenticationResponse.TypeCode.class)
            .bimap((byte) 0, AuthenticationResponse.TypeCode.DENY)
            .bimap((byte) 1, AuthenticationResponse.TypeCode.ABSTAIN)
            .bimap((byte) 2, AuthenticationResponse.TypeCode.ALLOW)
            .bimap((byte) 3, AuthenticationResponse.TypeCode.ALLOW_WITH_RESULT)
            .build();

    @Override
    public void write(OutputStream output, AuthenticationResponse value) throws IOException {

        final AuthenticationResponse.TypeCode type = value.getType();
        EncodedDataCodec.writeByte(output, TYPE_CODE_CONVERTER.toByte(type));

        // Only this type carries a payload. For DENY, ABSTAIN and ALLOW the whole encoding is the
        // one byte, for example a single 0 for a denial.
        if (type == AuthenticationResponse.TypeCode.ALLOW_WITH_RESULT) {
            final AuthenticationResult result = value.getResult();
            writeStrings(output, result.getAdditionalRoles());
            writeStringMap(output, result.getAdditionalProperties());
        }
    }

    @Override
    protected AuthenticationResponse readUnchecked(InputStream input) throws IOException {

        final AuthenticationResponse.TypeCode code =
            TYPE_CODE_CONVERTER.fromByte(EncodedDataCodec.readByte(input));

        switch (code) {
            case ABSTAIN:
                return AuthenticationResponse.ABSTAIN;
            case ALLOW:
                return AuthenticationResponse.ALLOW;
            case ALLOW_WITH_RESULT:
                return AuthenticationResponse.allow(
                    new AuthenticationResultImpl(ImmutableSet.from(readStrings(input)), readStringMap(input)));
            case DENY:
            default:
                return AuthenticationResponse.DENY;
        }
    }
}
