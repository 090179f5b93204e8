package com.dortaria.diffusion.reports;

/**
 * One record of a report, with a value for each field of an enum.
 *
 * @param <F> the field enum
 */
public interface Record<F extends Enum<F>> {

    /**
     * @param field the field
     * @param value the value
     */
    void set(F field, String value);

    /**
     * @param field the field
     * @param value the value
     */
    void set(F field, long value);

    /**
     * @param field the field
     * @param value the value
     */
    void set(F field, boolean value);

    /**
     * @param field the field
     * @param value the value, written with its string form
     */
    void set(F field, Object value);
}
