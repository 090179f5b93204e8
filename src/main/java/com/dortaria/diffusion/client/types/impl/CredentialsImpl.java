package com.dortaria.diffusion.client.types.impl;

import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.utils.CharsetUtils;

import java.util.Arrays;

import net.jcip.annotations.Immutable;

/**
 * A POJO implementation of {@link Credentials}.
 */
@Immutable
public final class CredentialsImpl implements Credentials {

    /**
     * No credentials.
     */
    public static final Credentials NO_CREDENTIALS = new CredentialsImpl(
        Type.NONE,
        new byte[0]);

    /**
     * Create credentials for a plain password.
     *
     * @param password string to be interpreted as a UTF-8 byte array
     * @return the credentials.
     */
    public static Credentials createPasswordCredentials(String password) {
        // The password is encoded as UTF-8, so passwords with non-ASCII characters produce more
        // bytes than characters.
        return new CredentialsImpl(
            Type.PLAIN_PASSWORD,
            CharsetUtils.stringToBytesUTF8(password));
    }

    private final Type type;
    private final byte[] bytes;

    /**
     * Constructor.
     *
     * @param type the type
     * @param bytes the bytes
     */
    public CredentialsImpl(Type type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public byte[] toBytes() {
        return bytes;
    }

    @Override
    public int hashCode() {
        // Hashes the contents of the byte array, not its identity, so it agrees with equals, which
        // compares the contents.
        return type.hashCode() * 31 + Arrays.hashCode(bytes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes means a CredentialsImpl never equals another implementation of
        // Credentials, even one with the same type and bytes.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CredentialsImpl other = (CredentialsImpl) obj;
        return type == other.type
            && Arrays.equals(bytes, other.bytes);
    }

    @Override
    public String toString() {
        // Only the type is rendered; the credential bytes never appear in the string.
        return type.toString();
    }
}
