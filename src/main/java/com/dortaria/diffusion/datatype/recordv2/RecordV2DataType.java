package com.dortaria.diffusion.datatype.recordv2;

import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DeltaType;
import com.dortaria.diffusion.datatype.recordv2.schema.Schema;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaBuilder;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaParseException;

/**
 * Data type for values made of records, each record holding a row of fields.
 * <P>
 * The structure of a value may be described by a {@link Schema}.
 * <P>
 * It is very important to note that by default no validation is performed on
 * the contents of an instance of this data type. Therefore if the {@link
 * #withSchema(Schema)} method has not been called, guarantees are not given as
 * to the schema of the data held by a {@link RecordV2} instance.
 */
public interface RecordV2DataType extends DataType<RecordV2> {

    /**
     * Return the delta type used for computing binary deltas for
     * {@code RecordV2} values.
     *
     * {@inheritDoc}
     */
    @Override
    DeltaType<RecordV2, BinaryDelta> binaryDeltaType();

    /**
     * Read a value as a {@link RecordV2}.
     *
     * @param bytes the value
     * @return the value as a {@link RecordV2}
     */
    RecordV2 readValue(
        byte[] bytes);

    /**
     * Read a value as a {@link RecordV2}.
     *
     * @param bytes the value
     * @param offset the beginning of the value
     * @param length the length of the value
     * @return the value as a {@link RecordV2}
     * @throws IndexOutOfBoundsException if there are insufficient bytes
     */
    RecordV2 readValue(
        byte[] bytes,
        int offset,
        int length)
            throws IndexOutOfBoundsException;

    /**
     * Returns the {@link RecordV2DataType} instance with a defined {@link
     * Schema}.
     * <P>
     * The schema may be parsed via {@link #parseSchema(String)} or constructed
     * in code via {@link SchemaBuilder}s.
     *
     * @param schema
     *            the {@link Schema} defining the mandatory structure for any
     *            class of type {@link RecordV2}
     * @return a new instance of {@link RecordV2DataType} configured with the
     *         associated {@link Schema}
     */
    RecordV2DataType withSchema(Schema schema);

    /**
     * A builder instance for building {@link RecordV2} values.
     *
     * @return a new instance of an {@link RecordV2Builder}
     */
    RecordV2Builder valueBuilder();

    /**
     * Parses a {@link Schema}.
     *
     * @param schema the schema
     * @return a parsed {@link Schema}
     * @throws SchemaParseException If the schema is not valid
     */
    Schema parseSchema(String schema) throws SchemaParseException;

    /**
     * A builder instance for defining schemas.
     *
     * @return a new instance of a {@link SchemaBuilder}
     */
    SchemaBuilder schemaBuilder();

}
