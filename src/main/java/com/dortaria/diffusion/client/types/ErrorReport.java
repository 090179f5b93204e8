package com.dortaria.diffusion.client.types;

/**
 * An error found in something the server was given, such as a script or filter.
 */
public interface ErrorReport {

    /**
     * @return the description
     */
    String getMessage();

    /**
     * @return the line where the error was found
     */
    int getLine();

    /**
     * @return the column where the error was found
     */
    int getColumn();
}
