/*
 * Gives byte sequences content-based hashing, equality and ordering by streaming their bytes
 * through asInputStream, so a subclass need only supply length() and a stream. Each method closes
 * the streams it opens in a finally block.
 */
package com.dortaria.diffusion.io.bytes;

/**
 * A skeleton implementation for bytes.
 */
abstract class AbstractIBytes implements IBytes, Comparable<IBytes> {

    @Override
    public byte[] toByteArrayInternal() {
        return toByteArray();
    }

    @Override
    public int hashCode() {
        // The hash is seeded with the length, and each unsigned byte is then folded in with a
        // multiplier of 31. For bytes {1, 2} and length 2: 2*31+1 = 63, then 63*31+2 = 1955.
        int hash = length();
        IBytesInputStream in = asInputStream();
        try {
            int b;
            while ((b = in.read()) != -1) {
                hash = hash * 31 + b;
            }
        } finally {
            in.close();
        }
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof AbstractIBytes)) {
            return false;
        }

        AbstractIBytes that = (AbstractIBytes) o;
        // The length test runs first and skips the byte-by-byte walk when sizes differ.
        return length() == that.length()
                && compareTo(that) == 0;
    }

    @Override
    public int compareTo(IBytes o) {
        // Compares unsigned byte values in order, and a proper prefix sorts first. For example,
        // {1,2} against {1,2,3} gives -1, and {0x80} against {0x01} gives 128-1 = 127.
        IBytesInputStream thisIn = asInputStream();
        IBytesInputStream thatIn = o.asInputStream();
        try {
            for (;;) {
                final int thisByte = thisIn.read();
                final int thatByte = thatIn.read();
                if (thisByte == -1) {
                    return thatByte == -1 ? 0 : -1;
                }
                if (thatByte == -1) {
                    return 1;
                }
                int result = thisByte - thatByte;
                if (result != 0) {
                    return result;
                }
            }
        } finally {
            thisIn.close();
            thatIn.close();
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * The default implementation does not return the contents.
     *
     */
    @Override
    public String toString() {
        return "[" + length() + " bytes]";
    }
}
