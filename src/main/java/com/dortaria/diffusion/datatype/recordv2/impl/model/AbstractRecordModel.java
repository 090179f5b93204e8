package com.dortaria.diffusion.datatype.recordv2.impl.model;

import com.dortaria.diffusion.datatype.recordv2.RecordV2;
import com.dortaria.diffusion.datatype.recordv2.impl.RecordV2Impl;
import com.dortaria.diffusion.datatype.recordv2.impl.RecordV2Utils;
import com.dortaria.diffusion.datatype.recordv2.impl.schema.FieldImpl;
import com.dortaria.diffusion.datatype.recordv2.impl.schema.RecordImpl;
import com.dortaria.diffusion.datatype.recordv2.impl.schema.SchemaImpl;
import com.dortaria.diffusion.datatype.recordv2.model.RecordModel;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException;
import com.dortaria.diffusion.utils.tuple.Pair;

import java.util.List;

/**
 * Base functionality for the different types of {@link RecordModel}.
 */
public abstract class AbstractRecordModel implements RecordModel {

    private final SchemaImpl theSchema;

    /**
     * Constructor.
     *
     * @param schema
     *            The instance {@link SchemaImpl}
     */
    public AbstractRecordModel(SchemaImpl schema) {
        theSchema = schema;
    }

    /**
     * Returns the {@link SchemaImpl} associated with this {@link RecordModel}.
     *
     * @return The instance {@link SchemaImpl}
     */
    protected final SchemaImpl schema() {
        return theSchema;
    }

    @Override
    public final RecordV2 asValue() {
        return new RecordV2Impl(RecordV2Utils.recordsToBytes(model()));
    }

    @Override
    public final String get(final String recordName, final int recordIndex, final String fieldName,
            final int fieldIndex) throws SchemaViolationException, IndexOutOfBoundsException {

        final RecordImpl record = schema().getRecord(recordName);
        final List<String> recordFields = getRecord(record, recordIndex);
        // The field position is checked against this occurrence's actual list, since a variable
        // field's length differs between occurrences.
        return recordFields.get(resolveFieldIndex(record.getField(fieldName), recordFields, fieldIndex));
    }

    @Override
    public String get(final String recordFieldPair)
            throws SchemaViolationException, IndexOutOfBoundsException, IllegalArgumentException,
            NumberFormatException {
        final Key key = parseKey(recordFieldPair);
        return get(key.getRecordName(), key.getRecordIndex(), key.getFieldName(), key.getFieldIndex());
    }

    @Override
    public int recordCount(final String recordName) throws SchemaViolationException {
        final RecordImpl record = schema().getRecord(recordName);

        // Only a variable record can repeat, and it is always the last one, so every model entry
        // from its index onward is an occurrence of it; a fixed record always has exactly its
        // minimum count.
        return record.isVariable()
            ? model().size() - record.getIndex()
            : record.getMin();
    }

    @Override
    public int fieldCount(final String recordName, final int recordIndex, final String fieldName)
            throws SchemaViolationException, IndexOutOfBoundsException {

        final RecordImpl record = schema().getRecord(recordName);
        final FieldImpl field = record.getField(fieldName);

        if (field.isVariable()) {
            // A variable field is the last in its record, so the values from its index to the end
            // are its occurrences. For example, index 2 and 5 values give 3.
            return getRecord(record, recordIndex).size() - field.getIndex();
        }
        else {
            return field.getMin();
        }
    }

    /**
     * Returns a particular occurrence of a record.
     *
     * @param record
     *            The instance {@link RecordImpl}
     * @param recordIndex
     *            The index of the occurrence of the record.
     *
     * @return The field values of a record occurrence
     */
    protected final List<String> getRecord(final RecordImpl record, final int recordIndex) {
        final List<List<String>> model = model();
        return model.get(resolveRecordIndex(record, model, recordIndex));
    }

