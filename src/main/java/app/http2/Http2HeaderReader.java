/*
 * Decodes HPACK header data from a buffered byte source. readInt reads prefixed integers,
 * readLiteral reads raw or Huffman-coded strings, and getHeader resolves an index against the
 * static table first, then the dynamic table. The dynamic table fills its array from the end
 * toward index 0: tableHead is the next free slot, the newest entry sits at tableHead + 1 and the
 * oldest at the last slot. insertEntry records each entry in headerList, evicts the oldest entries
 * to stay within settingsMaxTableSize and doubles the array when it is full, keeping entryCount
 * and tableSize in step.
 */
package app.http2;

import app.bytes.BufferedByteSource;
import app.bytes.ByteSequence;
import app.huffman.HuffmanNode;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class Http2HeaderReader {
    /**
     * Receives every entry passed to insertEntry, in order, including entries too large to keep in
     * the dynamic table.
     */
    public final ArrayList headerList = new ArrayList<>();
    public Header[] dynamicTable = new Header[8];
    public int tableHead = 7;
    public int entryCount = 0;
    /**
     * Sum of the size fields of the entries currently stored, compared against
     * settingsMaxTableSize.
     */
    public int tableSize = 0;
    public int maxTableSize = 4096;
    public int settingsMaxTableSize = 4096;
    public final BufferedByteSource source;

    public Http2HeaderReader(ErrorCodeMapping errorCodeMapping) {
        // The constructor argument is wrapped in an Okio buffered source, which every read in this
        // class goes through.
        this.source = okio.Okio.buffer(errorCodeMapping);
    }

    /** Drops the oldest dynamic table entries until {@code remaining} bytes are freed; returns how many were dropped. */
    public final int evictEntries(int remaining) {
        int count = 0;
        if (remaining > 0) {
            // Starts at the last slot, where the oldest entry lives, and walks toward tableHead,
            // stopping once enough bytes are freed.
            int index = this.dynamicTable.length - 1;
            int head;
            while (true) {
                head = this.tableHead;
                if (index < head || remaining <= 0) {
                    break;
                }
                int entrySize = this.dynamicTable[index].size;
                remaining -= entrySize;
                this.tableSize -= entrySize;
                this.entryCount--;
                count++;
                index--;
            }
            Header[] headerArr = this.dynamicTable;
            // Shifts the surviving entries toward the end over the evicted slots. Example: length
            // 8, tableHead 5, entries at 6 and 7, and evicting the 40-byte entry at 7 for
            // remaining 30 gives count 1; slot 6 is copied to 7 and tableHead becomes 6.
            System.arraycopy(headerArr, head + 1, headerArr, head + 1 + count, this.entryCount);
            this.tableHead += count;
            return count;
        }
        return count;
    }

    public final ByteSequence getHeader(int index) throws IOException {
        Header header;
        // The index is 0-based, and static entries come before dynamic ones.
        boolean z = index >= 0 && index <= OnEventClickListener.staticHeaders.length + (-1);
        if (z) {
            header = OnEventClickListener.staticHeaders[index];
        } else {
            // If the static table has S entries, index S maps to tableHead + 1, the newest dynamic
            // entry, and higher indexes reach older entries.
            int index2 = this.tableHead + 1 + (index - OnEventClickListener.staticHeaders.length);
            if (index2 < 0 || index2 >= this.dynamicTable.length) {
                // The message reports index + 1, the 1-based form of the index.
                throw new IOException("Header index too large " + (index + 1));
            }
            header = this.dynamicTable[index2];
        }
        return header.name;
    }

    public final void insertEntry(Header entry) {
        this.headerList.add(entry);
        int delta = entry.size;
        int i = this.settingsMaxTableSize;
        // An entry larger than the whole limit empties the table and is not stored, although it
        // has already been added to headerList.
        if (delta > i) {
            Arrays.fill(this.dynamicTable, (Object) null);
            this.tableHead = this.dynamicTable.length - 1;
            this.entryCount = 0;
            this.tableSize = 0;
            return;
        }
        // Frees just enough bytes for the new entry. Example: limit 4096, tableSize 4000, entry
        // size 200 evicts the oldest entries until at least 104 bytes are gone; a zero or negative
        // argument evicts nothing.
        evictEntries((this.tableSize + delta) - i);
        // Growth happens only when every slot is used, which means tableHead is -1.
        if (this.entryCount + 1 > this.dynamicTable.length) {
            Header[] headerArr = this.dynamicTable;
            Header[] bigger = new Header[headerArr.length * 2];
            // Old entries move into the upper half of the doubled array so the end-anchored order
            // holds, and tableHead points at the top of the new free lower half.
            System.arraycopy(headerArr, 0, bigger, headerArr.length, headerArr.length);
            this.tableHead = this.dynamicTable.length - 1;
            this.dynamicTable = bigger;
        }
        // The new entry goes into the free slot at tableHead, then the head moves down one, so the
        // new entry becomes the newest at tableHead + 1.
        int i2 = this.tableHead;
        this.tableHead = i2 - 1;
        this.dynamicTable[i2] = entry;
        this.entryCount++;
        this.tableSize += delta;
    }

    public final ByteSequence readLiteral() {
        BufferedByteSource source = this.source;
        int firstByte = source.readByte() & 255;
        int byteIndex = 0;
        // The high bit of the first byte flags Huffman coding, and the low 7 bits start the
        // length, so lengths of 127 and above continue into more bytes.
        boolean huffman = (firstByte & 128) == 128;
        int length = readInt(firstByte, 127);
        if (huffman) {
            // Decode the Huffman-coded bytes by walking the code tree bit by bit
            BuildAttachmentsContinuation decoder = BuildAttachmentsContinuation.instance;
            long byteCount = length;
            source.require(byteCount);
            byte[] bytes = source.buffer.readByteArray(byteCount);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            HuffmanNode root = decoder.root;
            HuffmanNode node = root;
            int current = 0;
            int bitsAvailable = 0;
            for (; byteIndex < bytes.length; byteIndex++) {
                // Appends the next 8 input bits to the low end of the bit accumulator.
                current = current << 8 | bytes[byteIndex] & 0xff;
                bitsAvailable += 8;
                while (bitsAvailable >= 8) {
                    int shift = bitsAvailable - 8;
                    // Uses the top 8 unconsumed bits to pick a child in the 256-way lookup node.
                    node = ((HuffmanNode[]) node.children)[current >>> shift & 0xff];
                    if (node.children == null) {
                        stream.write(node.symbol);
                        // A leaf consumes only its own code's bits from this 8-bit step, and the
                        // leftover bits are read again from the root.
                        bitsAvailable -= node.bitCount;
                        node = root;
                        continue;
                    }
                    // An internal node consumes the full 8 bits and descends one level.
                    bitsAvailable = shift;
                }
            }
            while (bitsAvailable > 0) {
                // The fewer than 8 remaining bits are left-aligned and zero-filled to form a
                // lookup index. Decoding stops at an internal node or at a code longer than the
                // bits left, and those trailing bits are treated as padding.
                HuffmanNode next = ((HuffmanNode[]) node.children)[current << 8 - bitsAvailable & 0xff];
                if (next.children != null || next.bitCount > bitsAvailable) {
                    break;
                }
                stream.write(next.symbol);
                bitsAvailable -= next.bitCount;
                node = root;
            }
            return ByteSequence.of(stream.toByteArray());
        }
        // Without Huffman coding, the length counts raw bytes, which are returned as they are.
        return source.readByteSequence(length);
    }

    /** Reads an integer stored with a {@code prefixMask}-bit prefix followed by 7-bit continuation bytes. */
    public final int readInt(int firstByte, int prefixMask) {
        int prefix = firstByte & prefixMask;
        // A prefix below the mask is the whole value. Example: mask 31, value 1337 reads prefix
        // 31, then byte 154 adds 26 (result 57), then byte 10 gives (10 << 7) + 57 = 1337.
        if (prefix < prefixMask) {
            return prefix;
        }
        int result = prefixMask;
        int shift = 0;
        while (true) {
            int b = this.source.readByte() & 0xff;
            if ((b & 128) == 0) {
                long value = ((long) b << shift) + result;
                // The final byte is combined in a long, so a value beyond the int range is caught
                // before the cast.
                if (value > Integer.MAX_VALUE) {
                    Http2HeaderReader.<RuntimeException>throwUnchecked(new IOException("HPACK integer overflow"));
                }
                return (int) value;
            }
            result += (b & 127) << shift;
            shift += 7;
            // More than five 7-bit groups cannot fit in an int, so decoding stops with an overflow
            // error.
            if (shift > 28) {
                Http2HeaderReader.<RuntimeException>throwUnchecked(new IOException("HPACK integer overflow"));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
