/*
 * Encodes a count-or-errors value as a 32-bit count followed by a list of error reports, each
 * written by the supplied ErrorReportSerialiser, and reads the same layout back.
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

/**
 * Serialiser for {@link CountOrParserErrors} values.
 */
@CommandSerialiser(spec = "count-or-parser-errors", valueType = CountOrParserErrors.class)
public final class CountOrParserErrorsSerialiser extends AbstractSerialiser<CountOrParserErrors> {

    private final ErrorReportSerialiser theErrorReportSerialiser;

    /**
     * Create a new serialiser for count / error report lists.
     *
     * @param errorReportSerialiser the serialiser to use for the list
     */
    public CountOrParserErrorsSerialiser(ErrorReportSerialiser errorReportSerialiser) {
        this.theErrorReportSerialiser = errorReportSerialiser;
    }

    @Override
    protected CountOrParserErrors readUnchecked(InputStream inputStream) throws IOException {
        // Reads the count first, then the list, matching the order write uses.
        final int count = EncodedDataCodec.readInt32(inputStream);
        final List<ErrorReport> errors = readList(inputStream, theErrorReportSerialiser);
        // The two-argument constructor keeps both the count and the errors exactly as read. The
        // public constructors instead fill in one of the two with a default.
        return new CountOrParserErrors(count, errors);
    }

    @Override
    public void write(OutputStream outputStream, CountOrParserErrors object) throws IOException {
        EncodedDataCodec.writeInt32(outputStream, object.getCount());
        writeCollection(outputStream, theErrorReportSerialiser, object.getErrors());
    }

}
