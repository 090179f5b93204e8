/*
 * Holds shared, statically configured Jackson factories and creates CBOR parsers and JSON or CBOR
 * generators from them. Every generator has AUTO_CLOSE_TARGET disabled, so closing it leaves the
 * caller's stream open. Checked IOExceptions from creation are rethrown as AssertionError.
 */
package com.dortaria.diffusion.datatype.internal;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.dataformat.cbor.CBORFactory;
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator;
import com.fasterxml.jackson.dataformat.cbor.CBORParser;

import java.io.IOException;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

@Immutable
public final class JacksonContext {

    /**
     * The factories are configured once and shared by every caller.
     */
    private static final CBORFactory CBOR_FACTORY = new CBORFactory();
    public static final JsonFactory JSON_FACTORY = new JsonFactory();
    /**
     * Writes field names without quotes and does not complete unclosed arrays or objects on close,
     * for use in toString text.
     */
    private static final JsonFactory JSON_FACTORY_2 = new JsonFactory()
        .disable(JsonGenerator.Feature.QUOTE_FIELD_NAMES)
        .disable(JsonGenerator.Feature.AUTO_CLOSE_JSON_CONTENT);

    /**
     * Only static members are used, so no instances are made.
     */
    private JacksonContext() {
    }

    public static CBORParser createCBORParser(byte[] bytes, int offset, int length) {
        try {
            return CBOR_FACTORY.createParser(bytes, offset, length);
        } catch (IOException e) {
            // Callers get no checked exception; any IOException surfaces as an AssertionError.
            throw new AssertionError(e);
        }
    }

    public static JsonGenerator createJsonGenerator(OutputStream out) {
        return createGenerator(JSON_FACTORY, out);
    }

    public static JsonGenerator createJsonGeneratorForToString(OutputStream out) {
        return createGenerator(JSON_FACTORY_2, out);
    }

    public static CBORGenerator createCborGenerator(OutputStream out) {
        // The cast holds because a CBORFactory creates CBORGenerator instances.
        return (CBORGenerator) createGenerator(CBOR_FACTORY, out);
    }

    private static JsonGenerator createGenerator(JsonFactory factory,
                                                 OutputStream out) {
        try {
            return factory.createGenerator(out)
                .disable(JsonGenerator.Feature.AUTO_CLOSE_TARGET);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

}
