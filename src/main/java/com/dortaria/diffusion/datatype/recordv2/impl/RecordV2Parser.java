/*
 * Turns the byte form into a list of records, each a list of UTF-8 decoded field strings, by
 * scanning once for RECORD_DELIMITER and FIELD_DELIMITER bytes. The private helpers share the
 * growing record list and the current record's field list. processEnd must run after the scan to
 * flush the last field and record. For example, a<FD>b<RD>c parses to [[a, b], [c]].
 */
package com.dortaria.diffusion.datatype.recordv2.impl;

import com.dortaria.diffusion.utils.CharsetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.jcip.annotations.ThreadSafe;

/**
 * Holds no instance state, so one shared instance can serve all callers.
 */
@ThreadSafe
final class RecordV2Parser {
    
    public List<List<String>> parse(byte[] data) {
        return parse(data, 0, data.length);
    }
    
    public List<List<String>> parse(byte[] data, int offset, int length) {
        if (length == 0) {
            return Collections.emptyList();
        }
        // A lone RECORD_MU is one record with no fields.
        if (length == 1 && data[offset] == RecordV2Utils.RECORD_MU) {
            return Collections.singletonList(Collections.emptyList());
        }
        List<List<String>> records = new ArrayList<>();
        List<String> currentRecord = new ArrayList<>();
        // start of the current field
        int indx = offset;
        // scanning position
        int nextIndx = offset;
        
        while (nextIndx < offset + length) {
            if (data[nextIndx] == RecordV2Utils.RECORD_DELIMITER) {
                processRecordDelimiter(data, records, offset, indx, nextIndx, currentRecord);
            }
            else if (data[nextIndx] == RecordV2Utils.FIELD_DELIMITER) {
                addField(data, records, indx, nextIndx, currentRecord);
            }
            else {
                ++nextIndx;
                continue;
            }
            indx = nextIndx + 1;
            nextIndx = indx;
        }
        
        processEnd(data, records, indx, offset + length, currentRecord);
        return records;
    }

    private static void processRecordDelimiter(byte[] data, List<List<String>> records, int offset, int indx,
        int nextIndx, List<String> currentRecord) {
        boolean appendedEmptyField;
        if (indx < nextIndx) {
            appendedEmptyField = addField(data, records, indx, nextIndx, currentRecord);
        }
        else {
            appendedEmptyField = false;
            // A zero-length field right after a FIELD_DELIMITER is a real empty field, as in
            // a<FD><RD>, which gives [a, ""]. After a RECORD_DELIMITER or at the slice start, it
            // means the record has no fields. The offset check keeps the read inside the slice.
            if (indx > offset && data[indx - 1] == RecordV2Utils.FIELD_DELIMITER) {
                currentRecord.add("");
            }
        }
        // When addField returns true, it has already added the [""] record itself.
        if (!appendedEmptyField) {
            records.add(new ArrayList<>(currentRecord));
        }
        currentRecord.clear();
    }

    /**
     * Here length is the end index of the slice, not a count. When the slice ends on a delimiter,
     * a trailing RECORD_DELIMITER adds one empty record and a trailing FIELD_DELIMITER adds one
     * empty field.
     */
    private static void processEnd(byte[] data, List<List<String>> records, int indx, int length, List<String> currentRecord) {
        if (length > indx) {
            addField(data, records, indx, length, currentRecord);
        }
        else {
            final byte lastByte = data[length-1];
            if (lastByte == RecordV2Utils.RECORD_DELIMITER) {
                records.add(Collections.emptyList());
            }
            else if (lastByte == RecordV2Utils.FIELD_DELIMITER) {
                currentRecord.add("");
            }
        }
        if (!currentRecord.isEmpty()) {
            records.add(new ArrayList<>(currentRecord));
        }
    }

    private static boolean addField(byte[] data, List<List<String>> records, int indx, int nextIndx,
        List<String> currentRecord) {
        int len = nextIndx - indx;
        // FIELD_MU as a record's first field stands for a record holding one empty string, which
        // is added directly.
        if (currentRecord.isEmpty() && len == 1 && data[indx] == RecordV2Utils.FIELD_MU) {
            records.add(Collections.singletonList(""));
            return true;
        }
        currentRecord.add(CharsetUtils.bytesUTF8ToString(data, indx, len));
        return false;
    }
}
