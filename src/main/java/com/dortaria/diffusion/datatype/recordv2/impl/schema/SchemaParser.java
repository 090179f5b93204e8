/*
 * Turns a JSON schema definition into a Schema by walking Jackson's streaming tokens from the top
 * down: a root object whose only key is "records", then one object per record and one object per
 * field inside it. Each record's fields are first gathered into FieldDetails and handed to the
 * SchemaBuilder only after the record itself has been declared. That way builder.record always
 * comes before the record's fields, even when "fields" appears before "name" in the JSON. Failures
 * are reported as SchemaParseException carrying the parser location.
 */
package com.dortaria.diffusion.datatype.recordv2.impl.schema;

import com.dortaria.diffusion.datatype.recordv2.schema.Schema;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaBuilder;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaParseException;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.jcip.annotations.NotThreadSafe;

/**
 * A parser for {@link Schema} instances.
 */
@NotThreadSafe
public final class SchemaParser {

    /**
     * Created once per SchemaParser and reused by every parse call; each call gets its own
     * JsonParser from it.
     */
    private final JsonFactory theJsonFactory;

    /**
     * Constructor.
     */
    public SchemaParser() {
        theJsonFactory = new JsonFactory();
    }

    /**
     * Parse the {@link Schema} definition.
     *
     * @param schema the definition
     * @return the {@link Schema} instance
     * @throws SchemaParseException if there is a parsing issue
     */
    public Schema parse(String schema) throws SchemaParseException {
        JsonParser parser;
        try {
            parser = theJsonFactory.createParser(schema);
        }
        catch (IOException e) {
            throw new SchemaParseException("Unable to create parser", e);
        }

        try {
            parseStartObject(parser);
            SchemaBuilder builder = new SchemaBuilderImpl();
            // Each pass expects nextToken to land on a key; parseCurrentName reads that key, and
            // the value tokens are consumed by whichever branch handles it.
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String key = parseCurrentName(parser);
                // Each element of the "records" array is handed to parseRecord with the parser
                // already on that element's first token.
                if ("records".equals(key)) {
                    parseStartArray(parser);
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        parseRecord(parser, builder);
                    }
                }
                else {
                    throw new SchemaParseException("Unrecognised key '" + key + "' at "
                        + parser.getCurrentLocation());
                }
            }

