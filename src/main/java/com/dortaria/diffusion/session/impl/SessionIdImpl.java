/*
 * Immutable-annotated session identifier made of two longs: a server instance and a value unique
 * within it. toString renders it as sixteen lower-case hex digits per long, joined by a hyphen.
 * parseString, or parseASCII after ASCII decoding, reads that form back, so the two must stay in
 * step. Equality, hashing and compareTo use both longs, while sameServer compares only the upper
 * 32 bits of the server instance.
 */
package com.dortaria.diffusion.session.impl;

import com.dortaria.diffusion.client.session.SessionId;
import com.dortaria.diffusion.utils.CharsetUtils;

import net.jcip.annotations.Immutable;

/**
 * The implementation of a sessionId.
 *
 */
@Immutable
public final class SessionIdImpl
    implements InternalSessionId, Comparable<SessionIdImpl> {

    /**
     * Identifies a particular instance of the server.
     */
    private final long serverInstance;

    /**
     * Unique within the serverInstance.
     */
    private final long value;

    /**
     * Constructor.
     *
     * @param serverInstance the server instance
     * @param value value unique within the server instance
     */
    public SessionIdImpl(long serverInstance, long value) {
        this.serverInstance = serverInstance;
        this.value = value;
    }

    @Override
    public int hashCode() {
        return
            ((int)(serverInstance ^ serverInstance >>> 32) + 31) * 31 +
            (int)(value ^ value >>> 32);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final SessionIdImpl other = (SessionIdImpl) obj;
        if (value != other.value || serverInstance != other.serverInstance) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Sixteen zeros, a hyphen at index 16 and sixteen more zeros, so setHex only overwrites
        // the significant digits and the padding is already in place.
        char[] id = {
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '-',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0',
            '0'};

        setHex(id, 0, serverInstance);
        setHex(id, 17, value);

        return new String(id);
    }

    private static void setHex(char[] id, int offset, long value) {
        final String hex = Long.toHexString(value);
        // Long.toHexString drops leading zeros and treats the value as unsigned, so the digits are
        // right-aligned. For 0xabc at offset 0, start is 13 and positions 13 to 15 receive "abc",
        // leaving "0000000000000abc".
        int start = offset + 16 - hex.length();
        for (int i = hex.length() - 1; i >= 0; i--) {
            id[start + i] = hex.charAt(i);
        }
    }

    @Override
    public long getServerInstance() {
        return serverInstance;
    }

    @Override
    public long getValue() {
        return value;
    }

    /**
     * Parse the string form of the session id.
     *
     * @param externalString session id
     * @return session id
     */
    public static InternalSessionId parseString(String externalString) {
        if (externalString == null) {
            throw new IllegalArgumentException("Session Id is null");
        }

        // With no hyphen, indexOf gives -1 and substring throws StringIndexOutOfBoundsException,
        // which the catch below turns into IllegalArgumentException.
        int hyphen = externalString.indexOf('-');

        try {
            long serverInstance =
                parseUnsignedLong(externalString.substring(0, hyphen));
            long value =
                parseUnsignedLong(externalString.substring(hyphen + 1));

            return new SessionIdImpl(serverInstance, value);
        } catch (IndexOutOfBoundsException e) {
            throw new IllegalArgumentException(
                "Unknown format: " + externalString);
        }
    }

    /**
     * Parse the ASCII encoded form of the session id.
     *
     * @param asciiEncoding session id
     *
     * @return session id
     */
    public static InternalSessionId parseASCII(byte[] asciiEncoding) {
        String external = CharsetUtils.asciiToString(asciiEncoding);
        return parseString(external);
    }

    @SuppressWarnings("boxing")
    private static long parseUnsignedLong(String substring) {
        // The halves are parsed separately because sixteen hex digits with the top bit set
        // overflow Long.parseLong. For "ffffffff00000001", hi 0xffffffff shifts to
        // 0xffffffff00000000, and lo 1 is added. Fewer than eight characters throws
        // IndexOutOfBoundsException.
        Long hi = Long.parseLong(substring.substring(0, 8), 16);
        Long lo = Long.parseLong(substring.substring(8), 16);
        return (hi << 32) + lo;
    }

    public boolean sameServer(SessionId sessionId) {
        // The cast throws ClassCastException for any other SessionId implementation.
        return
            serverInstance >>> 32 == ((SessionIdImpl) sessionId).serverInstance >>> 32;
    }

    public boolean sameServerInstance(SessionId sessionId) {
        return
            serverInstance == ((SessionIdImpl) sessionId).serverInstance;
    }

    @Override
    public int compareTo(SessionIdImpl other) {
        if ((this == other)) {
            return 0;
        }

        // Comparison is signed, so an id whose server-instance text starts with hex digit 8 to f
        // sorts before one starting 0 to 7.
        if (serverInstance > other.serverInstance) {
            return 1;
        }
        if (serverInstance < other.serverInstance) {
            return -1;
        }

        if (value > other.value) {
            return 1;
        }
        if (value < other.value) {
            return -1;
        }

        return 0;
    }
}
