package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.types.ErrorReport;

import java.util.List;

/**
 * Raised when the server reports errors in an expression it was given.
 */
public class ScriptException extends ErrorReportsException {

    private static final long serialVersionUID = 1L;

    /**
     * @param message the message
     * @param reports the errors
     */
    public ScriptException(String message, List<ErrorReport> reports) {
        super(message, reports);
    }
}