            parser.close();
            // build can throw SchemaViolationException; the catch below rewraps it with the
            // current location.
            return builder.build();
        }
        catch (SchemaParseException | SchemaViolationException e) {
            // A SchemaParseException raised by the helpers is wrapped again here, so the message
            // with the exact location sits in the cause and this outer message adds the final
            // location.
            throw new SchemaParseException("Parse error at " + parser.getCurrentLocation(), e);
        }
        catch (IOException e) {
            throw new SchemaParseException("IOException at " + parser.getCurrentLocation(), e);
        }
    }

    /**
     * Called with the current token already advanced by the caller, so it checks that token rather
     * than reading a new one. An occurs of -1 means "not given": {"name":"R","occurs":3} yields
     * record("R", 3) and ignores min and max, while {"name":"R","max":5} yields record("R", 1, 5).
     */
    private static void parseRecord(JsonParser parser, SchemaBuilder builder) throws SchemaParseException, IOException {
        if (parser.currentToken() != JsonToken.START_OBJECT) {
            throw new SchemaParseException("Start object expected at " + parser.getCurrentLocation());
        }

        String recordName = null;
        List<FieldDetails> fields = new ArrayList<>();
        int min = 1;
        int max = 1;
        int occurs = -1;
        // Keys may come in any order. A repeated scalar key keeps its last value, while a repeated
        // "fields" key appends more fields to the same list.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String key = parseCurrentName(parser);
            if ("name".equals(key)) {
                recordName = parseString(parser);
            }
            else if ("occurs".equals(key)) {
                occurs = parseInteger(parser);
            }
            else if ("min".equals(key)) {
                min = parseInteger(parser);
            }
            else if ("max".equals(key)) {
                max = parseInteger(parser);
            }
            else if ("fields".equals(key)) {
                parseStartArray(parser);
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    parseField(parser, fields);
                }
            }
            else {
                throw new SchemaParseException("Unrecognised record field '" + key + "' at "
                    + parser.getCurrentLocation());
            }
        }

        if (recordName == null) {
            throw new SchemaParseException("Missing record name at " + parser.getCurrentLocation());
        }
        // Because -1 is the "absent" marker, an explicit "occurs": -1 in the JSON also selects the
        // min/max form.
        if (occurs != -1) {
            builder.record(recordName, occurs);
        }
        else {
            builder.record(recordName, min, max);
        }
        // The fields are added in document order, after the record call, so the builder attaches
        // them to this record.
        for (FieldDetails details : fields) {
            addField(builder, details);
        }
    }

    /**
     * Same pattern as parseRecord, one level down. An omitted key falls back to type STRING, scale
     * 2 and min = max = 1, with occurs left at -1. Only "name" is required.
     */
    private static void parseField(
            JsonParser parser, List<FieldDetails> fields) throws SchemaParseException, IOException {
        if (parser.currentToken() != JsonToken.START_OBJECT) {
            throw new SchemaParseException("Start object expected at " + parser.getCurrentLocation());
        }

        Schema.Field.Type type = Schema.Field.Type.STRING;
        String name = null;
        int occurs = -1;
        int min = 1;
        int max = 1;
        int scale = 2;
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String key = parseCurrentName(parser);
            if ("name".equals(key)) {
                name = parseString(parser);
            }
            else if ("occurs".equals(key)) {
                occurs = parseInteger(parser);
            }
            else if ("min".equals(key)) {
                min = parseInteger(parser);
            }
            else if ("max".equals(key)) {
                max = parseInteger(parser);
            }
            else if ("scale".equals(key)) {
                scale = parseInteger(parser);
            }
            else if ("type".equals(key)) {
                type = parseType(parser);
            }
            else {
                throw new SchemaParseException("Unrecognised field key '" + key + "' at "
                    + parser.getCurrentLocation());
            }
        }

        if (name == null) {
            throw new SchemaParseException("Missing field name at " + parser.getCurrentLocation());
        }
        fields.add(new FieldDetails(name, type, occurs, min, max, scale));
    }

    /**
     * A given occurs takes precedence over min and max, and scale is only passed for DECIMAL. For
     * example {"name":"p","type":"decimal","max":4} becomes decimal("p", 2, 1, 4). A type outside
     * the three cases adds nothing.
     */
    private static void addField(SchemaBuilder builder, FieldDetails details) {
        if (details.occurs != -1) {
            switch (details.type) {
                case STRING:
                    builder.string(details.name, details.occurs);
                    break;
                case INTEGER:
                    builder.integer(details.name, details.occurs);
                    break;
                case DECIMAL:
                    builder.decimal(details.name, details.scale, details.occurs);
                    break;
                default:
                    break;
            }
        }
        else {
            switch (details.type) {
                case STRING:
                    builder.string(details.name, details.min, details.max);
                    break;
                case INTEGER:
                    builder.integer(details.name, details.min, details.max);
                    break;
                case DECIMAL:
                    builder.decimal(details.name, details.scale, details.min, details.max);
                    break;
                default:
                    break;
            }
        }
    }

    private static Schema.Field.Type parseType(JsonParser parser) throws SchemaParseException, IOException {
        String value = parseString(parser);
        try {
            // Upper-casing with Locale.ROOT makes the match case-insensitive and independent of
            // the default locale, so "decimal" and "Decimal" both map to DECIMAL.
            return Schema.Field.Type.valueOf(value.toUpperCase(Locale.ROOT));
        }
        catch (IllegalArgumentException | NullPointerException e) {
            throw new SchemaParseException("Invalid type value '" + value + "'");
        }
    }

    private static void parseStartObject(JsonParser parser) throws SchemaParseException, IOException {
        // Reads a fresh token, unlike parseRecord and parseField, which check the token the caller
        // already advanced to.
        if (parser.nextToken() != JsonToken.START_OBJECT) {
            throw new SchemaParseException("Start object expected at " + parser.getCurrentLocation());
        }
    }

    private static void parseStartArray(JsonParser parser) throws SchemaParseException, IOException {
        if (parser.nextToken() != JsonToken.START_ARRAY) {
            throw new SchemaParseException("Start array expected at " + parser.getCurrentLocation());
        }
    }

    /**
     * While on a key token, getCurrentName gives that key. An empty key is refused in the same way
     * as a missing one.
     */
    private static String parseCurrentName(JsonParser parser) throws SchemaParseException, IOException {
        String currentName = parser.getCurrentName();
        if (currentName == null || currentName.length() == 0) {
            throw new SchemaParseException("Name expected at " + parser.getCurrentLocation());
        }
        return currentName;
    }

    /**
     * Advances onto the value token. getValueAsString renders numbers and booleans as text, but
     * gives null for JSON null, objects and arrays, which are then refused.
     */
    private static String parseString(JsonParser parser) throws SchemaParseException, IOException {
        if (parser.nextToken() == null) {
            throw new SchemaParseException("Unexpected end of schema");
        }

        String valueAsString = parser.getValueAsString();
        if (valueAsString == null) {
            throw new SchemaParseException("Unable to parse string value at " + parser.getCurrentLocation());
        }
        return valueAsString;
    }

    private static int parseInteger(JsonParser parser) throws SchemaParseException, IOException {
        if (parser.nextToken() == null) {
            throw new SchemaParseException("Unexpected end of schema");
        }

        // -99 marks a value that could not be read as an integer
        int valueAsInt = parser.getValueAsInt(-99);
        // Since -99 is the "unreadable" marker, a schema value of exactly -99 is refused too.
        // Jackson's conversion also accepts numeric strings such as "5".
        if (valueAsInt == -99) {
            throw new SchemaParseException("Unable to parse integer value at " + parser.getCurrentLocation());
        }
        return valueAsInt;
    }

    /**
     * Holds one field's parsed settings until its record has been declared; occurs is -1 when the
     * min/max form applies.
     */
    private static final class FieldDetails {
        private final String name;
        private final Schema.Field.Type type;
        private final int occurs;
        private final int min;
        private final int max;
        private final int scale;

        private FieldDetails(String name, Schema.Field.Type type, int occurs, int min, int max, int scale) {
            this.name = name;
            this.type = type;
            this.occurs = occurs;
            this.min = min;
            this.max = max;
            this.scale = scale;
        }
    }
}
