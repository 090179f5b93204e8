package com.dortaria.diffusion.datatype.internal;

import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.utils.CharsetUtils;

import net.jcip.annotations.Immutable;

/**
 * Base class for bytes representations of data.
 *
 */
@Immutable
public abstract class AbstractBytes extends ArrayIBytes {

    /**
     * Constructor.
     *
     * @param bytes the source bytes
     * @param offset offset in the source
     * @param length length in the source
     */
    protected AbstractBytes(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    @Override
    public String toString() {
        byte[] bytes = bytes();
        int offset = offset();
        // Only the first 80 bytes are shown, decoded as UTF-8. A 200-byte value prints as "Binary
        // <200 bytes> " followed by those 80 bytes.
        int min = Math.min(80, length());
        byte[] headerbytes = new byte[min];
        for (int i = 0; i < min; i++) {
            headerbytes[i] = bytes[offset + i];
        }
        return "Binary <" + length() + " bytes> "
            + CharsetUtils.bytesUTF8ToString(headerbytes);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs the exact same runtime class, so different subclasses holding identical
        // bytes are never equal. The method is final so subclasses cannot break symmetry.
        return obj == this || classIsCompatible(obj) && super.equals(obj);
    }

    @Override
    public final int compareTo(IBytes o) {
        if (!classIsCompatible(o)) {
            // Values of different classes are ordered by class name, keeping compareTo consistent
            // with equals. A null argument throws NullPointerException.
            return getClass().getName().compareTo(o.getClass().getName());
        }
        return super.compareTo(o);
    }

    /**
     * Check the type of another object for compatibility.
     * @param other the other object
     * @return <code>true</code> if the other is the same as the receiver's
     * type; <code>false</code> if null or other type.
     */
    protected boolean classIsCompatible(Object other) {
        return other != null && getClass().equals(other.getClass());
    }
}
