/*
 * Holds a JSON value as CBOR bytes within a range of a byte array. It supports binary diff and
 * apply through one shared BinaryDeltaType, and a structural diff that hands the binary diff to
 * JSONDeltaImpl. toJsonString and validate each read the bytes with a fresh CBOR parser and
 * require exactly one complete root value. toString renders roughly the first 80 bytes as JSON
 * text for display and never throws on parse errors.
 */
package com.dortaria.diffusion.datatype.json.impl;

import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.datatype.internal.AbstractBytes;
import com.dortaria.diffusion.datatype.internal.BinaryDeltaType;
import com.dortaria.diffusion.datatype.internal.InternalBinaryDelta;
import com.dortaria.diffusion.datatype.internal.JacksonContext;
import com.dortaria.diffusion.datatype.json.JSON;
import com.dortaria.diffusion.datatype.json.JSONDelta;
import com.dortaria.diffusion.utils.CharsetUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.dataformat.cbor.CBORParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import net.jcip.annotations.Immutable;

/**
 * Implementation of JSON.
 */
@Immutable
public final class JSONImpl extends AbstractBytes implements JSON {

    /**
     * Shared by all instances; it creates results with the byte-range constructor and uses the two
     * casts.
     */
    private static final BinaryDeltaType<JSON, JSONImpl> BINARY_DELTA_TYPE =
        new BinaryDeltaType<>(
            JSONImpl::new,
            JSONImpl.class::cast,
            JSON.class::cast);

    /**
     * Constructor.
     *
     * @param data The JSON value bytes
     * @param offset The offset within the byte array of the first byte of the JSON value
     * @param length The number of bytes in the JSON value
     */
    public JSONImpl(byte[] data, int offset, int length) {
        super(data, offset, length);
    }

    @Override
    public InternalBinaryDelta binaryDiff(JSON original) {
        return BINARY_DELTA_TYPE.diff(original, this);
    }

    @Override
    public JSONImpl apply(BinaryDelta delta) {
        return (JSONImpl) BINARY_DELTA_TYPE.apply(this, delta);
    }

    @Override
    public JSONDelta diff(JSON original) {
        InternalBinaryDelta binaryDiff = binaryDiff(original);
        // The original is cast to JSONImpl, so any other JSON implementation causes a
        // ClassCastException.
        return new JSONDeltaImpl((JSONImpl) original, this, binaryDiff);
    }

    @Override
    public String toJsonString() {
        final CBORParser parser = JacksonContext.createCBORParser(bytes(), offset(), length());
        final ByteArrayOutputStream stream;
        try {
            // Ensure there is one value without constructing an extra string
            if (parser.nextToken() == null) {
                throw new InvalidDataException("No CBOR data item found");
            }

            // Double the size to make room for field separators and names
            stream = new ByteArrayOutputStream(length() * 2);
            final JsonGenerator generator = JacksonContext.createJsonGenerator(stream);

            // Copy the current value as JSON text
            generator.copyCurrentStructure(parser);
            // Flushes the generator so the stream holds the whole text before it is read.
            generator.close();

            // The parser is on the value's last token, so any further token is a second value.
            if (parser.nextToken() != null) {
                throw new InvalidDataException("CBOR contains more than one value");
            }
        }
        catch (IOException e) {
            throw new InvalidDataException(e);
        }
        return CharsetUtils.bytesUTF8ToString(stream.toByteArray());
    }

    @Override
    public JSON validate() {
        final CBORParser parser = JacksonContext.createCBORParser(bytes(), offset(), length());
        try {
            if (parser.nextToken() == null) {
                throw new InvalidDataException("No CBOR data item found");
            }
            int rootValues = 0;
            do {
                // A scalar at root level, or the closing token that brings a structure back to
                // root, counts as one value. For example, [1] 2 gives a count of 1 at the array's
                // end and 2 at the trailing 2, and is rejected.
                if (parser.getParsingContext().inRoot() && ++rootValues > 1) {
                    throw new InvalidDataException("CBOR contains more than one value");
                }
            }
            while (parser.nextToken() != null);
        }
        catch (IOException e) {
            throw new InvalidDataException(e);
        }
        // Input that ends inside a structure leaves a non-root context.
        if (!parser.getParsingContext().inRoot()) {
            throw new InvalidDataException("CBOR structure not closed");
        }
        return this;
    }

    @Override
    public String toString() {
        // About twice the 80-byte limit below, to leave room for JSON text.
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(160); // 80 + fudge
        final CBORParser cborParser = JacksonContext.createCBORParser(bytes(), offset(), length());
        try {
            final JsonGenerator jsonGenerator = JacksonContext.createJsonGeneratorForToString(byteArrayOutputStream);

            while (cborParser.nextToken() != null) {
                jsonGenerator.copyCurrentEvent(cborParser);
                // Stops after the first token at which the parser's byte offset reaches 80, so
                // long values are truncated.
                if (cborParser.getCurrentLocation().getByteOffset() >= 80) {
                    break;
                }
            }
            jsonGenerator.close();
            return "JSON <" + length() + " bytes> "
                + CharsetUtils.bytesUTF8ToString(byteArrayOutputStream.toByteArray());
        }
        catch (IOException e) {
            // Any parse failure yields a description instead of an exception.
            return "Invalid JSON value <" + length() + " bytes>";
        }
    }

}
