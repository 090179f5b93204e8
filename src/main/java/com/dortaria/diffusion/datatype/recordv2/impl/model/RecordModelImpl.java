/*
 * Wraps a caller-supplied list of record occurrences, each a list of field values, as a record
 * model, optionally checking it against the schema when constructed. Validation works top down:
 * validateModel checks the number of occurrences against the last record's limits and hands each
 * occurrence to validateRecord, which checks its value count against the last field's limits and
 * passes each value to validateField. A failure at any level is reported as InvalidDataException
 * naming the record or field with its occurrence index.
 */
package com.dortaria.diffusion.datatype.recordv2.impl.model;

import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.datatype.recordv2.impl.schema.FieldImpl;
import com.dortaria.diffusion.datatype.recordv2.impl.schema.RecordImpl;
import com.dortaria.diffusion.datatype.recordv2.impl.schema.SchemaImpl;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException;

import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link RecordModel} that assumes responsibility of the passed {@link List}.
 */
@Immutable
public final class RecordModelImpl extends AbstractRecordModel {

    /**
     * The caller's list is stored by reference, not copied.
     */
    private final List<List<String>> theModel;

    /**
     * Constructor.
     *
     * @param schema
     *            The instance {@link SchemaImpl}
     * @param model
     *            The model as a {@link List} of {@link List} of {@link String}s
     * @param validate
     *            true if the passed values should be validated, false otherwise
     */
    public RecordModelImpl(SchemaImpl schema, List<List<String>> model, boolean validate) {
        super(schema);
        // With validate false the list is kept as given with no schema checks.
        if (validate) {
            validateModel(schema, model);
        }
        this.theModel = model;
    }

    @Override
    protected List<List<String>> model() {
        return theModel;
    }

    private static void validateModel(final SchemaImpl schema, final List<List<String>> model)
            throws InvalidDataException {

        final int modelSize = model.size();

        // Validate top-level record dimensions

        final RecordImpl lastRecord = schema.lastRecord();
        final int lastRecordMax = lastRecord.getMax();
        final int lastRecordIndex = lastRecord.getIndex();

        // Allowed size is the last record's index plus its max, -1 meaning unbounded; index 1 and
        // max 3 allow 4 entries, so size 5 throws.
        if (lastRecordMax != -1 && modelSize > lastRecordMax + lastRecordIndex) {
            throw new InvalidDataException("Too many occurrences of record '" + lastRecord.getName() + "'");
        }

        // Size must also reach the last record's index plus its minimum.
        if (modelSize < lastRecordIndex + lastRecord.getMin()) {
            throw new InvalidDataException("Too few record occurrences");
        }

        // Validate all entries for each record

        for (final RecordImpl record : schema.records()) {
            // Validate required entries
            final int baseIndex = record.getIndex();
            final int minimum = record.getMin();
            // Each occurrence gets its index relative to the record's first position, so model
            // position 3 of a record at index 2 is reported as occurrence 1.
            for (int i = baseIndex, j = baseIndex + minimum; i < j; ++i) {
                validateRecord(record, i - baseIndex, model.get(i));
            }

            // Entries past the minimum, up to the end of the model, are checked only for a
            // variable record.
            if (record.isVariable()) {
                // Validate occurrences within limits
                for (int i = baseIndex + minimum; i < modelSize; ++i) {
                    validateRecord(record, i - baseIndex, model.get(i));
                }
            }
        }
    }

    private static void validateRecord(final RecordImpl record, final int recordIndex, final List<String> values)
            throws InvalidDataException {

        final int totalValues = values.size();

        // Validate top-level field dimensions

        final FieldImpl lastField = record.lastField();
        final int lastFieldMax = lastField.getMax();
        final int lastFieldIndex = lastField.getIndex();

        // Same bounds as the record level, applied to one occurrence's values through the last
        // field's index, max and min.
        if (lastFieldMax != -1 && totalValues > lastFieldMax + lastFieldIndex) {
            throw new InvalidDataException(
                    "Too many occurrences of field '" + record.getName() + "(" + recordIndex + ")."
                            + lastField.getName() + "'");
        }

        if (totalValues < lastFieldIndex + lastField.getMin()) {
            throw new InvalidDataException(
                    "Too few field occurrences in record '" + record.getName() + "(" + recordIndex + ")'");
        }

        // Validate all entries for each field

        for (final FieldImpl field : record.fields()) {
            // Validate required entries
            final int baseIndex = field.getIndex();
            final int minimum = field.getMin();
            for (int i = baseIndex, j = baseIndex + minimum; i < j; ++i) {
                validateField(record, recordIndex, field, i - baseIndex, values.get(i));
            }

            if (field.isVariable()) {
                // Validate occurrences within limits
                for (int i = baseIndex + minimum; i < totalValues; ++i) {
                    validateField(record, recordIndex, field, i - baseIndex, values.get(i));
                }
            }
        }
    }

    private static void validateField(final RecordImpl record, final int recordIndex, final FieldImpl field,
            final int fieldIndex, final String value) throws InvalidDataException {
        try {
            // The normalized result is discarded; only the check matters, so stored values are not
            // rewritten.
            field.normalize(value);
        }
        catch (final SchemaViolationException e) {
            // The schema exception is replaced by one naming the value in key form, such as
            // rec(0).fld(2).
            throw new InvalidDataException("Invalid value for field '" + record.getName() + "(" + recordIndex + ")."
                    + field.getName() + "(" + fieldIndex + ")'");
        }
    }
}
