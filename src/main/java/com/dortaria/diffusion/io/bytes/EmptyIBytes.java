/*
 * Implements IBytes with zero bytes: length is 0, the copies and the hex output do nothing, and
 * toByteArray returns a shared zero-length array. Its stream keeps no position, so one instance is
 * held in a field and returned by each call to asInputStream or asIBytesInputStream.
 */
package com.dortaria.diffusion.io.bytes;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Empty bytes.
 */
final class EmptyIBytes extends AbstractIBytes {

    private static final byte[] EMPTY = new byte[] {};

    private final IBytesInputStream emptyStream = new EmptyBytesInputStream();

    @Override
    public IBytesInputStream asInputStream() {
        return asIBytesInputStream();
    }

    @Override
    public IBytesInputStream asIBytesInputStream() {
        return emptyStream;
    }

    @Override
    public int length() {
        return 0;
    }

    @Override
    public byte[] toByteArray() {
        return EMPTY;
    }

    @Override
    public void appendHex(StringBuilder sb, int maxToSize) {
        // no op
    }

    @Override
    public void copyTo(OutputStream outputStream) {
        // no op
    }

    @Override
    public void copyTo(ByteBuffer output) {
        // no op
    }

    @Override
    public String toString() {
        return "[Empty bytes]";
    }

    private static final class EmptyBytesInputStream extends IBytesInputStream {

        @Override
        public int available() {
            return 0;
        }

        @Override
        public void mark(int readlimit) {
            // no op
        }

        @Override
        public IBytes toBytes() {
            // The remaining bytes of an empty stream are the shared empty constant.
            return EMPTY_BYTES;
        }

        @Override
        public int read(ByteBuffer output, int requested) {
            return 0;
        }

        @Override
        public int read() {
            // The single-byte read signals end of stream with -1, while read(ByteBuffer, int)
            // reports 0 bytes read.
            return -1;
        }

        @Override
        public void reset() {
            // no op
        }

    }

}
