package com.dortaria.diffusion.content;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.internal.AbstractBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.utils.CharsetUtils;

import java.util.Arrays;

import net.jcip.annotations.Immutable;

/**
 * Write-once store for content.
 *
 */
@Immutable
public class ContentImpl extends AbstractBytes implements Content {

    /**
     * Empty content.
     */
    public static final Content EMPTY_CONTENT = new ContentImpl(new byte[0]);

    /**
     * Create content from bytes.
     *
     * @param value
     *            the bytes
     * @return a content instance
     */
    public static Content bytesToContent(Bytes value) {
        // A Content is returned as it is; any other Bytes value is turned into a new ContentImpl.
        return value instanceof Content ? (Content) value : new ContentImpl(toByteArray(value));
    }

    /**
     * Construct an instance wrapping the byte array.
     *
     * @param bytes
     *            the byte array
     */
    public ContentImpl(byte[] bytes) {
        super(bytes, 0, bytes.length);
    }

    /**
     * Construct this instance from the bytes of the given value.
     *
     * @param value to copy
     */
    public ContentImpl(IBytes value) {
        this(value.toByteArrayInternal());
    }

    /**
     * Construct this instance from the UTF-8 encoding of the given text.
     *
     * @param value to copy
     */
    public ContentImpl(CharSequence value) {
        this(CharsetUtils.stringToBytesUTF8(value.toString()));
    }

    @Override
    public final String asString() {
        // Decodes as UTF-8, matching the CharSequence constructor, so valid text round-trips
        // through the two.
        return CharsetUtils.bytesUTF8ToString(bytes());
    }

    @Override
    public byte[] toBytes() {
        return this.bytes();
    }

    @Override
    protected final boolean classIsCompatible(Object obj) {
        // Lets equality accept any Content implementation, not only this class.
        return obj instanceof Content;
    }

    @Override
    public final String toString() {
        // Shows byte values rather than text; for example, content built from "hi" prints as [104,
        // 105].
        return Arrays.toString(this.bytes());
    }

}
