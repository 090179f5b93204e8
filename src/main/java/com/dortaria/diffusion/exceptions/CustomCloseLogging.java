package com.dortaria.diffusion.exceptions;

/**
 * An exception that says whether the log of the close it causes should show its stack trace.
 */
public interface CustomCloseLogging {

    /**
     * @return true to log the close without the stack trace
     */
    boolean getOmitStackTrace();
}
