package com.dortaria.diffusion.datatype.recordv2;

import com.dortaria.diffusion.datatype.recordv2.schema.Schema;

import java.util.List;

/**
 * The change between two RecordV2 values.
 */
public interface RecordV2Delta {

    /**
     * One change, at a record or a field.
     */
    interface Change {

        /**
         * Kinds of change.
         */
        enum Type {
            /** A field's value changed. */
            FIELD_CHANGED,
            /** Fields were added to a variable-occurrence field. */
            FIELDS_ADDED,
            /** Fields were removed from a variable-occurrence field. */
            FIELDS_REMOVED,
            /** Records were added to a variable-occurrence record. */
            RECORDS_ADDED,
            /** Records were removed from a variable-occurrence record. */
            RECORDS_REMOVED
        }

        /**
         * @return the kind of change
         */
        Type type();

        /**
         * @return the record name
         */
        String recordName();

        /**
         * @return the record occurrence index
         */
        int recordIndex();

        /**
         * @return the field name, or an empty string for record changes
         */
        String fieldName();

        /**
         * @return the field occurrence index
         */
        int fieldIndex();

        /**
         * @return the key of the change, such as {@code r(0).f(2)}
         */
        String key();
    }

    /**
     * @param schema the schema of the values
     * @return the changes
     * @throws com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException if the
     *         values do not conform to the schema
     */
    List<Change> changes(Schema schema);
}
