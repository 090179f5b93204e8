/*
 * Encodes a wrapped list of error reports as a collection, handing each element to the injected
 * error report serialiser, and decodes it back into a new ErrorReportList wrapper. Only the list
 * goes on the wire; the wrapper adds no fields of its own.
 */
package com.dortaria.diffusion.types;

import com.dortaria.diffusion.client.types.ErrorReport;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for error report lists.
 *
 */
@CommandSerialiser(
    spec = "error-report-list",
    valueType = ErrorReportList.class)
@Immutable
public final class ErrorReportListSerialiser extends AbstractSerialiser<ErrorReportList> {

    private final ErrorReportSerialiser errorReportSerialiser;

    /**
     * Constructor.
     *
     * @param errorReportSerialiser  the error report serialiser
     */
    public ErrorReportListSerialiser(ErrorReportSerialiser errorReportSerialiser) {
        this.errorReportSerialiser = errorReportSerialiser;
    }

    @Override
    public void write(OutputStream out, ErrorReportList value) throws IOException {
        final List<ErrorReport> errors = value.getErrors();

        writeCollection(out, errorReportSerialiser, errors);
    }

    @Override
    protected ErrorReportList readUnchecked(InputStream in) throws IOException {
        // An empty collection on the wire yields a new wrapper around an empty list, not the
        // shared SUCCESS constant.
        List<ErrorReport> list = readList(in, errorReportSerialiser);

        return new ErrorReportList(list);
    }
}
