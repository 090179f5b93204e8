/*
 * Provides the record data type, with value construction and casting handed to AbstractDataType,
 * and carries a validation callback that validate runs. The public constructor installs a callback
 * that accepts every value. withSchema returns a new instance whose callback checks values against
 * the schema, leaving the receiver unchanged.
 */
package com.dortaria.diffusion.datatype.recordv2.impl;

import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.datatype.internal.AbstractDataType;
import com.dortaria.diffusion.datatype.recordv2.RecordV2;
import com.dortaria.diffusion.datatype.recordv2.RecordV2Builder;
import com.dortaria.diffusion.datatype.recordv2.RecordV2DataType;
import com.dortaria.diffusion.datatype.recordv2.impl.schema.SchemaBuilderImpl;
import com.dortaria.diffusion.datatype.recordv2.impl.schema.SchemaParser;
import com.dortaria.diffusion.datatype.recordv2.schema.Schema;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaBuilder;
import com.dortaria.diffusion.datatype.recordv2.schema.SchemaParseException;

import java.util.Collections;

import java8.util.Objects;
import java8.util.function.Consumer;

import net.jcip.annotations.Immutable;

/**
 * Implementation for a {@link RecordV2} data type.
 */
@Immutable
public final class RecordV2DataTypeImpl
    extends AbstractDataType<RecordV2, RecordV2Impl>
    implements RecordV2DataType {

    /**
     * Runs on each non-null value passed to validate; being a Consumer, it can signal failure only
     * by throwing.
     */
    private final Consumer<RecordV2> validation;

    /**
     * Construct a {@link RecordV2DataType}.
     */
    public RecordV2DataTypeImpl() {
        this(value -> {
        });
    }

    private RecordV2DataTypeImpl(Consumer<RecordV2> validation) {
        super(
                DataTypes.RECORD_V2_DATATYPE_NAME,
                RecordV2.class,
                RecordV2Impl.class,
                RecordV2Impl::new,
                RecordV2Impl.class::cast,
                RecordV2.class::cast,
            Collections.emptyMap(),
            true);

        this.validation = validation;
    }

    @Override
    public void validate(RecordV2 value) throws InvalidDataException {
        // A null value is rejected by requireNonNull before the callback sees it.
        validation.accept(Objects.requireNonNull(value));
    }

    @Override
    public Schema parseSchema(String schema) throws SchemaParseException {
        return new SchemaParser().parse(schema);
    }

    @Override
    public SchemaBuilder schemaBuilder() {
        return new SchemaBuilderImpl();
    }

    @Override
    public RecordV2Builder valueBuilder() {

        return new RecordV2BuilderImpl();
    }


    @Override
    public RecordV2DataType withSchema(Schema schema) {

        // The callback discards the model and relies on asValidatedModel throwing
        // InvalidDataException on a mismatch. Calling withSchema again replaces the schema rather
        // than adding a second check.
        return new RecordV2DataTypeImpl(value -> value.asValidatedModel(schema));
    }
}
