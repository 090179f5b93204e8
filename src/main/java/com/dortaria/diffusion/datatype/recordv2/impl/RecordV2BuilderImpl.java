/*
 * Accumulates records as mutable lists of strings and, on build, serialises the whole list with
 * RecordV2Utils.recordsToBytes into a new RecordV2Impl. Build leaves the list in place, so later
 * builds still include earlier records until clear is called.
 */
package com.dortaria.diffusion.datatype.recordv2.impl;

import com.dortaria.diffusion.datatype.recordv2.RecordV2;
import com.dortaria.diffusion.datatype.recordv2.RecordV2Builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Builder implementation class for {@link RecordV2}s.
 */
public final class RecordV2BuilderImpl implements RecordV2Builder {

    private final List<List<String>> theRecords;

    public RecordV2BuilderImpl() {
        theRecords = new ArrayList<>();
    }

    /**
     * Appends to the last record, creating the first record when there is none. An empty
     * collection is ignored and creates no record. For example addFields("a"), addRecord("b"),
     * addFields("c") yields records [a] and [b, c].
     */
    @Override
    public RecordV2Builder addFields(Collection<String> fields) {

        if (!fields.isEmpty()) {

            final List<String> currentFields;
            if (theRecords.isEmpty()) {
                currentFields = new ArrayList<>();
                theRecords.add(currentFields);
            }
            else {
                currentFields = theRecords.get(theRecords.size() - 1);
            }

            currentFields.addAll(fields);
        }

        return this;
    }

    @Override
    public RecordV2Builder addFields(String... fields) {

        return addFields(Arrays.asList(fields));
    }

    @Override
    public RecordV2Builder addRecord(Collection<String> record) {

        theRecords.add(new ArrayList<>(record));
        return this;
    }

    @Override
    public RecordV2Builder addRecord(String... fields) {

        theRecords.add(new ArrayList<>(Arrays.asList(fields)));
        return this;
    }

    @Override
    public RecordV2Builder clear() {

        theRecords.clear();
        return this;
    }

    @Override
    public RecordV2 build() {

        final byte[] newBytes = RecordV2Utils.recordsToBytes(theRecords);

        return new RecordV2Impl(newBytes);
    }

}
