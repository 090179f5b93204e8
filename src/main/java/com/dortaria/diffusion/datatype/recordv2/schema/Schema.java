package com.dortaria.diffusion.datatype.recordv2.schema;

import com.dortaria.diffusion.datatype.recordv2.model.MutableRecordModel;

import java.util.List;

/**
 * The structure of RecordV2 values: records of fields, each with an occurrence range.
 */
public interface Schema {

    /**
     * A part of the schema that may occur a number of times.
     */
    interface Node {
        /**
         * @return the name
         */
        String getName();

        /**
         * @return the minimum occurrences
         */
        int getMin();

        /**
         * @return the maximum occurrences, -1 for unlimited
         */
        int getMax();

        /**
         * @return true if min and max differ
         */
        boolean isVariable();
    }

    /**
     * A record definition.
     */
    interface Record extends Node {
        /**
         * @return the fields
         */
        List<Field> getFields();
    }

    /**
     * A field definition.
     */
    interface Field extends Node {

        /**
         * Field types.
         */
        enum Type {
            /** Any text. */
            STRING,
            /** An integer. */
            INTEGER,
            /** A decimal with a fixed scale. */
            DECIMAL
        }

        /**
         * @return the type
         */
        Type getType();

        /**
         * @return the scale of decimals
         */
        int getScale();
    }

    /**
     * @return the records
     */
    List<Record> getRecords();

    /**
     * @return a model holding the schema's initial value
     */
    MutableRecordModel createMutableModel();

    /**
     * @return the schema as JSON text
     */
    String asJSONString();
}
