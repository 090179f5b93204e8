package com.dortaria.diffusion.datatype.recordv2.impl.schema;

import com.dortaria.diffusion.datatype.recordv2.schema.Schema;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException;

import java.math.BigDecimal;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link Schema.Field}.
 * <P>
 * This class is immutable.
 *
 */
@Immutable
public final class FieldImpl implements Schema.Field {

    private final String theName;

    private final Type theType;

    /**
     * Minimum number of values; the builder only lets this be 0 or more.
     */
    private final int theMin;

    /**
     * Maximum number of values, or -1 for unlimited; otherwise at least 1 and not below theMin.
     */
    private final int theMax;

    private final int theScale;

    /**
     * Position of this field's first value within its record, counted in values rather than
     * fields.
     */
    private final int theIndex;

    /**
     * Create a new field.
     *
     * @param name the name of the field
     * @param type the {@link Type} of the field
     * @param min the minimum number of values that can be held. Must be >= 0
     * @param max the maximum number of values that can be held. Must be >=
     *            {@code min}, or be -1 indicating unlimited
     * @param scale the number of decimal digits to store after the decimal
     *            marker. Must be > 0 if {@code type} is {@link Type
     *            DECIMAL}, ignored otherwise
     * @param index the index of the field relative to the beginning of the
     *            schema
     */
    FieldImpl(String name, Type type, int min, int max, int scale, int index) {
        theName = name;
        theType = type;
        theMin = min;
        theMax = max;
        theScale = scale;
        theIndex = index;
    }

    @Override
    public String getName() {
        return theName;
    }

    @Override
    public Type getType() {
        return theType;
    }

    @Override
    public int getMin() {
        return theMin;
    }

    @Override
    public int getMax() {
        return theMax;
    }

    @Override
    public int getScale() {
        return theScale;
    }

    /**
     * Determine whether the field has a variable multiplicity.
     *
     * @return {@code true} if {@link #getMin()} != {@link #getMax()},
     *         {@code false} otherwise
     */
    @Override
    public boolean isVariable() {
        return theMin != theMax;
    }

    /**
     * @return the index of the field relative to the beginning of the schema
     */
    public int getIndex() {
        return theIndex;
    }

    /**
     * Default value used to fill a new model, one per required occurrence. STRING gives "",
     * INTEGER gives "0", DECIMAL gives zero with theScale digits after the point.
     */
    String modelValue() {
        switch (theType) {
            case STRING:
                return "";
            case INTEGER:
                return "0";
            case DECIMAL:
                return decimalModelValue();
        }
        // Reached only if a type is not covered by the switch; such a field starts empty.
        return "";
    }

    /**
     * Scales 1 to 3 return constant strings. Any other scale is built digit by digit, so scale 5
     * gives "0.00000".
     */
    private String decimalModelValue() {
        switch (theScale) {
            case 3:
                return "0.000";
            case 2:
                return "0.00";
            case 1:
                return "0.0";
        }

        // Capacity is the two characters "0." plus one per digit, so scale 5 needs 7 characters.
        final StringBuilder sb = new StringBuilder(theScale + 2).append("0.");
        for (int i = 0; i < theScale; ++i) {
            sb.append('0');
        }
        return sb.toString();
    }

    /**
     * Normalise the given value so that it conforms to the rules of the field.
     * <P>
     * The value is parsed as an integer or decimal depending on the type of
     * the field. The result is a {@link String}. For
     * {@link Type#DECIMAL} type fields, the string is further changed to
     * have {@link #getScale() scale} number of decimal digits after the decimal
     * point.
     * <p>
     * No normalisation is performed on {@link Type#STRING} fields.
     *
     * @param value the value to be normalised
     * @return the normalised value. Never {@code null}
     * @throws SchemaViolationException if an integer or decimal cannot be
     *             parsed
     */
    public String normalize(String value) throws SchemaViolationException {
        // Allow NullPointerException if value is null
        Objects.requireNonNull(value);
        // STRING values are returned unchanged. Only the numeric types are parsed and rewritten.
        switch (theType) {
            case STRING:
                return value;
            case INTEGER:
                try {
                    // Parsing and printing back gives one canonical form, so "+007" becomes "7". A
                    // value outside the int range also fails to parse and is reported as a schema
                    // violation.
                    return Integer.toString(Integer.parseInt(value));
                }
                catch (final NumberFormatException e) {
                    throw new SchemaViolationException("Invalid integer value " + value, // $NON-NLS-1$
                            e);
                }

            case DECIMAL:
                try {
                    // The value is rounded half-up to exactly theScale digits. With scale 2,
                    // "1.005" becomes "1.01" and "3" becomes "3.00".
                    return new BigDecimal(value).setScale(theScale, BigDecimal.ROUND_HALF_UP).toString();
                }
                catch (final NumberFormatException e) {
                    throw new SchemaViolationException("Invalid decimal value " + value, // $NON-NLS-1$
                            e);
                }
        }
        // Unreachable
        return ""; // $NON-NLS-1$
    }

    /**
     * Compute the absolute value of the given index.
     * <P>
     * The given index is assumed to be 0-based within the field.
     *
     * @param index the 0-based index within the field
     * @return the index of the value relative to a model
     * @throws IndexOutOfBoundsException if {@code index} is negative or >=
     *             {@link #getMax()}, if {@link #getMax()} is not -1
     */
    public int getAbsoluteIndex(int index) {
        // With max 3 the valid indexes are 0, 1 and 2. With max -1 only negative indexes are
        // rejected.
        if (index < 0 || (theMax != -1 && index > theMax - 1)) {
            throw new IndexOutOfBoundsException(
                    "Invalid index '" + index + "' for field '" + theName + "'"); // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        // With theIndex 4, field-relative index 2 maps to value 6 of the record.
        return theIndex + index;
    }

    @Override
    public int hashCode() {
        // The index takes part in equality, so fields with the same name and type at different
        // positions are not equal. This must stay in step with equals.
        return Objects.hash(theName, theType, theMin, theMax, theScale, theIndex);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final FieldImpl other = (FieldImpl) obj;
        return theName.equals(other.theName) &&
                theType == other.theType &&
                theMin == other.theMin &&
                theMax == other.theMax &&
                theScale == other.theScale &&
                theIndex == other.theIndex;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(50);
        sb.append("Field [Name="); // $NON-NLS-1$
        sb.append(theName);
        sb.append(", Type="); // $NON-NLS-1$
        sb.append(theType);

        // A fixed multiplicity prints as a single Occurs count. Only a variable one prints Min and
        // Max, and -1 prints as Unlimited.
        if (theMin == theMax) {
            sb.append(", Occurs="); // $NON-NLS-1$
            sb.append(theMin);
        }
        else {
            sb.append(", Min="); // $NON-NLS-1$
            sb.append(theMin);

            sb.append(", Max="); // $NON-NLS-1$
            if (theMax == -1) {
                sb.append("Unlimited"); // $NON-NLS-1$
            }
            else {
                sb.append(theMax);
            }
        }

        // Scale is printed only for DECIMAL, because other types ignore it.
        if (theType == Type.DECIMAL) {
            sb.append(", Scale="); // $NON-NLS-1$
            sb.append(theScale);
        }

        sb.append(']');

        return sb.toString();
    }
}
