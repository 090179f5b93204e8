package com.dortaria.diffusion.datatype.recordv2.impl;

import com.dortaria.diffusion.datatype.internal.AbstractBytes;
import com.dortaria.diffusion.datatype.recordv2.RecordV2Delta;
import com.dortaria.diffusion.datatype.recordv2.schema.Schema;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException;
import com.dortaria.diffusion.utils.tuple.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * A byte-array backed {@link RecordV2Delta} implementation.
 * <P>
 * No validation is performed while constructing the delta object. The bytes
 * are parsed when the changes are requested.
 */
@Immutable
public class RecordV2DeltaImpl extends AbstractBytes implements RecordV2Delta {

    /**
     * A no-change {@link RecordV2Delta} representation.
     */
    public static final RecordV2Delta NO_CHANGE = new RecordV2Delta() {

        // Reports no changes for any schema, without checking the schema.
        @Override
        public List<Change> changes(Schema schema) {
            return Collections.emptyList();
        }
    };

    /**
     * Information relating to the addition or removal of records.
     * <P>
     * The first value is {@code true} if records were added and
     * {@code false} if removed; the second value is the record count used
     * for the change.
     * <P>
     * When no change occurred the value is {@code null}.
     */
    private final Pair<Boolean, Integer> theRecordChanges;

    /**
     * Information relating to the addition or removal of fields.
     * <P>
     * Each map entry represents a different record within the record
     * structure. The key refers to the record when provided in-order zero-based
     * indices, while the value indicates whether fields were added and the
     * size of the record after the delta.
     */
    private final Map<Integer, Pair<Boolean, Integer>> theFieldChanges;

    /**
     * Construct a {@link RecordV2Delta}.
     *
     * @param bytes
     *            the bytes to use within the delta
     */
    RecordV2DeltaImpl(byte[] bytes) {
        this(bytes, 0, bytes.length);
    }

    /**
     * Construct a {@link RecordV2Delta}.
     *
     * @param bytes
     *            the bytes to use within the delta
     * @param offset
     *            the offset of the bytes
     * @param length
     *            the length of the delta
     */
    RecordV2DeltaImpl(byte[] bytes, int offset, int length) {
        // A delta read from bytes carries no record or field addition/removal data. changes() then
        // reports only FIELD_CHANGED entries, and each variable record type runs to the end of the
        // parsed records.
        this(
            bytes,
            offset,
            length,
            null,
            Collections.<Integer, Pair<Boolean, Integer>>emptyMap());
    }

    /**
     * Construct a {@link RecordV2Delta}.
     *
     * @param bytes
     *            the bytes to use within the delta
     * @param offset
     *            the offset of the bytes
     * @param length
     *            the length of the delta
     * @param theRecordChanges
     *            the record change details. {@code null} if no record
     *            addition or removal is present
     * @param theFieldChanges
     *            the record/field change details. Will be empty if no
     *            field addition or removal is present
     */
    RecordV2DeltaImpl(
        byte[] bytes,
        int offset,
        int length,
        Pair<Boolean, Integer> theRecordChanges,
        Map<Integer, Pair<Boolean, Integer>> theFieldChanges) {

        super(bytes, offset, length);
        this.theRecordChanges = theRecordChanges;
        this.theFieldChanges = theFieldChanges;
    }

    @Override
    public List<Change> changes(Schema schema) {

        // The bytes are parsed again on every call; nothing is cached.
        final ArrayList<Change> changes = new ArrayList<Change>();

        final List<List<String>> records =
            RecordV2Utils.parseRecords(bytes(), offset(), length());

        // Position in the parsed records, shared across schema record types in schema order. Each
        // process method returns the index just past the records it consumed.
        int recordIndex = 0;
        for (final Schema.Record record : schema.getRecords()) {
            // At least getMin() records must remain for this type. For example, with 2 records
            // already consumed and a minimum of 3, at least 5 parsed records are needed.
            if (records.size() < record.getMin() + recordIndex) {
                throw new SchemaViolationException(
                    "Insufficient records of type " +
                        record.getName() + " in delta for schema");
            }

            if (record.isVariable()) {
                recordIndex =
                    processVariableRecordChanges(
                        record,
                        recordIndex,
                        records,
                        changes);
            }
            else {
                recordIndex =
                    processFixedRecordChanges(
                        record,
                        recordIndex,
                        records,
                        changes);
            }
        }

        return changes;
    }

    /**
     * Collect the changes to the {@link Schema.Record} given.
     *
     * This is only called if the record is defined as a fixed number of
     * occurrences.
     *
     * @param record
     *            the record type definition
     * @param recordIndex
     *            the current index in the records of the schema
     * @param records
     *            the records being processed
     * @param changes
     *            the list in which to append the changes
     * @return the next record index in the schema
     */
    private int processFixedRecordChanges(
            Schema.Record record,
            int recordIndex,
            List<List<String>> records,
            List<Change> changes) {

        // A fixed record type consumes exactly getMin() records. The check in changes() ensures
        // they exist.
        for (int index = 0; index < record.getMin(); ++index) {

            processRecordChanges(
                recordIndex,
                record,
                index,
                records.get(recordIndex),
                changes);

            ++recordIndex;
        }
        return recordIndex;
    }

