/*
 * Serialises, reads and applies RecordV2 deltas, each a RecordV2DeltaImpl whose own bytes are
 * written out as they are and which reading wraps without parsing. apply handles the empty-delta
 * cases itself and passes the rest down a chain of helpers. applyDelta pairs the records of value
 * and delta, applyRecordDelta settles whole-record cases, applyRecordFields pairs fields, and
 * applyDeltaField picks current or delta bytes for each field. All of them write into one
 * ByteArrayOutputStream that becomes the new value, and copyRemainingDelta copies delta bytes
 * while dropping EMPTY_FIELD markers.
 */
package com.dortaria.diffusion.datatype.recordv2.impl;

import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.DeltaType;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.datatype.recordv2.RecordV2;
import com.dortaria.diffusion.datatype.recordv2.RecordV2Delta;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.jcip.annotations.ThreadSafe;

/**
 * {@link DeltaType} implementation for {@link RecordV2} values.
 * <P>
 * Records in a value and a delta are separated by the byte 1 and fields by
 * the byte 2. In a delta, an empty field or record means no change, and the
 * byte 3 marks a removed field.
 */
@ThreadSafe
public final class RecordV2DeltaType
    implements DeltaType<RecordV2, RecordV2Delta> {

    @Override
    public void writeDelta(RecordV2Delta value, OutputStream out)
        throws IOException {

        toBytes(value).copyTo(out);
    }

    /**
     * Only RecordV2DeltaImpl deltas are accepted; any other RecordV2Delta implementation fails
     * this cast with ClassCastException.
     */
    @Override
    public IBytes toBytes(RecordV2Delta value) {
        return (RecordV2DeltaImpl) value;
    }

    @Override
    public RecordV2DeltaImpl readDelta(byte[] value, int offset, int length)
        throws InvalidDataException, IndexOutOfBoundsException {

        // Note: the method below does not perform any validation on the data
        // until the changes method is called.
        return new RecordV2DeltaImpl(value, offset, length);
    }

    @Override
    public RecordV2DeltaImpl readDelta(byte[] value)
        throws InvalidDataException {

        // Note: the method below does not perform any validation on the data
        // until the changes method is called.
        return new RecordV2DeltaImpl(value);
    }

    /**
     * Converts the bytes to an array and reads the whole array as one delta.
     */
    @Override
    public RecordV2DeltaImpl readDelta(Bytes value) {

        return readDelta(ArrayIBytes.toByteArray(value));
    }

    /**
     * The argument order flips here: the new value computes its difference against the old one.
     */
    @Override
    public RecordV2Delta diff(RecordV2 oldValue, RecordV2 newValue)
        throws InvalidDataException {

        return newValue.diff(oldValue);
    }

    @Override
    public RecordV2Delta noChange() {
        return RecordV2DeltaImpl.NO_CHANGE;
    }

    /**
     * Compares raw byte lengths: an old value of 10 bytes against a delta of 12 gives true, and
     * equal lengths give false.
     */
    @Override
    public boolean isValueCheaper(
        RecordV2 oldValue,
        RecordV2Delta delta)
            throws InvalidDataException {

        return oldValue.length() < ((RecordV2DeltaImpl) delta).length();
    }

    @Override
    public RecordV2 apply(RecordV2 value, RecordV2Delta delta)
        throws InvalidDataException {

        final RecordV2DeltaImpl deltaImpl = (RecordV2DeltaImpl) delta;

        // Checked before the current value is cast, so these two cases hold whatever the current
        // value is.
        if (deltaImpl.length() == 0) {
            // empty value
            return RecordV2Impl.EMPTY_VALUE;
        }

        if (deltaImpl.length() == 1 &&
            deltaImpl.bytes()[deltaImpl.offset()] == RecordV2Utils.RECORD_MU) {

            // empty record
            return RecordV2Impl.RECORD_MU_VALUE;
        }

        final RecordV2Impl valueImpl = (RecordV2Impl) value;

        try {
            // An IOException declared by the helpers is rethrown as InvalidDataException.
            return applyDelta(
                valueImpl.bytes(),
                valueImpl.offset(),
                valueImpl.length(),
                deltaImpl.bytes(),
                deltaImpl.offset(),
                deltaImpl.length());
        }
        catch (IOException exception) {
            throw new InvalidDataException(exception);
        }
    }

    /**
     * Record-level merge. Only the first min(current, delta) record pairs are merged, so the
     * record count of the result follows the delta. A current value of three records with a delta
     * of two yields two records, and a delta of four over two records appends the last two delta
     * records as they are.
     */
    private static RecordV2 applyDelta(
            byte[] currentBytes,
            int currentOffset,
            int currentLength,
            byte[] deltaBytes,
            int deltaOffset,
            int deltaLength)
                throws IOException {

        final ByteArrayOutputStream newValue = new ByteArrayOutputStream();

        // With nothing to merge into, the result is the delta itself minus its EMPTY_FIELD
        // markers.
        if (currentLength == 0 ||
                (currentLength == 1 &&
                    currentBytes[currentOffset] == RecordV2Utils.RECORD_MU)) {

            // the current value is the empty value or empty record
            copyRemainingDelta(
                deltaBytes,
                deltaOffset,
                deltaLength,
                newValue);

            return new RecordV2Impl(newValue.toByteArray());
        }

        int currentRecordIndex = currentOffset;
        int deltaRecordIndex = deltaOffset;

        final int currentLimit = currentOffset + currentLength;
        final int deltaLimit = deltaOffset + deltaLength;

        final int currentRecordCount =
                RecordV2Utils.recordCount(
                    currentBytes,
                    currentOffset,
                    currentLength);

        final int deltaRecordCount =
                RecordV2Utils.recordCount(deltaBytes, deltaOffset, deltaLength);

        final int minimumRecordCount =
                Math.min(currentRecordCount, deltaRecordCount);

        boolean firstWritten = false;

        for (int index = 0; index < minimumRecordCount; ++index) {

            // The result of findDelimiter is used as the absolute end position of this record, so
            // the size passed on below is end minus start.
            final int currentRecordSize =
                RecordV2Utils.findDelimiter(
                    currentBytes,
                    currentRecordIndex,
                    currentLimit,
                    RecordV2Utils.RECORD_DELIMITER);

            final int deltaRecordSize =
                RecordV2Utils.findDelimiter(
                    deltaBytes,
                    deltaRecordIndex,
                    deltaLimit,
                    RecordV2Utils.RECORD_DELIMITER);

            // Puts a RECORD_DELIMITER between records but not before the first one.
            if (firstWritten) {
                newValue.write(RecordV2Utils.RECORD_DELIMITER);
            }
            else {
                firstWritten = true;
            }

            applyRecordDelta(
                currentBytes,
                currentRecordIndex,
                currentRecordSize - currentRecordIndex,
                deltaBytes,
                deltaRecordIndex,
                deltaRecordSize - deltaRecordIndex,
                newValue);

            // Adding one steps over the delimiter to the first byte of the next record.
            currentRecordIndex = currentRecordSize + 1;
            deltaRecordIndex = deltaRecordSize + 1;
        }

        // Starting one byte back includes the RECORD_DELIMITER that ends the last merged record,
        // so the appended records join on correctly. Unlike field-level copying, EMPTY_FIELD bytes
        // are kept here.
        if (deltaRecordCount > currentRecordCount) {
            newValue.write(
                deltaBytes,
                deltaRecordIndex - 1,
                deltaOffset + deltaLength - deltaRecordIndex + 1);
        }

        return new RecordV2Impl(newValue.toByteArray());
    }

    /**
     * Handles whole-record delta forms before falling back to field-by-field merging. Each branch
     * writes at most one record's bytes and no record delimiter, which the caller has already
     * written.
     */
    private static void applyRecordDelta(
            byte[] currentBytes,
            int currentOffset,
            int currentLength,
            byte[] deltaBytes,
            int deltaOffset,
            int deltaLength,
            ByteArrayOutputStream newValue)
                throws IOException {

        if (deltaLength == 0) {
            // No change in this record
            return;
        }

        // A delta record that is just FIELD_MU replaces the current record with FIELD_MU, whatever
        // the current record holds.
        if (deltaLength == 1 &&
                deltaBytes[deltaOffset] == RecordV2Utils.FIELD_MU) {

            newValue.write(RecordV2Utils.FIELD_MU);
            return;
        }

        if (deltaLength == 1 &&
                deltaBytes[deltaOffset] == RecordV2Utils.EMPTY_FIELD) {

            // Writes the current record from its start up to its first FIELD_DELIMITER, which is
            // its first field.
            newValue.write(
                currentBytes,
                currentOffset,
                RecordV2Utils.findDelimiter(
                    currentBytes,
                    currentOffset,
                    currentLength + currentOffset,
                    RecordV2Utils.FIELD_DELIMITER) - currentOffset);

            return;
        }

        // When the current record is empty or recordIsSingleEmptyField accepts it, the delta
        // record is copied without its EMPTY_FIELD markers.
        if (currentLength == 0 ||
                RecordV2Utils.recordIsSingleEmptyField(
                    currentBytes,
                    currentOffset,
                    currentLength)) {

            // The current value is the empty record
            copyRemainingDelta(
                deltaBytes,
                deltaOffset,
                deltaLength,
                newValue);

            return;
        }

        applyRecordFields(
            currentBytes,
            currentOffset,
            currentLength,
            deltaBytes,
            deltaOffset,
            deltaLength,
            newValue);
    }

    /**
     * Field-level merge mirroring applyDelta: it pairs fields up to the smaller count, so current
     * fields past the delta's count are dropped. For example current fields [a, b] with delta
     * fields ["", x, y] give a, then x, then the FIELD_DELIMITER and y copied from the delta,
     * yielding [a, x, y].
     */
    private static void applyRecordFields(
            byte[] currentBytes,
            int currentOffset,
            int currentLength,
            byte[] deltaBytes,
            int deltaOffset,
            int deltaLength,
            ByteArrayOutputStream newValue)
                throws IOException {

        int currentFieldIndex = currentOffset;
        int deltaFieldIndex = deltaOffset;

        final int currentLimit = currentOffset + currentLength;
        final int deltaLimit = deltaOffset + deltaLength;

        final int currentFieldCount =
            RecordV2Utils.fieldCount(currentBytes, currentOffset, currentLength);
        final int deltaFieldCount =
            RecordV2Utils.fieldCount(deltaBytes, deltaOffset, deltaLength);

        final int minimumFieldCount = Math.min(currentFieldCount, deltaFieldCount);
        boolean firstWritten = false;

        for (int index = 0; index < minimumFieldCount; ++index) {

            final int currentFieldSize =
                RecordV2Utils.findDelimiter(
                    currentBytes,
                    currentFieldIndex,
                    currentLimit,
                    RecordV2Utils.FIELD_DELIMITER);

            final int deltaFieldSize =
                RecordV2Utils.findDelimiter(
                    deltaBytes,
                    deltaFieldIndex,
                    deltaLimit,
                    RecordV2Utils.FIELD_DELIMITER);

            // A FIELD_DELIMITER is written before every field but the first, even when
            // applyDeltaField then writes nothing for that field.
            if (firstWritten) {
                newValue.write(RecordV2Utils.FIELD_DELIMITER);
            }
            else {
                firstWritten = true;
            }

            applyDeltaField(
                currentBytes,
                currentFieldIndex,
                currentFieldSize - currentFieldIndex,
                deltaBytes,
                deltaFieldIndex,
                deltaFieldSize - deltaFieldIndex,
                newValue);

            currentFieldIndex = currentFieldSize + 1;
            deltaFieldIndex = deltaFieldSize + 1;
        }

        // Starting one byte back keeps the FIELD_DELIMITER that precedes the first extra delta
        // field; copyRemainingDelta then drops any EMPTY_FIELD markers.
        if (deltaFieldCount > currentFieldCount) {
            copyRemainingDelta(
                deltaBytes,
                deltaFieldIndex - 1,
                deltaOffset + deltaLength - deltaFieldIndex + 1,
                newValue);
        }
    }

    private static void applyDeltaField(
            byte[] currentBytes,
            int currentOffset,
            int currentLength,
            byte[] deltaBytes,
            int deltaOffset,
            int deltaLength,
            ByteArrayOutputStream newValue)
                throws IOException {

        if (deltaLength == 0) {
            // No change in this field
            newValue.write(currentBytes, currentOffset, currentLength);
            return;
        }

        // Writes nothing; for any field but the first, the FIELD_DELIMITER written by
        // applyRecordFields still stands.
        if (deltaLength == 1 &&
                deltaBytes[deltaOffset] == RecordV2Utils.EMPTY_FIELD) {

            // The field is removed
            return;
        }

        // Any other delta field replaces the current field's bytes entirely.
        newValue.write(deltaBytes, deltaOffset, deltaLength);
    }

    /**
     * Copies a delta range byte by byte, dropping every EMPTY_FIELD byte; delimiters are copied
     * like any other byte.
     */
    private static void copyRemainingDelta(
            byte[] deltaBytes,
            int deltaOffset,
            int deltaLength,
            ByteArrayOutputStream newValue) {

        for (int index = deltaOffset; index < deltaOffset + deltaLength; ++index) {
            final byte currentByte = deltaBytes[index];
            // Skip removed-field markers
            if (currentByte != RecordV2Utils.EMPTY_FIELD) {
                newValue.write(currentByte);
            }
        }
    }

    @Override
    public String getName() {
        return "delta";
    }

}
