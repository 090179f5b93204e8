/*
 * Holds a record value as an immutable slice of bytes in which records are separated by
 * RECORD_DELIMITER and fields by FIELD_DELIMITER, and a lone RECORD_MU stands for one record with
 * no fields. The reading methods parse that slice through RecordV2Utils into lists of strings, and
 * the schema model is built from those lists. diff compares the receiver with another value of
 * this class record by record, then field by field. Where the two differ it copies the receiver's
 * bytes into a private DiffResult, which also notes whether the record or field counts differ and
 * from which index. Bytes written for unchanged parts, such as delimiters and FIELD_MU
 * placeholders, do not by themselves count as a change.
 */
package com.dortaria.diffusion.datatype.recordv2.impl;

import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.datatype.internal.AbstractBytes;
import com.dortaria.diffusion.datatype.recordv2.RecordV2;
import com.dortaria.diffusion.datatype.recordv2.RecordV2Delta;
import com.dortaria.diffusion.datatype.recordv2.impl.model.RecordModelImpl;
import com.dortaria.diffusion.datatype.recordv2.impl.schema.SchemaImpl;
import com.dortaria.diffusion.datatype.recordv2.model.RecordModel;
import com.dortaria.diffusion.datatype.recordv2.schema.Schema;
import com.dortaria.diffusion.utils.tuple.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link RecordV2} to hold the internal byte[] representation of a record
 * 
 */
@Immutable
public final class RecordV2Impl extends AbstractBytes implements RecordV2 {
    /** The empty record value */
    public static final RecordV2 EMPTY_VALUE = new RecordV2Impl(new byte[] {});
    
    /** The record mu value */
    public static final RecordV2 RECORD_MU_VALUE = new RecordV2Impl(new byte[] {RecordV2Utils.RECORD_MU});
    
    /**
     * Constructor for constructing a {@link RecordV2}
     *
     * @param bytes The bytes representing the {@link RecordV2}
     */
    public RecordV2Impl(byte[] bytes) {
        // Covers the whole array; a null array fails here with a NullPointerException before the
        // superclass sees it.
        this(bytes, 0, bytes.length);
    }

