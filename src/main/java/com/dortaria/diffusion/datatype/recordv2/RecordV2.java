package com.dortaria.diffusion.datatype.recordv2;

import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.datatype.recordv2.model.RecordModel;
import com.dortaria.diffusion.datatype.recordv2.schema.Schema;

import java.util.List;

/**
 * Value for {@link RecordV2DataType}.
 */
public interface RecordV2 extends Bytes {

    /**
     * Returns the model of this value as described by the {@link Schema}
     * provided.
     * <P>
     * This method does not check for schema correctness. If the model does not
     * conform to the provided schema then the behaviour is undefined.
     *
     * @param schema
     *            the {@link Schema} for this value
     * @return the name/value pairs model for a record
     */
    RecordModel asModel(
        Schema schema);

    /**
     * Return all records of this value, each as a list of fields.
     *
     * @return the records of this value
     */
    List<List<String>> asRecords();

    /**
     * Returns the model of this value as described by the {@link Schema}
     * provided.
     * <P>
     * This method grantees schema correctness and will throw an
     * {@link InvalidDataException} if the structure of this value does not
     * conform to the provided schema.
     *
     * @param schema
     *            the {@link Schema} for this value
     * @return the name/value pairs model for a record
     * @throws InvalidDataException
     *             if the provided schema does not match the built record
     */
    RecordModel asValidatedModel(
        Schema schema)
    throws InvalidDataException;

    /**
     * Return the first record as a list of fields.
     * <p>
     * It is very important to note that this method performs no validation on
     * the contents of the {@link RecordV2} object. Therefore if no records were
     * added at build time then the empty list will be returned. If a record was
     * added containing no fields, then the empty list will be returned.
     *
     * @return the {@link List} of fields contained within the first record
     */
    List<String> asFields();

    /**
     * Compute the difference between this value and another value.
     *
     * @param value the other value
     * @return the difference, as a delta
     */
    RecordV2Delta diff(RecordV2 value);

}
