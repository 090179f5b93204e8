package com.dortaria.diffusion.datatype.recordv2.impl.schema;

import com.dortaria.diffusion.datatype.recordv2.impl.model.MutableRecordModelImpl;
import com.dortaria.diffusion.datatype.recordv2.model.MutableRecordModel;
import com.dortaria.diffusion.datatype.recordv2.schema.Schema;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaViolationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link Schema}.
 * <P>
 * This class is immutable.
 *
 */
@Immutable
public final class SchemaImpl implements Schema {

    /**
     * Iteration follows declaration order, which createModel and asJSONString rely on.
     */
    private final Map<String, RecordImpl> theRecords = new LinkedHashMap<String, RecordImpl>();

    private final RecordImpl theFirstRecord;

    private final RecordImpl theLastRecord;

    /**
     * Create a new schema.
     *
     * @param records the {@link RecordImpl records} that make up the schema.
     *            Cannot be {@code null} or empty
     */
    SchemaImpl(List<RecordImpl> records) {
        super();
        for (final RecordImpl record : records) {
            theRecords.put(record.getName(), record);
        }
        // records must not be empty, otherwise get(0) throws IndexOutOfBoundsException. The
        // builder refuses to build an empty schema.
        theFirstRecord = records.get(0);
        theLastRecord = records.get(records.size() - 1);
    }

    @Override
    public List<Schema.Record> getRecords() {
        return new ArrayList<Schema.Record>(theRecords.values());
    }

    @Override
    public MutableRecordModel createMutableModel() {
        return new MutableRecordModelImpl(this);
    }

    /**
     * @return a view of the {@link RecordImpl}s making up the schema
     */
    public Collection<RecordImpl> records() {
        return theRecords.values();
    }

    /**
     * Find the {@link RecordImpl record} with the given name.
     *
     * @param name the name of the record. Cannot be {@code null}
     * @return the record
     * @throws SchemaViolationException if there is no record with the given
     *             name
     */
    public RecordImpl getRecord(String name) throws SchemaViolationException {
        final RecordImpl record = theRecords.get(Objects.requireNonNull(name));
        if (record == null) {
            throw new SchemaViolationException("Record '" + name + "' is not known");
        }

        return record;
    }

    /**
     * @return the first record in the schema. Never {@code null}
     */
    public RecordImpl firstRecord() {
        return theFirstRecord;
    }

    /**
     * @return the last record in the schema. Never {@code null}
     */
    public RecordImpl lastRecord() {
        return theLastRecord;
    }

    /**
     * Create a model for the schema.
     *
     * @return the model. Never {@code null}
     */
    public List<List<String>> createModel() {
        // Capacity is the record count. Records with min above 1 make the list grow past it.
        final List<List<String>> model = new ArrayList<List<String>>(theRecords.size());
        for (final RecordImpl record : theRecords.values()) {
            final List<String> recordModel = record.createModel();
            final int min = record.getMin();
            // A record with min 0 contributes no entries to a new model.
            if (min > 0) {
                model.add(recordModel);
                for (int i = 1; i < min; ++i) {
                    // Every extra occurrence is a separate copy, so changing one occurrence's
                    // values leaves the others unchanged. Only the first occurrence uses
                    // recordModel itself.
                    model.add(new ArrayList<>(recordModel));
                }
            }
        }
        return model;
    }

    @Override
    public int hashCode() {
        // Equality and hashing depend only on the records map, which already covers every record
        // and field.
        return theRecords.hashCode();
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
        final SchemaImpl other = (SchemaImpl) obj;
        return theRecords.equals(other.theRecords);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(200);
        sb.append("Schema [Records="); // $NON-NLS-1$
        sb.append(theRecords);
        sb.append(']');

        return sb.toString();
    }

    @Override
    public String asJSONString() {
        final StringBuilder sb = new StringBuilder(200);
        // Output shape: {"records":[{"name":..,"occurs"|"min","max":..,"fields":[..]},..]}. A
        // separator is written only when another element follows.
        sb.append("{\"records\":["); // $NON-NLS-1$

        final Iterator<Map.Entry<String, RecordImpl>> it = theRecords.entrySet().iterator();
        while (it.hasNext()) {
            final RecordImpl record = it.next().getValue();

            sb.append("{\"name\":\""); // $NON-NLS-1$
            sb.append(escape(record.getName()));
            sb.append("\","); // $NON-NLS-1$

            // A fixed multiplicity is written as "occurs". A variable one is written as "min" and
            // "max", with unlimited written as -1.
            if (record.getMin() == record.getMax()) {
                sb.append("\"occurs\":"); // $NON-NLS-1$
                sb.append(record.getMin());
            }
            else {
                sb.append("\"min\":"); // $NON-NLS-1$
                sb.append(record.getMin());
                sb.append(",\"max\":"); // $NON-NLS-1$
                sb.append(record.getMax());
            }

            sb.append(",\"fields\":["); // $NON-NLS-1$

            final Iterator<FieldImpl> fit = record.fields().iterator();
            while (fit.hasNext()) {
                final FieldImpl field = fit.next();

                sb.append("{\"name\":\""); // $NON-NLS-1$
                sb.append(escape(field.getName()));
                sb.append("\","); // $NON-NLS-1$

                sb.append("\"type\":\""); // $NON-NLS-1$
                // The type is written as the enum constant's name inside quotes.
                sb.append(field.getType());
                sb.append("\","); // $NON-NLS-1$

                if (field.getMin() == field.getMax()) {
                    sb.append("\"occurs\":"); // $NON-NLS-1$
                    sb.append(field.getMin());
                }
                else {
                    sb.append("\"min\":"); // $NON-NLS-1$
                    sb.append(field.getMin());
                    sb.append(",\"max\":"); // $NON-NLS-1$
                    sb.append(field.getMax());
                }

                if (field.getType() == Schema.Field.Type.DECIMAL) {
                    sb.append(",\"scale\":"); // $NON-NLS-1$
                    sb.append(field.getScale());
                }

                sb.append('}');
                if (fit.hasNext()) {
                    sb.append(',');
                }
                else {
                    // The fields array is closed only after the last field. This stays balanced
                    // because a record always has at least one field.
                    sb.append(']');
                }
            }

            sb.append('}');
            if (it.hasNext()) {
                sb.append(',');
            }
            else {
                // The records array is closed the same way. This relies on the schema always
                // holding at least one record.
                sb.append(']');
            }
        }

        sb.append('}');

        return sb.toString();
    }

    /**
     * Only backslashes and double quotes are escaped. All other characters are copied into the
     * JSON as they are.
     */
    private static String escape(String s) {
        // Backslashes first, so the quote escapes are not doubled
        return s.replace("\\", "\\\\").replace("\"", "\\\""); //$NON-NLS-1$//$NON-NLS-2$
    }
}
