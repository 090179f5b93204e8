package com.dortaria.diffusion.datatype.recordv2;

import java.util.Collection;

/**
 * Builds RecordV2 values field by field, record by record.
 */
public interface RecordV2Builder {

    /**
     * @param fields fields to add to the current record
     * @return this builder
     */
    RecordV2Builder addFields(Collection<String> fields);

    /**
     * @param fields fields to add to the current record
     * @return this builder
     */
    RecordV2Builder addFields(String... fields);

    /**
     * @param record the fields of a new record
     * @return this builder
     */
    RecordV2Builder addRecord(Collection<String> record);

    /**
     * @param fields the fields of a new record
     * @return this builder
     */
    RecordV2Builder addRecord(String... fields);

    /**
     * @return this builder, emptied
     */
    RecordV2Builder clear();

    /**
     * @return the value
     */
    RecordV2 build();
}
