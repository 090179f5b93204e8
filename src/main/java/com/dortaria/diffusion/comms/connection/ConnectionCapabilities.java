/*
 * Wraps a capability byte in which bit 0x2 flags zlib compression and bit 0x8 flags the unified
 * protocol. Instances are immutable and compare equal by that byte alone.
 */
package com.dortaria.diffusion.comms.connection;

import net.jcip.annotations.Immutable;

/**
 * Diffusion connection capabilities.
 */
@Immutable
public final class ConnectionCapabilities {

    private static final byte CAPABILITY_ZLIB = 0x2;
    private static final byte CAPABILITY_UNIFIED = 0x8;

    public static final ConnectionCapabilities NO_CAPABILITIES = new ConnectionCapabilities(0);
    /**
     * Combines both flags: 0x2 | 0x8 gives 0x0A.
     */
    public static final ConnectionCapabilities UNIFIED_ALL_CAPABILITIES =
            new ConnectionCapabilities(CAPABILITY_ZLIB | CAPABILITY_UNIFIED);

    public static ConnectionCapabilities fromByte(final byte capabilitiesByte) {
        return new ConnectionCapabilities(capabilitiesByte);
    }

    private final byte capabilitiesByte;

    /**
     * Takes an int so that ORed constants need no cast; only the low eight bits are kept.
     */
    private ConnectionCapabilities(final int capabilitiesByte) {
        this.capabilitiesByte = (byte) capabilitiesByte;
    }

    /**
     * Clears only the zlib bit, so 0x0A & ~0x02 gives 0x08. It returns this unchanged when the bit
     * is already clear.
     */
    public ConnectionCapabilities withoutZlibCompression() {
        return supportsZlibCompression()
                ? new ConnectionCapabilities(asByte() & ~CAPABILITY_ZLIB)
                : this;
    }

    public boolean supportsZlibCompression() {
        return (capabilitiesByte & CAPABILITY_ZLIB) != 0;
    }

    public byte asByte() {
        return capabilitiesByte;
    }

    @Override
    public String toString() {
        return "ZLIB=" + this.supportsZlibCompression();
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        // Equality is limited to this exact class
        if (obj == null || obj.getClass() != ConnectionCapabilities.class) {
            return false;
        }

        return ((ConnectionCapabilities)obj).capabilitiesByte == capabilitiesByte;
    }

    @Override
    public int hashCode() {
        // The byte widens to int with its sign, so 0x0A hashes to 10; equal bytes always give
        // equal hashes.
        return capabilitiesByte;
    }
}
