package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.session.SessionException;
import com.dortaria.diffusion.client.types.ErrorReport;

import java.util.List;

/**
 * Exception thrown when a compilation error occurs.
 *
 */
public class ErrorReportsException extends SessionException {
    /**
     * Changing this value breaks deserialisation of instances written by other builds.
     */
    private static final long serialVersionUID = -2202780395763915132L;
    /**
     * The list reference is kept as given. Changes the caller makes to the list later show through
     * getReports.
     */
    private final List<ErrorReport> reports;

    /**
     * Constructor.
     *
     * @param message
     *            The message.
     * @param reports
     *            The reports.
     */
    public ErrorReportsException(String message, List<ErrorReport> reports) {
        // The reports are rendered into the message at construction time. A null list appears as
        // the text "null", and later changes to the list are not reflected in the message.
        super(message + ": " + reports);
        this.reports = reports;
    }

    /**
     * @return The reports.
     */
    public List<ErrorReport> getReports() {
        // This returns the same list instance that was passed to the constructor.
        return reports;
    }

}
