package com.dortaria.diffusion.clients.token.impl;

import com.dortaria.diffusion.clients.token.SessionToken;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.utils.CharsetUtils;

import java.util.Arrays;

import net.jcip.annotations.Immutable;

/**
 * Implementation of SessionToken.
 */
@Immutable
public final class SessionTokenImpl implements SessionToken {

    /**
     * Convert an external form session token (produced by {@link SessionToken#toString()}) into a
     * {@link SessionToken}.
     *
     * @param sessionTokenExternal the external form
     * @return the session token
     */
    public static SessionToken fromExternalString(String sessionTokenExternal) {
        // The external form is read as ASCII, the inverse of toString, so a token survives the
        // round trip through its string.
        byte[] bytes = CharsetUtils.stringToASCII(sessionTokenExternal);
        return new SessionTokenImpl(bytes);
    }

    private final byte[] external;

    /**
     * Construct session token.
     *
     * @param external session token bytes
     */
    public SessionTokenImpl(byte[] external) {
        // Equality, hashing, ordering and the string form are all derived from the contents of
        // this array.
        this.external = external;
    }

    @Override
    public IBytes toBytes() {
        return new ArrayIBytes(external);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(external);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparing classes means only SessionTokenImpl instances can be equal to each other.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SessionTokenImpl other = (SessionTokenImpl) o;
        return Arrays.equals(external, other.external);
    }

    @Override
    public String toString() {
        return CharsetUtils.asciiToString(external);
    }

    @Override
    public int compareTo(SessionToken o) {
        if (o == this) {
            return 0;
        }
        // Another SessionToken implementation causes a ClassCastException here.
        SessionTokenImpl other = (SessionTokenImpl) o;

        // Shorter tokens order first; equal lengths compare byte by byte.
        if (external.length < other.external.length) {
            return -1;
        } else if (external.length > other.external.length) {
            return 1;
        } else {
            for (int i = 0; i < external.length; ++i) {
                // The comparison is signed, so bytes 0x80 to 0xFF, which are -128 to -1, sort
                // before 0x00.
                int compare = Byte.compare(external[i], other.external[i]);
                if (compare != 0) {
                    return compare;
                }
            }

            return 0;
        }
    }
}
