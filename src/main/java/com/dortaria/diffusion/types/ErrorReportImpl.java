/*
 * Records a message with the line and column it applies to, as an immutable value. Its equality
 * and hash use all three fields, and it prints as the message followed by its line and column.
 */
package com.dortaria.diffusion.types;

import com.dortaria.diffusion.client.types.ErrorReport;

import net.jcip.annotations.Immutable;

/**
 * An {@link ErrorReport}.
 */
@Immutable
public final class ErrorReportImpl implements ErrorReport {
    private final String message;
    private final int line;
    private final int column;

    /**
     * @param message the description
     * @param line the line
     * @param column the column
     */
    public ErrorReportImpl(String message, int line, int column) {
        this.message = message;
        this.line = line;
        this.column = column;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getLine() {
        return line;
    }

    @Override
    public int getColumn() {
        return column;
    }

    @Override
    public int hashCode() {
        return (message.hashCode() * 31 + line) * 31 + column;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses instanceof rather than an exact-class check, so a null argument returns false here
        // before any field is read.
        if (!(obj instanceof ErrorReportImpl)) {
            return false;
        }
        final ErrorReportImpl other = (ErrorReportImpl) obj;
        return message.equals(other.message) && line == other.line && column == other.column;
    }

    @Override
    public String toString() {
        return message + " at line " + line + " column " + column;
    }
}
