package com.dortaria.diffusion.reports;

import java.io.IOException;
import java.util.Arrays;

import java8.util.Objects;

import net.jcip.annotations.NotThreadSafe;

/**
 * A report that has a defined structure corresponding to an enum type.
 *
 */
@NotThreadSafe
public final class RecordReport<F extends Enum<F>> implements Record<F> {

    /**
     * Starts at ~0, which is -1, so the header row written by the constructor brings the count to
     * zero.
     */
    private int recordCount = ~0;
    private final ReportWriter report;
    private final String[] data;

    /**
     * Create a new record report. A header record is written immediately.
     *
     * @param header the structure of the report; {@link Enum#name()} is used
     * for the column headings
     * @param report the underlying report writer
     *
     * @throws IOException if an {@code IOException} occurs whilst writing
     * to the underlying {@code report}
     */
    @SuppressWarnings("unchecked")
    public RecordReport(Class<F> header, ReportWriter report) throws IOException {
        this.report = report;
        // Column order is the enum's ordinal order, so reordering the enum constants reorders the
        // report columns.
        Enum<?>[] enumConstants = header.getEnumConstants();
        this.data = new String[enumConstants.length];
        // The header row is filled from the constant names and then written like any other record.
        for (Enum<?> e : enumConstants) {
            set((F) e, e.name());
        }
        nextRecord();
    }

    @Override
    public void set(F field, String value) {
        // Fields left unset stay null for this record, because nextRecord clears every slot after
        // writing.
        data[field.ordinal()] = value;
    }

    @Override
    public void set(F field, long value) {
        set(field, Long.toString(value));
    }

    @Override
    public void set(F field, boolean value) {
        set(field, Boolean.toString(value));
    }

    @Override
    public void set(F field, Object value) {
        set(field, Objects.toString(value));
    }

    public void nextRecord() throws IOException {
        report.writeRecord(data);
        // Clearing stops values from one record leaking into the next when a caller sets only some
        // fields.
        Arrays.fill(data, null);
        // Counts only after a successful write; if writeRecord throws, the data is neither cleared
        // nor counted.
        recordCount++;
    }

    /**
     * Get the record count, which is the number of records written so far,
     * not counting the header row.
     *
     * @return the record count, which is zero once the header row has been
     * written
     */
    public int getRecordCount() {
        return recordCount;
    }

}
