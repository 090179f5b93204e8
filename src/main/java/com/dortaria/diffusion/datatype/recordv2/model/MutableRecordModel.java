package com.dortaria.diffusion.datatype.recordv2.model;

import com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException;

/**
 * A mutable {@link RecordV2} representation that adheres to a {@link Schema}.
 */
public interface MutableRecordModel extends RecordModel {

    /**
     * Add values to a record.
     *
     * @param recordName the name of the record
     * @param recordIndex the index of the record
     * @param values the values to add
     * @return The model
     * @throws SchemaViolationException if the values do not conform to the schema
     * @throws IndexOutOfBoundsException if {@code recordIndex} is outside the range of the number of records
     */
    MutableRecordModel add(String recordName, int recordIndex, String... values) throws SchemaViolationException, IndexOutOfBoundsException;

    /**
     * Add values.
     *
     * @param values the values to add
     * @return The model
     * @throws SchemaViolationException if the values do not conform to the schema
     * @see #add(String, int, String...)
     */
    MutableRecordModel add(String... values) throws SchemaViolationException;

    /**
     * Add a record.
     *
     * @return The model
     * @throws SchemaViolationException if a record cannot be added according to the schema
     */
    MutableRecordModel addRecord() throws SchemaViolationException;

    /**
     * Remove a record.
     *
     * @param index the index of the record to remove
     * @return The model
     * @throws SchemaViolationException if the record cannot be removed according to the schema
     * @throws IndexOutOfBoundsException if {@code index} is outside the range of the record count
     */
    MutableRecordModel removeRecord(int index) throws SchemaViolationException, IndexOutOfBoundsException;

    /**
     * Sets the value of a field.
     *
     * @param recordName the name of the containing record
     * @param recordIndex the index of the record
     * @param fieldName the name of the field
     * @param fieldIndex the index of the field
     * @param value the value to set
     * @return The model
     * @throws SchemaViolationException if the schema does not define {@code recordName} or {@code fieldName}
     * @throws IndexOutOfBoundsException if {@code recordIndex} or {@code fieldIndex} are outside the defined ranges
     */
    MutableRecordModel set(String recordName, int recordIndex, String fieldName, int fieldIndex, String value) throws SchemaViolationException, IndexOutOfBoundsException;

    /**
     * Sets the value of a field.
     *
     * @param fieldName the name of the field
     * @param value the value to set
     * @return The model
     * @throws SchemaViolationException if the schema does not define {@code fieldName}
     * @throws IndexOutOfBoundsException if the field is outside the defined ranges
     * @throws IllegalArgumentException if the arguments are invalid
     * @throws NumberFormatException if a number cannot be parsed
     */
    MutableRecordModel set(String fieldName, String value) throws SchemaViolationException, IndexOutOfBoundsException, IllegalArgumentException, NumberFormatException;

    /**
     * Clears the variable fields of a record.
     *
     * @param recordName the name of the record
     * @param recordIndex the index of the record
     * @return The model
     * @throws SchemaViolationException if the schema does not define {@code recordName}
     * @throws IndexOutOfBoundsException if {@code recordIndex} is outside the range of the number of records
     */
    MutableRecordModel clearVariableFields(String recordName, int recordIndex) throws SchemaViolationException, IndexOutOfBoundsException;

    /**
     * Removes the value at the {@code fieldIndex} of a field.
     *
     * @param recordName the name of the record from which the value is to be removed
     * @param recordIndex the index of the record from which the value is to be removed
     * @param fieldIndex the index of the field from which the value is to be removed
     * @return The model
     * @throws SchemaViolationException if the schema does not define {@code recordName}
     * @throws IndexOutOfBoundsException if {@code recordIndex} or {@code fieldIndex} are outside the defined ranges
     */
    MutableRecordModel removeField(String recordName, int recordIndex, int fieldIndex) throws SchemaViolationException, IndexOutOfBoundsException;

    /**
     * Clears all variable records.
     *
     * @return The model
     */
    MutableRecordModel clearVariableRecords();
}
