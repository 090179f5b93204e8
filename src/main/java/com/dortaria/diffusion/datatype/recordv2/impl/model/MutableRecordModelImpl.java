/*
 * Holds an editable record model, starting from the list of lists the schema creates, and changes
 * it in place with set, add, remove and clear operations that check the schema's occurrence limits
 * first. Each outer entry is one record occurrence and each inner list holds that occurrence's
 * field values. Only the schema's last record gains or loses occurrences, and only a record's last
 * field gains or loses values; their variable part runs from their index to the end of the list.
 * Values written in pass through the field's normalize method, and every mutator returns this for
 * chaining.
 */
package com.dortaria.diffusion.datatype.recordv2.impl.model;

import com.dortaria.diffusion.datatype.recordv2.impl.schema.FieldImpl;
import com.dortaria.diffusion.datatype.recordv2.impl.schema.RecordImpl;
import com.dortaria.diffusion.datatype.recordv2.impl.schema.SchemaImpl;
import com.dortaria.diffusion.datatype.recordv2.model.MutableRecordModel;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of a {@link MutableRecordModel} that starts from the initial model created by its schema.
 */
public class MutableRecordModelImpl extends AbstractRecordModel implements MutableRecordModel {

    /**
     * Outer list indexed by absolute record position; getRecord hands back the inner lists held
     * here, so writing to them changes this model directly.
     */
    private final List<List<String>> theModel;

    /**
     * Constructor.
     *
     * @param schema
     *            The instance {@link SchemaImpl}
     */
    public MutableRecordModelImpl(SchemaImpl schema) {
        super(schema);
        theModel = schema.createModel();
    }

    @Override
    protected List<List<String>> model() {
        return theModel;
    }

    @Override
    public MutableRecordModel set(final String recordName, final int recordIndex, final String fieldName,
            final int fieldIndex, final String value) throws SchemaViolationException {

        final RecordImpl record = schema().getRecord(recordName);

        final List<String> fieldValues = getRecord(record, recordIndex);
        final FieldImpl field = record.getField(fieldName);
        // The field index is resolved against this occurrence's current size, and normalize runs
        // before the write, so a rejected value leaves the old one in place.
        fieldValues.set(resolveFieldIndex(field, fieldValues, fieldIndex), field.normalize(value));

        return this;
    }

    @Override
    public MutableRecordModel set(final String recordFieldPair, final String value) throws SchemaViolationException,
            IllegalArgumentException, NumberFormatException {
        final Key key = parseKey(recordFieldPair);
        // A key such as rec(1).fld(2) gives record index 1 and field index 2, while a bare field
        // name targets occurrence 0 of the first record.
        return set(key.getRecordName(), key.getRecordIndex(), key.getFieldName(), key.getFieldIndex(), value);
    }

    @Override
    public MutableRecordModel add(final String recordName, final int recordIndex, final String... values)
            throws SchemaViolationException {

        // An empty array returns at once without looking up the record, so an unknown record name
        // or bad index goes unreported.
        if (values.length != 0) {
            final RecordImpl record = schema().getRecord(recordName);
            final List<String> fieldValues = getRecord(record, recordIndex);

            addValuesToRecord(record, fieldValues, values);
        }

        return this;
    }

    @Override
    public MutableRecordModel add(final String... values) throws SchemaViolationException {
        if (values.length != 0) {
            final RecordImpl record = schema().lastRecord();

            // The last record's occurrences start at its index, so with index 2 and a model of
            // size 2 there is no occurrence to append to and this throws.
            if (theModel.size() > record.getIndex()) {
                final List<List<String>> model = theModel;
                addValuesToRecord(record, model.get(model.size() - 1), values);
            }
            else {
                throw new SchemaViolationException(
                        "Variable record '" + record.getName()
                                + "' has no occurrences to add a field to");
            }
        }

        return this;
    }