    /**
     * Returns the {@link Key} for a particular field of a particular record occurrence.
     * <p>
     * The {@link Key} is made up of:
     * <ul>
     * <li>The name of the record
     * <li>The index of the record occurrence (defaults to 0)
     * <li>The name of the field
     * <li>The index of the field occurrence (defaults to 0)
     * </ul>
     * Keys should be of the format {@code <record-name>(<record-index>).<field-name>} or
     * {@code <record-name>.<field-name>} or {@code <field-name>}, where the field name may also be
     * followed by {@code (<field-index>)}. When no index is given, the index {@code 0} is used. When
     * only a field is given, the name of the {@code first} record is used.
     *
     * @param key
     *            The key
     *
     * @return The parsed {@link Key}
     *
     * @throws IllegalArgumentException
     *             Malformed key
     */
    protected final Key parseKey(final String key) throws IllegalArgumentException {

        // The limit of 2 splits only at the first dot, so a field part such as "f(1)" stays whole,
        // and any later dot stays in the field part, which must then parse.
        final String[] kv = key.split("\\.", 2);

        final String recordName;
        final int recordIndex;
        final String partialKey;

        // If there is only one part, then assume that it refers to a field
        // of the first record
        if (kv.length == 1) {
            // A key with no dot names a field of the first record, occurrence 0.
            recordName = theSchema.firstRecord().getName();
            recordIndex = 0;
            partialKey = kv[0];
        }
        // Otherwise, try and parse the record information
        else {
            // Only the record part is trimmed; spaces around the field name are kept and reach the
            // schema lookup as part of the name.
            final Pair<String, Integer> namedIndex = parseKeyPart(kv[0].trim());
            recordName = namedIndex.getFirst();
            recordIndex = namedIndex.getSecond();
            partialKey = kv[1];
        }

        // Whatever we might have left, we now expect to be field information
        final Pair<String, Integer> namedIndex = parseKeyPart(partialKey);

        final String fieldName = namedIndex.getFirst();
        final int fieldIndex = namedIndex.getSecond();

        return new Key(recordName, recordIndex, fieldName, fieldIndex);
    }

    private static Pair<String, Integer> parseKeyPart(final String part)
            throws IllegalArgumentException, NumberFormatException {

        // An empty part, as in "rec." or ".f", has no name and is rejected here.
        if(part.length() == 0) {
            throw new IllegalArgumentException("No name specified");
        }

        final int lparen = part.indexOf('(');

        if(lparen == -1) {
            return Pair.of(part, 0);
        }
        else if(lparen == 0) {
            throw new IllegalArgumentException("No name specified");
        }
        else {

            final int rparen = part.indexOf(')');

            // Only the first ')' is checked, so a ')' before the '(' counts as unclosed.
            if(rparen == -1 || rparen < lparen) {
                throw new IllegalArgumentException("'(' found without closing ')'");
            }
            else if(rparen < part.length() - 1) {
                // The ')' must be the last character, so "f(1)x" is rejected rather than silently
                // dropping "x".
                throw new IllegalArgumentException("Characters found after closing ')'");
            }

            // Split into the name and the index between the parentheses
            final String name = part.substring(0, lparen);
            // The index may be negative or malformed; a bad number throws NumberFormatException,
            // and range checks are left to the resolve methods.
            final int index = Integer.parseInt(part.substring(lparen + 1, rparen));

            return Pair.of(name, index);
        }
    }

    static int resolveRecordIndex(final RecordImpl record, final List<List<String>> model, final int recordIndex) {

        // The occurrence index is turned into a position in the whole model. This checks only the
        // upper bound against the current size.
        final int index = record.getAbsoluteIndex(recordIndex);

        if (index > model.size() - 1) {
            throw new IndexOutOfBoundsException(
                    "Index '" + recordIndex
                            + "' does not have a matching entry for variable occurrence record '"
                            + record.getName());
        }

        return index;
    }

    static int resolveFieldIndex(final FieldImpl field, final List<String> recordFields, final int fieldIndex) {

        // The occurrence index is turned into a position in the record's value list, checked only
        // against the current list size.
        final int index = field.getAbsoluteIndex(fieldIndex);

        if(index > recordFields.size() - 1) {
            throw new IndexOutOfBoundsException(
                    "Index '" + fieldIndex
                            + "' does not have a matching entry for variable occurrence field '"
                            + field.getName());
        }

        return index;
    }

    /**
     * Returns the model.
     *
     * @return The model
     */
    protected abstract List<List<String>> model();

    /**
     * Represents the parts of a parsed key.
     */
    static final class Key {

        private final String recordName;
        private final int recordIndex;
        private final String fieldName;
        private final int fieldIndex;

        private Key(final String recordName, final int recordIndex, final String fieldName, final int fieldIndex) {
            this.recordName = recordName;
            this.recordIndex = recordIndex;
            this.fieldName = fieldName;
            this.fieldIndex = fieldIndex;
        }

        /**
         * Returns the name of the record.
         *
         * @return The name of the record
         */
        String getRecordName() {
            return recordName;
        }

        /**
         * Returns the index of the record occurrence.
         *
         * @return The index of the record occurrence
         */
        int getRecordIndex() {
            return recordIndex;
        }

        /**
         * Returns the name of the field.
         *
         * @return The name of the field
         */
        String getFieldName() {
            return fieldName;
        }

        /**
         * Returns the index of the field occurrence.
         *
         * @return The index of the field occurrence
         */
        int getFieldIndex() {
            return fieldIndex;
        }
    }
}
