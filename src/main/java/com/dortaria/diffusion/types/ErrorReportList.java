package com.dortaria.diffusion.types;

import com.dortaria.diffusion.client.types.ErrorReport;
import com.dortaria.diffusion.client.types.serialisation.AbstractWrapper;

import java.util.Collections;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * An error report wrapper.
 *
 */
@Immutable
public final class ErrorReportList extends AbstractWrapper<List<ErrorReport>> {
    /**
     * Indicates that an operation was successful.
     */
    public static final ErrorReportList SUCCESS = new ErrorReportList(Collections.emptyList());

    /**
     * Constructor.
     *
     * @param errors  the list of errors
     */
    public ErrorReportList(List<ErrorReport> errors) {
        // No copy is made here. An empty list is how success is signalled, as SUCCESS shows.
        super(errors);
    }

    /**
     * @return the errors
     */
    public List<ErrorReport> getErrors() {
        return getWrapped();
    }
}
