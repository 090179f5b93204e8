package com.dortaria.diffusion.logs.i18n;

/**
 * Counts the messages logged for one log code, by level.
 */
public interface LogCounter {

    /** A trace message was logged. */
    void incrementTrace();

    /** A debug message was logged. */
    void incrementDebug();

    /** An info message was logged. */
    void incrementInfo();

    /** A warning was logged. */
    void incrementWarn();

    /** An error was logged. */
    void incrementError();
}
