/*
 * Encodes an error report as its message string followed by two 32-bit integers, the line and then
 * the column, and decodes those three fields in the same order into an ErrorReportImpl.
 */
package com.dortaria.diffusion.types;

import com.dortaria.diffusion.client.types.ErrorReport;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for error reports.
 *
 */
@CommandSerialiser(
    spec = "error-report",
    valueType = ErrorReport.class)
@Immutable
public final class ErrorReportSerialiser extends AbstractSerialiser<ErrorReport> {
    @Override
    public void write(OutputStream out, ErrorReport value) throws IOException {
        EncodedDataCodec.writeString(out, value.getMessage());
        EncodedDataCodec.writeInt32(out, value.getLine());
        EncodedDataCodec.writeInt32(out, value.getColumn());
    }

    @Override
    protected ErrorReport readUnchecked(InputStream in) throws IOException {
        final String message = EncodedDataCodec.readString(in);
        // Line and column are adjacent int32 values, so the read order must follow the write order
        // exactly, or the two values swap without any error.
        final int line = EncodedDataCodec.readInt32(in);
        final int column = EncodedDataCodec.readInt32(in);
        return new ErrorReportImpl(message, line, column);
    }
}
