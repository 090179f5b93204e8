/*
 * Base for data types whose value is one CBOR item held in an ArrayIBytes. Subclasses supply an
 * encoder, a size function and a decoder, and this class wraps them into the value-to-bytes and
 * bytes-to-value conversions that it hands to AbstractDataType. A null value becomes the single
 * CBOR null byte when written to a stream and when converted, and that byte converts back to null.
 * The raw bytes can also be read as JSON through the JSONImpl constructor registered for
 * JSON.class.
 */
package com.dortaria.diffusion.datatype.primitive.impl;

import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.datatype.internal.AbstractDataType;
import com.dortaria.diffusion.datatype.internal.SupplierFromBytes;
import com.dortaria.diffusion.datatype.json.JSON;
import com.dortaria.diffusion.datatype.json.impl.JSONImpl;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytesOutputStream;
import com.dortaria.diffusion.io.bytes.IBytesOutputStreamImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

import java8.util.function.Function;
import java8.util.function.ToIntFunction;

/**
 * Common data type implementation common to simple primitive data types.
 */
abstract class PrimitiveDataTypeImpl<V> extends AbstractDataType<V, ArrayIBytes> {
    /**
     * Single 0xf6 byte, the CBOR null; it is shared by the null paths and compared with incoming
     * bytes to decode null.
     */
    protected final static ArrayIBytes CBOR_NULL = new ArrayIBytes(new byte[] { (byte) 0xf6 });

    private final Encoder<V> encoder;

    /**
     * Constructor.
     *
     * @param name The name
     * @param clazz The class
     */
    protected PrimitiveDataTypeImpl(String name,
                                    Class<?> clazz,
                                    Encoder<V> encoder,
                                    ToIntFunction<V> sizeCalculator,
                                    Decoder<V> decoder,
                                    boolean variable) {
        super(
                name,
                clazz,
                ArrayIBytes.class,
                ArrayIBytes::new,
                vToC(encoder, sizeCalculator),
                cToV(decoder),
                // the raw CBOR content of a primitive value is read directly as JSON
                Collections.singletonMap(JSON.class, (SupplierFromBytes<JSONImpl>) JSONImpl::new),
                variable);
        this.encoder = encoder;
    }

    @Override
    public final void writeValue(V value, OutputStream outputStream) throws IOException {
        if (value == null) {
            // Writes the same null byte that vToC returns, so the streamed and converted forms
            // agree.
            CBOR_NULL.copyTo(outputStream);
        } else {
            encoder.apply(outputStream, value);
        }
    }

    private static <V> Function<V, ArrayIBytes> vToC(Encoder<V> encoder, ToIntFunction<V> sizeCalculator) {
        return v -> {
            if (v == null) {
                return CBOR_NULL;
            }
            // The stream is sized from the size function, e.g. 9 for any double.
            IBytesOutputStream os = new IBytesOutputStreamImpl(sizeCalculator.applyAsInt(v));
            try {
                encoder.apply(os, v);
            } catch (IOException e) {
                // Function.apply declares no checked exceptions, so an encoder IOException is
                // rethrown unchecked as an AssertionError.
                throw new AssertionError(e);
            }
            return ArrayIBytes.toArrayIBytes(os.toIBytes());
        };
    }

    private static <V> Function<ArrayIBytes, V> cToV(Decoder<V> decoder) {
        return customArrayIBytes -> {
            // Bytes equal to the null byte decode to null before the decoder runs, so the decoder
            // is not handed that byte.
            if (CBOR_NULL.equals(customArrayIBytes)) {
                return null;
            }
            try {
                return decoder.apply(customArrayIBytes.bytes());
            } catch (IOException e) {
                // InvalidDataException must be unchecked to leave this lambda, so decoder failures
                // reach callers without a throws clause.
                throw new InvalidDataException(e);
            }
        };
    }

    @Override
    public final void validate(V value) {
        // no validation needed
    }

    /**
     * Encoder and Decoder differ from the java8 function types only in that they may throw
     * IOException.
     */
    @FunctionalInterface
    protected interface Encoder<T> {
        void apply(OutputStream outputStream, T value) throws IOException;
    }
    @FunctionalInterface
    protected interface Decoder<T> {
        T apply(byte[] bytes) throws IOException;
    }
}