    /**
     * Collect the changes to the {@link Schema.Record} given.
     *
     * This is only called if the record is defined as a variable number of
     * occurrences.
     *
     * @param record
     *            the record type definition
     * @param recordIndex
     *            the current index in the records of the schema
     * @param records
     *            the records being processed
     * @param changes
     *            the list in which to append the changes
     * @return the next record index in the schema
     */
    private int processVariableRecordChanges(
            Schema.Record record,
            int recordIndex,
            List<List<String>> records,
            List<Change> changes) {

        // A max of -1 means no upper bound.
        final int max = record.getMax();
        int endIndex = records.size();
        // The total record count is compared with max + recordIndex. For example, if this type
        // starts at index 1 with max 3, more than 4 parsed records is a violation. This type takes
        // every remaining record.
        if (max != -1 && endIndex > max + recordIndex) {
            throw new SchemaViolationException(
                "Too many records of type " + record.getName() +
                    " in delta for schema");
        }
        // When records were added, iteration stops at the recorded count rather than at the end of
        // the parsed records.
        if (theRecordChanges != null &&
                theRecordChanges.getFirst()) {

            endIndex = theRecordChanges.getSecond();
        }

        final int initialRecordIndex = recordIndex;
        int index = 0;

        while (recordIndex < endIndex) {

            processRecordChanges(
                recordIndex,
                record,
                index,
                records.get(recordIndex),
                changes);

            ++index;
            ++recordIndex;
        }

        // At most one RECORDS_ADDED or RECORDS_REMOVED change is added per variable record type.
        // Its index is the recorded count relative to where this type starts. For example, a count
        // of 5 with the type starting at index 2 gives 3. The field name "" and index 0 are
        // placeholders; the key omits the field part for these types.
        if (theRecordChanges != null) {

            changes.add(
                new ChangeImpl(
                    theRecordChanges.getFirst() ?
                        Change.Type.RECORDS_ADDED :
                        Change.Type.RECORDS_REMOVED,
                    record.getName(),
                    theRecordChanges.getSecond() - initialRecordIndex,
                    "",
                    0));
        }
        return recordIndex;
    }

    /**
     * Process the fields of the current record.
     *
     * @param recordIndex
     *            the index of the record in all records
     * @param record
     *            the record type definition
     * @param recordItemIndex
     *            the index in the number of occurrences of the record type
     * @param fields
     *            the current list of fields in the record being processed
     * @param changes
     *            the list in which to append the changes
     */
    private void processRecordChanges(
            int recordIndex,
            Schema.Record record,
            int recordItemIndex,
            List<String> fields,
            List<Change> changes) {

        // Position within this record's fields, shared across field types in schema order.
        int fieldIndex = 0;

        for (final Schema.Field field : record.getFields()) {

            if (field.isVariable()) {
                fieldIndex =
                    processVariableFieldChanges(
                        record,
                        recordItemIndex,
                        recordIndex,
                        field,
                        fieldIndex,
                        fields,
                        changes);
            }
            else {
                fieldIndex =
                    processFixedFieldChanges(
                        record,
                        recordItemIndex,
                        field,
                        fieldIndex,
                        fields,
                        changes);
            }
        }
    }

    /**
     * Collect the changes to the {@link Schema.Field} given.
     *
     * This is only called if the field is defined as a fixed number of
     * occurrences.
     *
     * @param record
     *            the record type definition
     * @param recordItemIndex
     *            the index in the number of occurrences of the record type
     * @param field
     *            the field type definition
     * @param fieldIndex
     *            the current index of the field in the record
     * @param fields
     *            the fields of the record
     * @param changes
     *            the list in which to append the changes
     * @return the next field index
     */
    private int processFixedFieldChanges(
            Schema.Record record,
            int recordItemIndex,
            Schema.Field field,
            int fieldIndex,
            List<String> fields,
            List<Change> changes) {

        final int initialFieldCount = fields.size();

        for (int index = 0; index < field.getMin(); ++index) {
            // Checked before get() so that a short record raises a SchemaViolationException rather
            // than an IndexOutOfBoundsException.
            if (fieldIndex >= initialFieldCount) {
                throw new SchemaViolationException(
                    "Insufficient fields of type " + field.getName() +
                        " in delta for schema record " + record.getName());
            }

            // An empty field in a delta means no change, so only non-empty fields are reported.
            // The index reported is the occurrence within this field type, not the position in the
            // record.
            if (!"".equals(fields.get(fieldIndex))) {
                changes.add(
                    new ChangeImpl(
                        Change.Type.FIELD_CHANGED,
                        record.getName(),
                        recordItemIndex,
                        field.getName(),
                        index));
            }

            ++fieldIndex;
        }
        return fieldIndex;
    }

