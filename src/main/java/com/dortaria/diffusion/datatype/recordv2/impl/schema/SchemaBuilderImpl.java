/*
 * Builds an immutable schema step by step: a record call opens a current record, and the field
 * calls after it append to that record's field list. Opening the next record, or calling build,
 * closes the current one into the list of finished records, so a record call must come before its
 * fields. The fields theRecordName, theMin, theMax and theFields describe the open record, and
 * theFields being null means no record is open. Each record and field gets a start index equal to
 * the previous one's index plus its max, and nothing may follow a variable-multiplicity entry.
 */
package com.dortaria.diffusion.datatype.recordv2.impl.schema;

import com.dortaria.diffusion.datatype.recordv2.schema.Schema;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaBuilder;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException;

import java.util.ArrayList;
import java.util.List;

import java8.util.Objects;

import net.jcip.annotations.NotThreadSafe;

/**
 * Implementation of {@link SchemaBuilder}.
 * <P>
 * This class is not thread-safe.
 *
 */
@NotThreadSafe
public final class SchemaBuilderImpl implements SchemaBuilder {

    /**
     * Finished records in declaration order; build passes this list to SchemaImpl.
     */
    private final List<RecordImpl> theRecords = new ArrayList<>();

    private String theRecordName;

    private int theMin;

    private int theMax;

    /**
     * Null while no record is open; once a record is opened it is a list, possibly still empty,
     * that receives that record's fields.
     */
    private List<FieldImpl> theFields;

    /**
     * Constructor.
     */
    public SchemaBuilderImpl() {
        super();
        // Starting with null makes any field call fail until a record has been opened.
        theFields = null;
    }

    @Override
    public SchemaBuilder record(String name) throws SchemaViolationException {
        return record(name, 1);
    }

    @Override
    public SchemaBuilder record(String name, int occurs) throws SchemaViolationException {
        // The checks run before newRecord replaces the open record, because checkRecordAllowed
        // reads that record's name and multiplicity.
        checkRecordAllowed(name);
        checkOccurs(name, occurs);
        newRecord(name, occurs, occurs);

        return this;
    }

    @Override
    public SchemaBuilder record(String name, int min, int max) throws SchemaViolationException {
        checkRecordAllowed(name);
        checkMultiplicity(name, min, max);
        newRecord(name, min, max);

        return this;
    }

