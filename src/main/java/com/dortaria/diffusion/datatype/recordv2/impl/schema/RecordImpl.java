package com.dortaria.diffusion.datatype.recordv2.impl.schema;

import com.dortaria.diffusion.datatype.recordv2.schema.Schema;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link Schema.Record}.
 * <P>
 * This class is immutable.
 *
 */
@Immutable
public final class RecordImpl implements Schema.Record {

    /**
     * Insertion order is declaration order. Models, getFields and the schema JSON all depend on
     * that order. A repeated name would replace the earlier entry; the builder rejects duplicates
     * before this point.
     */
    private final Map<String, FieldImpl> theFields = new LinkedHashMap<String, FieldImpl>();

    private final String theName;

    private final int theMin;

    private final int theMax;

    private final int theIndex;

    private final FieldImpl theLastField;

    /**
     * Create a new record.
     *
     * @param name the name of the record
     * @param min the minimum number of values that can be held. Must be >= 0
     * @param max the maximum number of values that can be held. Must be >=
     *            {@code min}, or be -1 indicating unlimited
     * @param index the index of the record relative to the beginning of the
     *            schema
     * @param fields the {@link FieldImpl}s making up the record. Cannot be
     *            {@code null} or empty
     */
    RecordImpl(String name, int min, int max, int index, List<FieldImpl> fields) {
        super();
        theName = name;
        theMin = min;
        theMax = max;
        theIndex = index;
        for (final FieldImpl field : fields) {
            theFields.put(field.getName(), field);
        }
        // The fields list must not be empty, otherwise this lookup throws
        // IndexOutOfBoundsException.
        theLastField = fields.get(fields.size() - 1);
    }

    @Override
    public String getName() {
        return theName;
    }

    @Override
    public int getMin() {
        return theMin;
    }

    @Override
    public int getMax() {
        return theMax;
    }

    /**
     * Determine whether the record has a variable multiplicity.
     *
     * @return {@code true} if {@link #getMin()} != {@link #getMax()},
     *         {@code false} otherwise
     */
    @Override
    public boolean isVariable() {
        return theMin != theMax;
    }

    /**
     * @return the index of the record relative to the beginning of the schema
     */
    public int getIndex() {
        return theIndex;
    }

    @Override
    public List<Schema.Field> getFields() {
        // Returns a fresh copy in declaration order, so changing the returned list leaves the
        // record untouched.
        return new ArrayList<Schema.Field>(theFields.values());
    }

    /**
     * @return a view of the {@link FieldImpl}s making up the record
     */
    public Collection<FieldImpl> fields() {
        // Backed directly by the map, with no copy, for internal iteration in declaration order.
        return theFields.values();
    }

    /**
     * Create an empty record model.
     *
     * @return the model. Never {@code null}
     */
    public List<String> createModel() {
        // Capacity is the field count. Fields occurring more than once make the list grow past it.
        final List<String> model = new ArrayList<String>(theFields.size());
        for (final FieldImpl field : theFields.values()) {
            final String fieldModel = field.modelValue();
            // Each field adds min copies of its default value. A field with min 0 adds nothing, so
            // a record of INTEGER occurs 2 and STRING min 0 gives ["0", "0"].
            for (int i = 0; i < field.getMin(); ++i) {
                model.add(fieldModel);
            }
        }
        return model;
    }

    /**
     * Find the {@link FieldImpl field} with the given name.
     *
     * @param name the name of the field. Cannot be {@code null}
     * @return the field
     * @throws SchemaViolationException if there is no field with the given name
     */
    public FieldImpl getField(String name) throws SchemaViolationException {
        // A null name fails here with NullPointerException rather than being reported as an
        // unknown field.
        final FieldImpl field = theFields.get(Objects.requireNonNull(name));
        if (field == null) {
            throw new SchemaViolationException("Record '" + getName() + "' has no field named '" + name + "'");
        }

        return field;
    }

    /**
     * @return the last field in the record. Never {@code null}
     */
    public FieldImpl lastField() {
        return theLastField;
    }

    /**
     * Compute the absolute value of the record-relative index.
     * <P>
     * This method knows nothing of the value being addressed, and so no further
     * range-checking will be performed.
     *
     * @param index the record-relative index
     * @return the index of the value relative to a model
     * @throws IndexOutOfBoundsException if {@code index} is negative or >=
     *             {@link #getMax()}, if {@link #getMax()} is not -1
     */
    public int getAbsoluteIndex(int index) {
        // Same bounds rule as for fields: with max 2 only 0 and 1 are valid, and with max -1 only
        // negatives are rejected.
        if (index < 0 || (theMax != -1 && index > theMax - 1)) {
            throw new IndexOutOfBoundsException(
                    "Invalid index '" + index + "' for record '" + theName + "'"); // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        // With theIndex 3, record-relative index 1 maps to absolute index 4.
        return theIndex + index;
    }

    @Override
    public int hashCode() {
        // The fields map is included, so records differing only in their fields hash apart. This
        // must stay in step with equals.
        return Objects.hash(theName, theMin, theMax, theFields, theIndex);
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
        final RecordImpl other = (RecordImpl) obj;
        return theName.equals(other.theName) &&
                theMin == other.theMin &&
                theMax == other.theMax &&
                theFields.equals(other.theFields) &&
                theIndex == other.theIndex;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(100);
        sb.append("Record [Name="); // $NON-NLS-1$
        sb.append(theName);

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

        sb.append(", Fields=").append(theFields).append(']'); // $NON-NLS-1$

        return sb.toString();
    }
}
