package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.types.ErrorReport;

import java.util.Collections;
import java.util.List;

import java8.util.Objects;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

/**
 * A count / list of errors value type.
 */
@Immutable
@ThreadSafe
public final class CountOrParserErrors {

    private final int count;
    private final List<ErrorReport> errors;

    /**
     * Create a new empty {@link CountOrParserErrors}.
     *
     * @param count the value to hold
     */
    public CountOrParserErrors(int count) {
        // A count-only value carries an empty error list, so hasErrors is false.
        this(count, Collections.emptyList());
    }

    /**
     * Create a new {@link CountOrParserErrors} with a list of errors.
     *
     * @param errors the errors to hold
     */
    public CountOrParserErrors(List<ErrorReport> errors) {
        // A value built from an error list carries a count of 0.
        this(0, errors);
    }

    /**
     * Create a new {@link CountOrParserErrors}.
     *
     * @param count the value to hold
     * @param errors the parser errors to hold
     */
    /*package*/ CountOrParserErrors(int count, List<ErrorReport> errors) {
        // This constructor lets the serialiser rebuild both parts exactly as written. The list
        // reference is stored as given.
        this.count = count;
        this.errors = errors;
    }

    /**
     * @return the held value
     */
    public int getCount() {
        return count;
    }

    /**
     * @return whether the value holds any errors
     */
    public boolean hasErrors() {
        // This depends only on the list, so a value with a count of 0 and an empty list reports no
        // errors.
        return !errors.isEmpty();
    }

    /**
     * @return the held list of errors
     */
    public List<ErrorReport> getErrors() {
        return errors;
    }

    @Override
    public int hashCode() {
        return Objects.hash(count, errors);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CountOrParserErrors other = (CountOrParserErrors) obj;
        return count == other.count &&
            errors.equals(other.errors);
    }

    @Override
    public String toString() {
        return String.format(
            "%s[%s , %s]",
            getClass().getSimpleName(),
            count,
            errors);
    }

}