    /**
     * Collect the changes to the {@link Schema.Field} given.
     *
     * This is only called if the field is defined as a variable number of
     * occurrences.
     *
     * @param record
     *            the record type definition
     * @param recordItemIndex
     *            the index in the number of occurrences of the record type
     * @param recordIndex
     *            the index of the record in all records
     * @param field
     *            the field type definition
     * @param fieldIndex
     *            the current index of the field in the record
     * @param fields
     *            the fields of the record
     * @param changes
     *            the list in which to append the changes
     * @return the next field index
     */
    private int processVariableFieldChanges(
            Schema.Record record,
            int recordItemIndex,
            int recordIndex,
            Schema.Field field,
            int fieldIndex,
            List<String> fields,
            List<Change> changes) {

        final int initialFieldCount = fields.size();
        int finalFieldCount = fields.size();

        // At least getMin() fields of this type must remain from fieldIndex onward.
        if (initialFieldCount < fieldIndex + field.getMin()) {
            throw new SchemaViolationException(
                "Insufficient fields of type " + field.getName() +
                    " in delta for schema record " + record.getName());
        }

        // A max of -1 means no upper bound.
        final int max = field.getMax();
        if (max != -1 && initialFieldCount > max + fieldIndex) {
            throw new SchemaViolationException(
                "Too many fields of type " + field.getName() +
                    " in delta for schema record " + record.getName());
        }

        // Field change data is keyed by the overall record index, not by the occurrence index
        // within the record type.
        final Pair<Boolean, Integer> changeData =
            theFieldChanges.get(recordIndex);

        if (changeData != null) {
            finalFieldCount = changeData.getSecond();
        }

        int itemIndex = 0;
        // A variable field type consumes every remaining field up to the final count, so later
        // field types in the schema see none.
        while (fieldIndex < finalFieldCount) {

            if (!"".equals(fields.get(fieldIndex))) {
                changes.add(
                    new ChangeImpl(
                        Change.Type.FIELD_CHANGED,
                        record.getName(),
                        recordItemIndex,
                        field.getName(),
                        itemIndex));
            }

            ++itemIndex;
            ++fieldIndex;
        }

        // FIELDS_ADDED or FIELDS_REMOVED carries the record size after the delta as its field
        // index, not an occurrence index.
        if (changeData != null) {
            changes.add(
                new ChangeImpl(
                    changeData.getFirst() ?
                        Change.Type.FIELDS_ADDED :
                        Change.Type.FIELDS_REMOVED,
                    record.getName(),
                    recordItemIndex,
                    field.getName(),
                    changeData.getSecond()));
        }
        return fieldIndex;
    }

    @Override
    public String toString() {
        return RecordV2Utils.bytesToString(bytes(), offset(), length());
    }

    /**
     * Immutable change entry. Equality and hash use only the type and the key.
     */
    @Immutable
    private static final class ChangeImpl implements Change {

        private final Type theType;
        private final String theRecordName;
        private final int theRecordIndex;
        private final String theFieldName;
        private final int theFieldIndex;
        private final String theKey;

        private ChangeImpl(
            Type type,
            String recordName,
            int recordIndex,
            String fieldName,
            int fieldIndex) {

            theType = type;
            theRecordName = recordName;
            theRecordIndex = recordIndex;
            theFieldName = fieldName;
            theFieldIndex = fieldIndex;

            // The key has the form name(recordIndex).field(fieldIndex), for example "r(0).f(2)".
            // For record additions or removals it is only "r(3)".
            final StringBuilder keyBuilder = new StringBuilder();
            keyBuilder.append(recordName);
            keyBuilder.append('(');
            keyBuilder.append(recordIndex);
            keyBuilder.append(')');

            if (type != Type.RECORDS_REMOVED && type != Type.RECORDS_ADDED) {
                keyBuilder.append('.');
                keyBuilder.append(fieldName);
                keyBuilder.append('(');
                keyBuilder.append(fieldIndex);
                keyBuilder.append(')');
            }

            theKey = keyBuilder.toString();
        }

        @Override
        public Type type() {
            return theType;
        }

        @Override
        public String recordName() {
            return theRecordName;
        }

        @Override
        public int recordIndex() {
            return theRecordIndex;
        }

        @Override
        public String fieldName() {
            return theFieldName;
        }

        @Override
        public int fieldIndex() {
            return theFieldIndex;
        }

        @Override
        public String key() {
            return theKey;
        }

        @Override
        public int hashCode() {
            final int prime = 31;

            int result = 1;
            // Hashes the same two values equals() compares, so equal changes have equal hashes.
            result = prime * result + theType.hashCode();
            result = prime * result + theKey.hashCode();

            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null) {
                return false;
            }

            // Exact class comparison, so no subclass instance is ever equal to a ChangeImpl.
            if (getClass() != obj.getClass()) {
                return false;
            }

            final ChangeImpl other = (ChangeImpl) obj;

            if (theType != other.theType ||
                !theKey.equals(other.theKey)) {

                return false;
            }

            return true;
        }

        @Override
        public String toString() {

            final StringBuilder builder = new StringBuilder();
            builder.append(theType);
            builder.append(' ');
            builder.append(theKey);

            return builder.toString();
        }
    }

}
