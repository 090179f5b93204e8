/*
 * Encodes an authenticator response as one type byte, followed by the properties map only for
 * allow. The static converter pins DENY, ABSTAIN and ALLOW to bytes 0, 1 and 2 in both directions.
 * Decoding returns the shared constants for the first two.
 */
package com.dortaria.diffusion.command.commands.control.authentication;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link AuthenticatorResponse}.
 */
@CommandSerialiser(
    spec = "authenticator-response",
    valueType = AuthenticatorResponse.class
)
@Immutable
public final class AuthenticatorResponseSerialiser extends AbstractSerialiser<AuthenticatorResponse> {

    private static final EnumConverter<AuthenticatorResponse.TypeCode> TYPE_CODE_CONVERTER =
        new EnumConverter.Builder<>(
            AuthenticatorResponse.TypeCode.class)
            .bimap((byte) 0, AuthenticatorResponse.TypeCode.DENY)
            .bimap((byte) 1, AuthenticatorResponse.TypeCode.ABSTAIN)
            .bimap((byte) 2, AuthenticatorResponse.TypeCode.ALLOW)
            .build();

    @Override
    public void write(OutputStream output, AuthenticatorResponse value) throws IOException {
        final AuthenticatorResponse.TypeCode type = value.getType();

        EncodedDataCodec.writeByte(output, TYPE_CODE_CONVERTER.toByte(type));

        // Only allow has a payload, so a denial is the single byte 0 and an allow is byte 2
        // followed by the map.
        if (type == AuthenticatorResponse.TypeCode.ALLOW) {
            writeStringMap(output, value.getProperties());
        }
    }

    @Override
    protected AuthenticatorResponse readUnchecked(InputStream input) throws IOException {
        final AuthenticatorResponse.TypeCode code =
            TYPE_CODE_CONVERTER.fromByte(EncodedDataCodec.readByte(input));

        switch (code) {
            case ABSTAIN:
                return AuthenticatorResponse.ABSTAIN;
            case ALLOW:
                // Reads the map that write placed after byte 2 and wraps it in a new allow
                // response.
                return AuthenticatorResponse.allow(readStringMap(input));
            case DENY:
            default:
                return AuthenticatorResponse.DENY;
        }
    }
}