    /**
     * Constructor from byte[] representation of the {@link RecordV2}
     * 
     * @param bytes the byte array representing the {@link RecordV2}
     * @param offset the offset into the bytes array
     * @param length the length of the record
     */
    public RecordV2Impl(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    @Override
    public RecordModel asModel(Schema schema) {
        // The cast requires a SchemaImpl, and any other Schema throws ClassCastException; the
        // bytes are parsed again on every call, since this class keeps nothing parsed.
        return new RecordModelImpl((SchemaImpl) schema, asRecords(), false);
    }

    @Override
    public RecordModel asValidatedModel(Schema schema) throws InvalidDataException {
        // Differs from asModel only in passing true as the final constructor argument.
        return new RecordModelImpl((SchemaImpl) schema, asRecords(), true);
    }

    @Override
    public List<List<String>> asRecords() {
        // An empty slice gives an empty list and a lone RECORD_MU gives one record with no fields;
        // a new list is built on each call.
        return RecordV2Utils.parseRecords(bytes(), offset(), length());
    }

    @Override
    public List<String> asFields() {
        // Concatenates each record's fields in order, so record boundaries are lost: [[a, b], [],
        // [c]] becomes [a, b, c].
        List<List<String>> records = asRecords();
        List<String> fields = new ArrayList<>();
        for (List<String> record : records) {
            fields.addAll(record);
        }
        return fields;
    }

    @Override
    public RecordV2Delta diff(RecordV2 newValue) throws InvalidDataException {
        // The argument must be a RecordV2Impl, or the cast throws ClassCastException. Below, old
        // is the receiver and new is the argument; the delta is built from the receiver's bytes.
        final RecordV2Impl newValueV2 = (RecordV2Impl) newValue;
        byte[] newBytes = newValueV2.bytes();
        int newOffset = newValueV2.offset();
        int newLength = newValueV2.length();
        
        byte[] oldBytes = this.bytes();
        int oldOffset = this.offset();
        int oldLength = this.length();
        
        // Empty values and lone RECORD_MU values are settled first, in this order: empty receiver,
        // RECORD_MU receiver, empty argument, RECORD_MU argument. Otherwise the record walk would
        // compare a RECORD_MU byte as if it were field text.
        if (oldLength == 0) {
            if (newLength == 0) {
                return RecordV2DeltaImpl.NO_CHANGE;
            }
            // The receiver is empty and the argument is not. The result is an empty delta whose
            // record change is (false, 0): the receiver has fewer records than the argument from
            // index 0.
            return deltaForEmptyNewValue();
        }
        
        if (RecordV2Utils.isSingleEmptyRecord(oldBytes, oldOffset, oldLength)) {
            if (RecordV2Utils.isSingleEmptyRecord(newBytes, newOffset, newLength)) {
                return RecordV2DeltaImpl.NO_CHANGE;
            }
            // The argument's record count chooses the flags; for example, an argument of a<RD>b
            // has two records and takes the default branch.
            return deltaForSingleEmptyRecordNewValue(RecordV2Utils.recordCount(newBytes, newOffset, newLength));
        }
        
        if (newLength == 0) {
            // The argument is empty and the receiver has at least one record, so the whole
            // receiver becomes the delta.
            return deltaForAllNewRecords(oldBytes, oldOffset, oldLength);
        }
        
        // Reached only when the receiver is neither empty nor RECORD_MU.
        if (RecordV2Utils.isSingleEmptyRecord(newBytes, newOffset, newLength)) {
            return deltaForOldSingleEmptyRecord(oldBytes, oldOffset, oldLength);
        }
        
        final DiffResult diffResult;
        try {
            diffResult = diffRecords(newBytes, newOffset, newLength, oldBytes, oldOffset, oldLength);
        }
        catch (IOException e) {
            // Wraps any IOException declared by the diff helpers as the InvalidDataException that
            // diff declares.
            throw new InvalidDataException(e);
        }
        
        // Placeholder bytes do not set the flag. So a<FD>b against a<FD>b yields NO_CHANGE, even
        // though the buffer holds one FIELD_DELIMITER.
        if (diffResult.hasChanges()) {
            byte[] bytes = diffResult.getDelta();
            // The delta is a new array copied from the buffer and read from index 0.
            return new RecordV2DeltaImpl(bytes, 0, bytes.length, diffResult.getRecordChanges(), diffResult.getFieldChanges());
        }

        return RecordV2DeltaImpl.NO_CHANGE;
    }
    
    /**
     * Walks the first min(record counts) records of both values in step. A RECORD_DELIMITER goes
     * before every record but the first, so each record keeps its position in the delta, and then
     * any surplus receiver records are appended. Example: receiver a<RD>b<RD>c against a gives
     * FIELD_MU for the matching first record, then <RD>b<RD>c, with record change (true, 1).
     */
    private static DiffResult diffRecords(byte[] newBytes, int newOffset, int newLength, byte[] oldBytes,
        int oldOffset, int oldLength) throws IOException {
        DiffResult diffResult = new DiffResult();
        
        final int newRecordCount = RecordV2Utils.recordCount(newBytes, newOffset, newLength);
        final int oldRecordCount = RecordV2Utils.recordCount(oldBytes, oldOffset, oldLength);
        final int minRecords = Math.min(newRecordCount, oldRecordCount);
        
        int newRecordStart = newOffset;
        int oldRecordStart = oldOffset;
        boolean firstRecord = true;
        for (int i = 0; i < minRecords; ++i) {
            // findDelimiter returns the slice end when no delimiter is left, so the last record
            // ends at the end of its slice.
            int newRecordEnd = RecordV2Utils.findDelimiter(newBytes, newRecordStart, newOffset + newLength, RecordV2Utils.RECORD_DELIMITER);
            int oldRecordEnd = RecordV2Utils.findDelimiter(oldBytes, oldRecordStart, oldOffset + oldLength, RecordV2Utils.RECORD_DELIMITER);
            
            if (firstRecord) {
                firstRecord = false;
            }
            else {
                diffResult.write(RecordV2Utils.RECORD_DELIMITER);
            }
            diffRecord(i, newBytes, newRecordStart, newRecordEnd - newRecordStart, oldBytes, oldRecordStart, oldRecordEnd - oldRecordStart, diffResult);
            
            // After the loop these point one byte past the delimiter that ends the last compared
            // record.
            newRecordStart = newRecordEnd + 1;
            oldRecordStart = oldRecordEnd + 1;
        }
        
        if (oldRecordCount != newRecordCount) {
            if (oldRecordCount > newRecordCount) {
                // Starts one byte back so that the RECORD_DELIMITER ending the last compared
                // record is copied too; the length runs to the end of the receiver's slice.
                diffResult.write(oldBytes, oldRecordStart - 1, oldOffset + oldLength - oldRecordStart + 1);
            }
            
            // The flag is true when the receiver has more records, and the index is the first
            // record held by only one value. When the argument has more records, no bytes are
            // written.
            diffResult.setRecordsChanged(oldRecordCount > newRecordCount, minRecords);
        }
        
        return diffResult;
    }

    /**
     * A zero-length receiver record writes nothing and is flagged (false, 0) unless the argument's
     * record is also zero-length. Lone empty-field markers are routed to their own helpers before
     * the general field walk.
     */
    private static void diffRecord(int recordIndex, byte[] newBytes, int newRecordStart, int newRecordLength,
        byte[] oldBytes, int oldRecordStart, int oldRecordLength, DiffResult diffResult) throws IOException {
        if (oldRecordLength == 0) {
            if (newRecordLength != 0) {
                diffResult.setFieldsRemoved(recordIndex, 0);
            }
            return;
        }
        
        if (RecordV2Utils.recordIsSingleEmptyField(oldBytes, oldRecordStart, oldRecordLength)) {
            diffWhenOldIsSingleEmptyField(recordIndex, newBytes, newRecordStart, newRecordLength, diffResult);
            return;
        }
        
        // The argument's record has zero length, so the whole receiver record is copied and
        // flagged as having more fields from index 0.
        if (newRecordLength == 0) {
            diffResult.write(oldBytes, oldRecordStart, oldRecordLength);
            diffResult.setFieldsAdded(recordIndex, 0);
            return;
        }
        
        if (RecordV2Utils.recordIsSingleEmptyField(newBytes, newRecordStart, newRecordLength)) {
            diffWhenNewIsSingleEmptyField(recordIndex, oldBytes, oldRecordStart, oldRecordLength, diffResult);
            return;
        }
        
        diffRecordFields(recordIndex, newBytes, newRecordStart, newRecordLength, oldBytes, oldRecordStart, oldRecordLength, diffResult);
    }

    /**
     * The receiver record is a lone FIELD_MU or EMPTY_FIELD. If the argument's record is also one
     * of these, only the FIELD_MU placeholder is written and no change is flagged. Otherwise
     * EMPTY_FIELD stands for the receiver's empty field, and an argument record with two or more
     * fields is also flagged (false, 1).
     */
    private static void diffWhenOldIsSingleEmptyField(int recordIndex, byte[] newBytes, int newRecordStart, int newRecordLength, DiffResult diffResult) {
        if (RecordV2Utils.recordIsSingleEmptyField(newBytes, newRecordStart, newRecordLength)) {
            diffResult.write(RecordV2Utils.FIELD_MU);
        }
        else {
            if (RecordV2Utils.fieldCount(newBytes, newRecordStart, newRecordLength) > 1) {
                diffResult.setFieldsRemoved(recordIndex, 1);
            }
            
            diffResult.write(RecordV2Utils.EMPTY_FIELD);
            diffResult.setChanged();
        }
    }

    /**
     * The argument record is a lone empty-field marker and the receiver's is not. A leading
     * EMPTY_FIELD matches the argument's empty field and is dropped, so <EF><FD>x writes <FD>x. A
     * leading FIELD_DELIMITER is likewise an empty first field, so only the copy is written. Any
     * other first byte means the first field differs. Receiver fields after the first are flagged
     * (true, 1).
     */
    private static void diffWhenNewIsSingleEmptyField(int recordIndex, byte[] oldBytes, int oldRecordStart, int oldRecordLength,
        DiffResult diffResult) {
        
        byte firstValue = oldBytes[oldRecordStart];
        if (firstValue == RecordV2Utils.EMPTY_FIELD) {
            diffResult.write(oldBytes, oldRecordStart + 1, oldRecordLength - 1);
        }
        else {
            diffResult.write(oldBytes, oldRecordStart, oldRecordLength);
            if (firstValue != RecordV2Utils.FIELD_DELIMITER) {
                diffResult.setChanged();
            }

        }
        
        if (RecordV2Utils.fieldCount(oldBytes, oldRecordStart, oldRecordLength) > 1) {
            diffResult.setFieldsAdded(recordIndex, 1);
        }
    }
    
       
    /**
     * Uses the same step-wise walk as diffRecords, one level down. A FIELD_DELIMITER goes before
     * every compared field but the first. Surplus receiver fields are copied from the delimiter
     * before them and flagged (true, minFields), and surplus argument fields are flagged (false,
     * minFields).
     */
    private static void diffRecordFields(int recordIndex, byte[] newBytes, int newRecordStart, int newRecordLength, byte[] oldBytes, int oldRecordStart, int oldRecordLength, DiffResult diffResult) throws IOException {
        final int newFieldCount = RecordV2Utils.fieldCount(newBytes, newRecordStart, newRecordLength);
        final int oldFieldCount = RecordV2Utils.fieldCount(oldBytes, oldRecordStart, oldRecordLength);
        final int minFields = Math.min(newFieldCount, oldFieldCount);
        
        // Buffer size before this record, used below to see whether anything was written for it.
        final int preDiffSize = diffResult.size();
        int newFieldStart = newRecordStart;
        int oldFieldStart = oldRecordStart;
        boolean firstField = true;
        for (int i = 0; i < minFields; ++i) {
            int newFieldEnd = RecordV2Utils.findDelimiter(newBytes, newFieldStart, newRecordStart + newRecordLength, RecordV2Utils.FIELD_DELIMITER);
            int oldFieldEnd = RecordV2Utils.findDelimiter(oldBytes, oldFieldStart, oldRecordStart + oldRecordLength, RecordV2Utils.FIELD_DELIMITER);
            
            if (firstField) {
                firstField = false;
            }
            else {
                diffResult.write(RecordV2Utils.FIELD_DELIMITER);
            }
            diffField(newBytes, newFieldStart, newFieldEnd - newFieldStart, oldBytes, oldFieldStart, oldFieldEnd - oldFieldStart, diffResult);
            
            newFieldStart = newFieldEnd + 1;
            oldFieldStart = oldFieldEnd + 1;
        }
        
        if (newFieldCount != oldFieldCount) {
            if (oldFieldCount > newFieldCount) {
                diffResult.write(oldBytes, oldFieldStart - 1, oldRecordStart + oldRecordLength - oldFieldStart + 1);
                diffResult.setFieldsAdded(recordIndex, minFields);
            }
            else {
                diffResult.setFieldsRemoved(recordIndex, minFields);
            }
        }
        
        // A one-field receiver record that wrote nothing gets FIELD_MU so that its segment is not
        // empty; with two or more fields, the FIELD_DELIMITERs already fill it. This byte alone
        // does not mark a change.
        if (oldFieldCount == 1 && preDiffSize == diffResult.size()) {
            diffResult.write(RecordV2Utils.FIELD_MU);
        }
    }

    /**
     * Writes nothing for equal fields. Otherwise it writes the receiver's field, and a zero-length
     * field is written as EMPTY_FIELD so it cannot be confused with the nothing written for an
     * unchanged field.
     */
    private static void diffField(byte[] newBytes, int newFieldStart, int newFieldLength, byte[] oldBytes,
        int oldFieldStart, int oldFieldLength, DiffResult diffResult) throws IOException {
        if (fieldsAreEqual(newBytes, newFieldStart, newFieldLength, oldBytes, oldFieldStart, oldFieldLength)) {
            return;
        }
        
        if (oldFieldLength == 0) {
            diffResult.write(RecordV2Utils.EMPTY_FIELD);
        }
        else {
            diffResult.write(oldBytes, oldFieldStart, oldFieldLength);
        }
        diffResult.setChanged();
    }
    
    /**
     * A zero-length field and a lone EMPTY_FIELD byte count as equal, so an empty field held as
     * nothing in one value and as EMPTY_FIELD in the other yields no change.
     */
    private static boolean fieldsAreEqual(byte[] newBytes, int newFieldStart, int newFieldLength, byte[] oldBytes,
        int oldFieldStart, int oldFieldLength) throws IOException {
        if (newFieldLength == oldFieldLength) {
            if (newFieldLength == 0 || fieldEquals(newBytes, newFieldStart, oldBytes, oldFieldStart, newFieldLength)) {
                return true;
            }
        }
        else if (newFieldLength == 1 && newBytes[newFieldStart] == RecordV2Utils.EMPTY_FIELD && oldFieldLength == 0) {
            return true;
        }
        else if (oldFieldLength == 1 && oldBytes[oldFieldStart] == RecordV2Utils.EMPTY_FIELD && newFieldLength == 0) {
            return true;
        }

        return false;
    }
    
    /**
     * Callers must pass equal lengths; only newFieldLength bytes are compared.
     */
    private static boolean fieldEquals(byte[] newBytes, int newFieldStart, byte[] oldBytes, int oldFieldStart, int newFieldLength) {
        for (int i = 0; i < newFieldLength; ++i) {
            if (newBytes[newFieldStart + i] != oldBytes[oldFieldStart + i]) {
                return false;
            }
        }
        return true;
    }

    private static RecordV2Delta deltaForEmptyNewValue() {
        return new RecordV2DeltaImpl(new byte[0], 0, 0, Pair.of(false, 0), Collections.emptyMap());
    }
    
    /**
     * The receiver is RECORD_MU. With zero argument records, the receiver has more records: (true,
     * 0). With one, record 0 has fewer fields in the receiver: (false, 0). With two or more, the
     * argument's extra records from index 1 are flagged as well.
     */
    private static RecordV2Delta deltaForSingleEmptyRecordNewValue(int recordCount) {
        switch (recordCount) {
            case 0:
                return new RecordV2DeltaImpl(new byte[]{RecordV2Utils.RECORD_MU}, 0, 1, Pair.of(true, 0), Collections.emptyMap());
            case 1:
                return new RecordV2DeltaImpl(new byte[]{RecordV2Utils.RECORD_MU}, 0, 1, null, Collections.singletonMap(0, Pair.of(false, 0)));
            default:
                return new RecordV2DeltaImpl(new byte[]{RecordV2Utils.RECORD_MU}, 0, 1, Pair.of(false, 1), Collections.singletonMap(0, Pair.of(false, 0)));
        }
    }
    
    /**
     * Passes the receiver's own array, offset and length as the delta bytes.
     */
    private static RecordV2Delta deltaForAllNewRecords(byte[] oldBytes, int oldOffset, int oldLength) {
        return new RecordV2DeltaImpl(oldBytes, oldOffset, oldLength, Pair.of(true, 0), Collections.emptyMap());
    }
    
    /**
     * The argument is RECORD_MU. A one-record receiver has a non-empty record 0, since it is not
     * empty, not RECORD_MU and has no RECORD_DELIMITER, so only its fields are flagged (true, 0).
     * With more records, the extras from index 1 are flagged. Record 0 is flagged too, unless the
     * receiver starts with RECORD_DELIMITER, which means its first record has no fields, like the
     * argument's.
     */
    private static RecordV2Delta deltaForOldSingleEmptyRecord(byte[] oldBytes, int oldOffset, int oldLength) {
        final int oldRecordCount = RecordV2Utils.recordCount(oldBytes, oldOffset, oldLength);
        if (oldRecordCount == 1) {
            return new RecordV2DeltaImpl(oldBytes, oldOffset, oldLength, null, Collections.singletonMap(0, Pair.of(true, 0)));
        }
        else {
            return new RecordV2DeltaImpl(oldBytes, oldOffset, oldLength, Pair.of(true, 1),
                oldBytes[oldOffset] == RecordV2Utils.RECORD_DELIMITER ? Collections.emptyMap() : Collections.singletonMap(0, Pair.of(true, 0)));
        }
    }
    

    @Override
    public String toString () {
        // Debug form, with markers such as <RD> and <FD> in place of the control bytes.
        return RecordV2Utils.bytesToString(bytes(), offset(), length());
    }

    /**
     * Accumulates the delta bytes and change flags for a single diff call; each call creates its
     * own instance.
     */
    private final static class DiffResult {
        private final ByteArrayOutputStream delta = new ByteArrayOutputStream();
        /**
         * Kept apart from the buffer because delimiters and FIELD_MU placeholders are also written
         * for unchanged parts.
         */
        private boolean hasChanges = false;
        /**
         * Stays null while both values have the same number of records.
         */
        private Pair<Boolean, Integer> recordChanges = null;
        /**
         * Keyed by record index; each value is (receiver has more fields, first field index held
         * by only one of the two).
         */
        private final Map<Integer, Pair<Boolean, Integer>> fieldChanges = new HashMap<>();

        private void write(byte b) {
            delta.write(b);
        }
        
        private void write(byte[] b, int off, int len) {
            delta.write(b, off, len);
        }
        
        private byte[] getDelta() {
            return delta.toByteArray();
        }
        
        private int size() {
            return delta.size();
        }

        private void setChanged() {
            hasChanges = true;
        }
        
        private boolean hasChanges() {
            return hasChanges;
        }
        
        private void setRecordsChanged(boolean addition, int index) {
            recordChanges = Pair.of(addition, index);
            hasChanges = true;
        }
        
        private Pair<Boolean, Integer> getRecordChanges() {
            return recordChanges;
        }
        
        private void setFieldsAdded(int recordIndex, int index) {
            fieldChanges.put(recordIndex, Pair.of(true, index));
            hasChanges = true;
        }
        
        private void setFieldsRemoved(int recordIndex, int index) {
            fieldChanges.put(recordIndex, Pair.of(false, index));
            hasChanges = true;
        }
        
        /**
         * Returns the live map when it has entries; otherwise it returns the immutable
         * Collections.emptyMap.
         */
        private Map<Integer, Pair<Boolean, Integer>> getFieldChanges() {
            if (fieldChanges.isEmpty()) {
                return Collections.emptyMap();
            }
            return fieldChanges;
        }
    }
}
