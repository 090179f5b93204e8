package com.dortaria.diffusion.datatype.recordv2.model;

import com.dortaria.diffusion.datatype.recordv2.RecordV2;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException;

/**
 * An immutable {@link RecordV2} representation that adheres to a {@link Schema}.
 */
public interface RecordModel {

    /**
     * Return the model as a RecordV2 value.
     *
     * @return the value
     */
    RecordV2 asValue();

    /**
     * Return a field value.
     *
     * @param fieldName a field name
     * @return a field value
     * @throws IndexOutOfBoundsException if the field is outside of the defined ranges
     * @throws NumberFormatException if a number cannot be parsed
     * @throws IllegalArgumentException if the argument is invalid
     */
    String get(String fieldName) throws SchemaViolationException, IndexOutOfBoundsException, IllegalArgumentException, NumberFormatException;

    /**
     * Return a field value with an index.
     *
     * @param recordName a record name
     * @param recordIndex the index of the record
     * @param fieldName a field name
     * @param fieldIndex the index of the field
     * @return a field value
     * @throws IndexOutOfBoundsException if recordIndex or fieldIndex are outside of the range of the record or field
     * count
     * @see #recordCount(String)
     * @see #fieldCount(String, int, String)
     */
    String get(String recordName, int recordIndex, String fieldName, int fieldIndex) throws SchemaViolationException, IndexOutOfBoundsException;

    /**
     * Return the field count.
     *
     * @param recordName a record name
     * @param recordIndex the index of the record
     * @param fieldName a field name
     * @return the field count
     */
    int fieldCount(String recordName, int recordIndex, String fieldName) throws SchemaViolationException, IndexOutOfBoundsException;

    /**
     * Return the record count.
     *
     * @param recordName a record name
     * @return the record count
     */
    int recordCount(String recordName) throws SchemaViolationException;
}
