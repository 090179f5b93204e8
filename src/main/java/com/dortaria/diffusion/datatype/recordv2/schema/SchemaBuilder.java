package com.dortaria.diffusion.datatype.recordv2.schema;

/**
 * A mutable builder of a {@link Schema}.
 */
public interface SchemaBuilder {

    /**
     * Add a string field.
     *
     * @param name field name
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder string(String name) throws SchemaViolationException;

    /**
     * Add a string field.
     *
     * @param name field name
     * @param occurs occurs
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder string(String name, int occurs) throws SchemaViolationException;

    /**
     * Add a string field.
     *
     * @param name field name
     * @param min min
     * @param max max
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder string(String name, int min, int max) throws SchemaViolationException;

    /**
     * Add an integer field.
     *
     * @param name field name
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder integer(String name) throws SchemaViolationException;

    /**
     * Add an integer field.
     *
     * @param name field name
     * @param occurs occurs
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder integer(String name, int occurs) throws SchemaViolationException;

    /**
     * Add an integer field.
     *
     * @param name field name
     * @param min min
     * @param max max
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder integer(String name, int min, int max) throws SchemaViolationException;

    /**
     * Add a decimal field.
     *
     * @param name field name
     * @param scale scale
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder decimal(String name, int scale) throws SchemaViolationException;

    /**
     * Add a decimal field.
     *
     * @param name field name
     * @param scale scale
     * @param occurs occurs
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder decimal(String name, int scale, int occurs) throws SchemaViolationException;

    /**
     * Add a decimal field.
     *
     * @param name field name
     * @param scale scale
     * @param min min
     * @param max max
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder decimal(String name, int scale, int min, int max) throws SchemaViolationException;

    /**
     * Add a record to the schema with single occurrence.
     *
     * @param name record name
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder record(String name) throws SchemaViolationException;

    /**
     * Add a record to the schema with an occurs count.
     *
     * @param name record name
     * @param occurs occurs
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder record(String name, int occurs) throws SchemaViolationException;

    /**
     * Add a record to the schema with occurs by min/max.
     *
     * @param name record name
     * @param min min
     * @param max max
     * @return the builder
     * @throws SchemaViolationException if there is an invalid definition
     */
    SchemaBuilder record(String name, int min, int max) throws SchemaViolationException;

    /**
     * Build the schema.
     *
     * @return the new {@link Schema}
     * @throws SchemaViolationException if there is an invalid definition
     */
    Schema build() throws SchemaViolationException;
}
