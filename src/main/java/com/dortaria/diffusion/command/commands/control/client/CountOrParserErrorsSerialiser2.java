/*
 * Writes and reads a CountOrParserErrors as one flag byte followed by either a 32-bit count or a
 * list of error reports. The flag depends only on whether the error list is empty, so a value with
 * no errors is always sent as its count. Reading branches on the same byte.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.types.ErrorReport;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.types.ErrorReportSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * The compact form of {@link CountOrParserErrors}: byte 0 and the count, or byte 1 and the
 * errors.
 */
@CommandSerialiser(spec = "count-or-parser-errors2", valueType = CountOrParserErrors.class)
@Immutable
public final class CountOrParserErrorsSerialiser2 extends AbstractSerialiser<CountOrParserErrors> {
    /**
     * Writes and reads each error report in the list.
     */
    private final ErrorReportSerialiser errorReportSerialiser;

    /**
     * @param errorReportSerialiser errors
     */
    public CountOrParserErrorsSerialiser2(ErrorReportSerialiser errorReportSerialiser) {
        this.errorReportSerialiser = errorReportSerialiser;
    }

    @Override
    public void write(OutputStream out, CountOrParserErrors value) throws IOException {
        // An empty error list selects the count form; for example no errors and count 3 writes
        // byte 0 then the int 3.
        if (value.getErrors().isEmpty()) {
            EncodedDataCodec.writeByte(out, (byte) 0);
            EncodedDataCodec.writeInt32(out, value.getCount());
        }
        else {
            // The count is not written in this form, so it does not survive a round trip when
            // errors are present.
            EncodedDataCodec.writeByte(out, (byte) 1);
            writeCollection(out, errorReportSerialiser, value.getErrors());
        }
    }

    @Override
    protected CountOrParserErrors readUnchecked(InputStream in) throws IOException {
        // Any flag other than 0 is read as the error form, not just 1.
        if (EncodedDataCodec.readByte(in) == 0) {
            return new CountOrParserErrors(EncodedDataCodec.readInt32(in));
        }
        // readList reads what writeCollection wrote, each element through the same error report
        // serialiser.
        final List<ErrorReport> errors = readList(in, errorReportSerialiser);
        return new CountOrParserErrors(errors);
    }
}
