/*
 * Serialises records into the byte form the parser reads. No records give no bytes, and one record
 * with no fields gives a lone RECORD_MU. Otherwise records are joined by RECORD_DELIMITER and
 * fields by FIELD_DELIMITER, with each field encoded as UTF-8.
 */
package com.dortaria.diffusion.datatype.recordv2.impl;

import com.dortaria.diffusion.utils.CharsetUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.List;

import net.jcip.annotations.ThreadSafe;

@ThreadSafe
public final class RecordV2Writer {
    public byte[] toByteArray(List<List<String>> records) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            write(records, baos);
        }
        catch (IOException e) {
            // The write path declares IOException, which is rethrown unchecked so callers of
            // toByteArray need no checked handler.
            throw new UncheckedIOException(e);
        }
        return baos.toByteArray();
    }
    
    public void write(List<List<String>> records, OutputStream os) throws IOException {
        if (records.isEmpty()) {
            return;
        }
        
        if (records.size() == 1 && records.get(0).size() == 0) {
            os.write(RecordV2Utils.RECORD_MU);
        }
        else {
            writeRecords(records, os);
        }
    }

    private void writeRecords(List<List<String>> records, OutputStream os) throws IOException {
        boolean firstRecord = true;
        for (List<String> record : records) {
            if (firstRecord) {
                firstRecord = false;
            }
            else {
                os.write(RecordV2Utils.RECORD_DELIMITER);
            }
            
            // A record holding one empty string would otherwise write no bytes, the same as a
            // record with no fields, so FIELD_MU marks it.
            if (record.size() == 1 && "".equals(record.get(0))) {
                os.write(RecordV2Utils.FIELD_MU);
                continue;
            }
            
            boolean firstField = true;
            for (String field : record) {
                if (firstField) {
                    firstField = false;
                }
                else {
                    os.write(RecordV2Utils.FIELD_DELIMITER);
                }
                
                // A null field writes no bytes, leaving only the delimiters around it.
                if (field != null) {
                    os.write(CharsetUtils.stringToBytesUTF8(field));
                }
            }
        }
    }
}