    private static void addValuesToRecord(final RecordImpl record, final List<String> recordFields,
            final String... values) throws SchemaViolationException {

        final FieldImpl field = record.lastField();

        // Only the last field can take extra values, since its occurrences run to the end of the
        // list.
        if(!field.isVariable()) {
            throw new SchemaViolationException("Final field of record '" + record.getName() + "' is not variable");
        }

        // A max of -1 means no limit; current occurrences are size minus field index, so field
        // index 2, four values, max 4 and three new values give 2 + 3 = 5 > 4 and nothing is
        // added.
        final int max = field.getMax();

        // recordFields.size() is the absolute index - this needs to be normalized
        if(max != -1 && recordFields.size() - field.getIndex() + values.length > max) {
            throw new SchemaViolationException("Adding values would exceed maximum number of field occurrences");
        }

        // Every value is normalized before any is added, so one failure leaves the record
        // unchanged.
        final List<String> normalizedValues = new ArrayList<>(values.length);

        for(final String value : values) {
            normalizedValues.add(field.normalize(value));
        }

        recordFields.addAll(normalizedValues);
    }

    @Override
    public MutableRecordModel addRecord() throws SchemaViolationException {

        final RecordImpl record = schema().lastRecord();

        if(!record.isVariable()) {
            throw new SchemaViolationException("Record '" + record.getName() + "' is not variable");
        }

        final int max = record.getMax();

        // Occurrences are model size minus record index; index 1, size 4 and max 3 give 3, so
        // adding is refused.
        if(max != -1 && theModel.size() - record.getIndex() >= max) {
            throw new SchemaViolationException(
                    "Record '" + record.getName() + "' already has maximum number of occurrences");
        }

        theModel.add(record.createModel());

        return this;
    }

    @Override
    public MutableRecordModel removeRecord(final int recordIndex) throws SchemaViolationException,
            IndexOutOfBoundsException {

        final RecordImpl record = schema().lastRecord();

        if(!record.isVariable()) {
            throw new SchemaViolationException("Record '" + record.getName() + "' is not variable");
        }

        // The index is resolved before the minimum check, so an out-of-range index raises
        // IndexOutOfBoundsException first.
        final int index = resolveRecordIndex(record, theModel, recordIndex);

        // Occurrences left after removal are size minus index minus one; index 1, size 3 and min 2
        // give 1 < 2, so this throws.
        if(theModel.size() - record.getIndex() - 1 < record.getMin()) {
            throw new SchemaViolationException(
                    "Removing an occurrence of record '" + record.getName()
                            + "' would violate the minimum number of occurrences");
        }

        theModel.remove(index);

        return this;
    }

    @Override
    public MutableRecordModel removeField(final String recordName, final int recordIndex, final int fieldIndex)
            throws SchemaViolationException, IndexOutOfBoundsException {

        final RecordImpl record = schema().getRecord(recordName);

        final List<String> fieldValues = getRecord(record, recordIndex);

        // The index always refers to an occurrence of the record's last field; no field name is
        // taken.
        final FieldImpl field = record.lastField();
        if (!field.isVariable()) {
            throw new SchemaViolationException("Field '" + field.getName() + "' is not a variable field");
        }

        final int actualIndex = resolveFieldIndex(field, fieldValues, fieldIndex);

        if (fieldValues.size() - field.getIndex() - 1 < field.getMin()) {
            throw new SchemaViolationException(
                    "Field '" + field.getName()
                            + "' occurrence cannot be removed as it already has minimum number of occurrences");
        }

        fieldValues.remove(actualIndex);

        return this;
    }

    @Override
    public MutableRecordModel clearVariableRecords() {

        final RecordImpl record = schema().lastRecord();
        // Index 1 and min 2 give a cutoff of 3, so entries past the third are removed from the
        // end.
        final int cutoff = record.getIndex() + record.getMin();

        while (theModel.size() > cutoff) {
            final List<List<String>> model = theModel;
            model.remove(model.size() - 1);
        }

        return this;
    }

    @Override
    public MutableRecordModel clearVariableFields(final String recordName, final int recordIndex)
            throws SchemaViolationException, IndexOutOfBoundsException {

        final RecordImpl record = schema().getRecord(recordName);

        final List<String> recordFields = getRecord(record, recordIndex);

        final FieldImpl field = record.lastField();
        // Values past the last field's index plus its minimum are dropped from the end; with none
        // to drop nothing happens.
        final int cutoff = field.getIndex() + field.getMin();

        while (recordFields.size() > cutoff) {
            recordFields.remove(recordFields.size() - 1);
        }

        return this;
    }
}
