/*
 * Holds a DataBuffer sink and writes HPACK prefixed integers into it with writeInt.
 */
package app.http2;

import app.bytes.DataBuffer;

public final class Http2HeaderWriter {
    public Header[] dynamicTable = new Header[8];
    public int entryCount;
    public final DataBuffer sink;
    public int tableHead = 7;
    public int tableSizeBytes;

    public Http2HeaderWriter(DataBuffer sink) {
        this.sink = sink;
    }

    /** Writes {@code value} with a {@code prefixMask}-bit prefix, OR-ing {@code bits} into the first byte. */
    public final void writeInt(int value, int prefixMask, int bits) {
        DataBuffer buffer = this.sink;
        // Example: value 1337, mask 31, bits 0 writes 31, leaving 1306; then 154 (128 | 26),
        // leaving 10 after the shift; then 10.
        if (value < prefixMask) {
            buffer.writeByte(value | bits);
            return;
        }
        buffer.writeByte(prefixMask | bits);
        int remaining = value - prefixMask;
        while (remaining >= 128) {
            buffer.writeByte(128 | (remaining & 127));
            remaining >>>= 7;
        }
        buffer.writeByte(remaining);
    }
}
