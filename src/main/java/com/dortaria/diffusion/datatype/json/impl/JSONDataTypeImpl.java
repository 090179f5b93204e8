/*
 * Converts JSON text into the CBOR-encoded form that JSON values hold, and validates such values.
 * The constructor gives the shared base class the type name, the interface and implementation
 * classes, a factory over a byte range and the two casts. fromJsonString reads exactly one value
 * from the text and copies its tokens into a CBOR generator, then hands the bytes to readValue.
 */
package com.dortaria.diffusion.datatype.json.impl;

import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.datatype.internal.AbstractDataType;
import com.dortaria.diffusion.datatype.internal.JacksonContext;
import com.dortaria.diffusion.datatype.json.JSON;
import com.dortaria.diffusion.datatype.json.JSONDataType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link JSONDataType}.
 */
@Immutable
public final class JSONDataTypeImpl extends AbstractDataType<JSON, JSONImpl> implements JSONDataType {

    public JSONDataTypeImpl() {
        super(
            DataTypes.JSON_DATATYPE_NAME,
            JSON.class,
            JSONImpl.class,
            JSONImpl::new,
            JSONImpl.class::cast,
            JSON.class::cast,
            Collections.emptyMap(),
            true);
    }

    @Override
    public JSON fromJsonString(String jsonText) {
        final ByteArrayOutputStream stream;
        try {
            // Jackson parse errors are IOExceptions, so malformed text ends up in the catch block
            // below and is rethrown as InvalidDataException.
            final JsonParser parser = JacksonContext.JSON_FACTORY.createParser(jsonText);

            // Ensure there is one value without constructing an extra string
            if (parser.nextToken() == null) {
                throw new InvalidDataException("No JSON value found");
            }

            // The text length is only the starting capacity of the buffer, which grows as needed.
            stream = new ByteArrayOutputStream(jsonText.length());
            final JsonGenerator generator = JacksonContext.createCborGenerator(stream);

            // Copy the current value as CBOR
            generator.copyCurrentStructure(parser);
            // Closing the generator flushes its buffered output, so it must come before the
            // stream's bytes are read.
            generator.close();

            // After the copy, the parser is on the last token of the first value, so anything
            // further, such as the 2 in "1 2", is rejected.
            if (parser.nextToken() != null) {
                throw new InvalidDataException("Input contains more than one value");
            }
        }
        catch (IOException e) {
            throw new InvalidDataException(e);
        }
        return readValue(stream.toByteArray());
    }

    @Override
    public void validate(JSON value) {
        // Delegates to the value's own CBOR check.
        value.validate();
    }

}