    private void checkRecordAllowed(String name) throws SchemaViolationException {
        // Allow NullPointerException to be thrown
        Objects.requireNonNull(name);

        // The open record is not yet in theRecords, so its name has to be checked on its own.
        if (name.equals(theRecordName)) {
            throw new SchemaViolationException("Duplicate record name " + name); //$NON-NLS-1$
        }

        if (!theRecords.isEmpty()) {
            for (final Schema.Record record : theRecords) {
                if (record.getName().equals(name)) {
                    throw new SchemaViolationException("Duplicate record name " + name); //$NON-NLS-1$
                }
            }
        }

        // A variable open record would be closed with a min that differs from its max, so a record
        // that varies must be the last one.
        if (theFields != null && theMin != theMax) {
            throw new SchemaViolationException(
                    "Record '" + name + "' not allowed after variable multiplicity record '" + theRecordName + "'"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
        }
    }

    private void newRecord(String name, int min, int max) {
        // If the open record has no fields, addRecord throws and the new record is not opened.
        if (theFields != null) {
            addRecord();
        }

        theRecordName = name;
        theMin = min;
        theMax = max;
        theFields = new ArrayList<>();
    }

    private void addRecord() throws SchemaViolationException {
        if (theFields.isEmpty()) {
            throw new SchemaViolationException("No fields specified for record " + theRecordName); //$NON-NLS-1$
        }
        final int index;
        if (theRecords.isEmpty()) {
            index = 0;
        }
        else {
            final RecordImpl lastRecord = theRecords.get(theRecords.size() - 1);
            // Records ahead of this one are never variable, so max equals the count of
            // occurrences; for example, A occurring 2 times at index 0 puts the next record at
            // index 2. A max of -1 never reaches this sum.
            index = lastRecord.getIndex() + lastRecord.getMax();
        }
        theRecords.add(new RecordImpl(theRecordName, theMin, theMax, index, theFields));
        // Clearing these marks that no record is open, so build will not add it a second time.
        theRecordName = null;
        theMin = theMax = 0;
        theFields = null;
    }

    @Override
    public SchemaBuilder string(String fieldName) throws SchemaViolationException {
        return string(fieldName, 1);
    }

    @Override
    public SchemaBuilder string(String fieldName, int occurs) throws SchemaViolationException {
        checkAddFieldAllowed(fieldName);
        checkOccurs(fieldName, occurs);
        // Scale is 0 for non-decimal fields, and fieldIndex is evaluated before the add, so it
        // sees only the earlier fields.
        theFields.add(new FieldImpl(fieldName, Schema.Field.Type.STRING, occurs, occurs, 0, fieldIndex()));

        return this;
    }

    /**
     * Compute the index of the next field.
     *
     * @return the next index
     */
    int fieldIndex() {
        if (theFields.isEmpty()) {
            return 0;
        }
        final FieldImpl lastField = theFields.get(theFields.size() - 1);
        // checkAddFieldAllowed rejects any field after a variable one, so lastField has a fixed
        // max. For example, a occurs 2 at index 0 and b occurs 3 at index 2, which puts the next
        // field at 5.
        return lastField.getIndex() + lastField.getMax();
    }

    @Override
    public SchemaBuilder string(String fieldName, int min, int max) throws SchemaViolationException {
        checkAddFieldAllowed(fieldName);
        checkMultiplicity(fieldName, min, max);
        theFields.add(new FieldImpl(fieldName, Schema.Field.Type.STRING, min, max, 0, fieldIndex()));

        return this;
    }

    @Override
    public SchemaBuilder integer(String fieldName) throws SchemaViolationException {
        return integer(fieldName, 1);
    }

    @Override
    public SchemaBuilder integer(String fieldName, int occurs) throws SchemaViolationException {
        checkAddFieldAllowed(fieldName);
        checkOccurs(fieldName, occurs);
        theFields.add(new FieldImpl(fieldName, Schema.Field.Type.INTEGER, occurs, occurs, 0, fieldIndex()));

        return this;
    }

    @Override
    public SchemaBuilder integer(String fieldName, int min, int max) throws SchemaViolationException {
        checkAddFieldAllowed(fieldName);
        checkMultiplicity(fieldName, min, max);
        theFields.add(new FieldImpl(fieldName, Schema.Field.Type.INTEGER, min, max, 0, fieldIndex()));

        return this;
    }

    @Override
    public SchemaBuilder decimal(String fieldName, int scale) throws SchemaViolationException {
        return decimal(fieldName, scale, 1);
    }

    @Override
    public SchemaBuilder decimal(String fieldName, int scale, int occurs)
            throws SchemaViolationException {
        checkAddFieldAllowed(fieldName);
        checkScale(fieldName, scale);
        checkOccurs(fieldName, occurs);
        theFields.add(new FieldImpl(fieldName, Schema.Field.Type.DECIMAL, occurs, occurs, scale, fieldIndex()));

        return this;
    }

    @Override
    public SchemaBuilder decimal(String fieldName, int scale, int min, int max)
            throws SchemaViolationException {
        checkAddFieldAllowed(fieldName);
        checkScale(fieldName, scale);
        checkMultiplicity(fieldName, min, max);
        theFields.add(new FieldImpl(fieldName, Schema.Field.Type.DECIMAL, min, max, scale, fieldIndex()));

        return this;
    }

    @Override
    public Schema build() throws SchemaViolationException {
        // Closes the record still open; this throws if that record has no fields.
        if (theFields != null) {
            addRecord();
        }
        // Reached when record was never called, for instance build on a new builder.
        if (theRecords.isEmpty()) {
            throw new SchemaViolationException("Schema has no records"); //$NON-NLS-1$
        }
        return new SchemaImpl(theRecords);
    }

    private void checkAddFieldAllowed(String name) throws SchemaViolationException {
        // Allow NullPointerException to be thrown
        Objects.requireNonNull(name);

        if (theFields == null) {
            throw new SchemaViolationException("Cannot add field " + name + " as there is no current record"); //$NON-NLS-1$//$NON-NLS-2$
        }
        // Only the open record's fields are searched, so two different records may use the same
        // field name.
        if (!theFields.isEmpty()) {
            for (final Schema.Field field : theFields) {
                if (field.getName().equals(name)) {
                    throw new SchemaViolationException("Duplicate field name " + name); //$NON-NLS-1$
                }
            }
            final Schema.Field lastField = theFields.get(theFields.size() - 1);
            // A field that varies, such as one with min 1 and max 3, must be the last field in its
            // record.
            if (lastField.isVariable()) {
                throw new SchemaViolationException(
                        "Field '" + name + "' not allowed after variable multiplicity field '" //$NON-NLS-1$//$NON-NLS-2$
                                + lastField.getName() + "'"); //$NON-NLS-1$
            }
        }
    }

    private static void checkScale(String fieldName, int scale) throws SchemaViolationException {
        // Decimal fields need at least one digit after the point; a scale of 0 is rejected here.
        if (scale < 1) {
            throw new SchemaViolationException("'" + fieldName + "' has invalid 'scale' value '" + scale + "'");
        }
    }

    private static void checkOccurs(String fieldName, int occurs) throws SchemaViolationException {
        // Occurs must be 1 or more, because a fixed count of zero would hold no values.
        if (occurs < 1) {
            throw new SchemaViolationException("'" + fieldName + "' has invalid 'occurs' value '" + occurs + "'");
        }
    }

    private static void checkMultiplicity(String fieldName, int min, int max) throws SchemaViolationException {
        // A min of 0 is allowed, so a record or field may be absent.
        if (min < 0) {
            throw new SchemaViolationException("'" + fieldName + "' has invalid 'min' value '" + min + "'");
        }
        // A max of -1 means unlimited and skips the upper checks; otherwise min 0 with max 0
        // fails, and min 2 with max 1 fails too.
        if (max != -1) {
            if (max < 1 || max < min) {
                throw new SchemaViolationException("'" + fieldName + "' has invalid 'max' value '" + max + "'");
            }
        }
    }
}
