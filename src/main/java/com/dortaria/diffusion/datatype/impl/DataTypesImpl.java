/*
 * Builds one instance of each of six data types and serves them three ways: by a dedicated
 * accessor, by name through a map filled in the constructor, and by value class through a chain of
 * assignability checks in getByClass. The fields and the map are written only during construction
 * and are only read afterwards.
 */
package com.dortaria.diffusion.datatype.impl;

import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.binary.Binary;
import com.dortaria.diffusion.datatype.binary.BinaryDataType;
import com.dortaria.diffusion.datatype.binary.impl.BinaryDataTypeImpl;
import com.dortaria.diffusion.datatype.json.JSON;
import com.dortaria.diffusion.datatype.json.JSONDataType;
import com.dortaria.diffusion.datatype.json.impl.JSONDataTypeImpl;
import com.dortaria.diffusion.datatype.primitive.impl.DoubleDataTypeImpl;
import com.dortaria.diffusion.datatype.primitive.impl.Int64DataTypeImpl;
import com.dortaria.diffusion.datatype.primitive.impl.StringDataTypeImpl;
import com.dortaria.diffusion.datatype.recordv2.RecordV2;
import com.dortaria.diffusion.datatype.recordv2.RecordV2DataType;
import com.dortaria.diffusion.datatype.recordv2.impl.RecordV2DataTypeImpl;

import java.util.HashMap;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * The set of available data types.
 */
@Immutable
public final class DataTypesImpl implements DataTypes {

    /**
     * Instances.
     */
    private final BinaryDataType binary;

    private final JSONDataType json;

    private final RecordV2DataType recordV2;

    private final DataType<Double> doubleFloat;

    private final DataType<Long> int64;

    private final DataType<String> string;

    /**
     * lookup by data type name.
     */
    private final Map<String, DataType<?>> dataTypes;

    /**
     * Constructor.
     *
     */
    public DataTypesImpl() {
        // The map must exist before the addDataType calls below, and each field must be assigned
        // before it is registered, because addDataType reads getTypeName from the instance.
        this.dataTypes = new HashMap<>();
        this.binary = new BinaryDataTypeImpl();
        this.json = new JSONDataTypeImpl();
        this.recordV2 = new RecordV2DataTypeImpl();
        this.doubleFloat = new DoubleDataTypeImpl();
        this.int64 = new Int64DataTypeImpl();
        this.string = new StringDataTypeImpl();

        // Each type is keyed by its own getTypeName. If two types reported the same name, the
        // later put would replace the earlier one, and getByName would reach only the last.
        addDataType(binary);
        addDataType(json);
        addDataType(recordV2);
        addDataType(doubleFloat);
        addDataType(int64);
        addDataType(string);
    }

    private void addDataType(DataType<?> dataType) {
        dataTypes.put(dataType.getTypeName(), dataType);
    }

    @Override
    public JSONDataType json() {
        return json;
    }

    @Override
    public BinaryDataType binary() {
        return binary;
    }

    @Override
    public RecordV2DataType recordV2() {
        return recordV2;
    }

    @Override
    public DataType<Double> doubleFloat() {
        return doubleFloat;
    }

    @Override
    public DataType<Long> int64() {
        return int64;
    }

    @Override
    public DataType<String> string() {
        return string;
    }

    @Override
    public DataType<?> getByName(String name) {
        // HashMap accepts a null key, so a null name finds no entry and ends in the exception
        // below rather than failing in the lookup.
        final DataType<?> dataType = dataTypes.get(name);
        if (dataType == null) {
            throw new IllegalArgumentException(
                new StringBuilder("Unknown data type: ")
                    .append(name)
                    .toString());
        }
        return dataType;
    }

    @Override
    public <V> DataType<V> getByClass(Class<V> valueClass) {
        // The checks run in this order and the first match wins, so a class implementing both JSON
        // and Binary gets the JSON type. Each check asks whether valueClass is the named type or a
        // subtype of it, so a supertype such as Number.class or Object.class matches none and
        // reaches the exception. A null valueClass makes isAssignableFrom throw
        // NullPointerException.
        if (JSON.class.isAssignableFrom(valueClass)) {
            @SuppressWarnings("unchecked")
            final DataType<V> data = (DataType<V>) json;
            return data;
        }
        else if (Binary.class.isAssignableFrom(valueClass)) {
            @SuppressWarnings("unchecked")
            final DataType<V> data = (DataType<V>) binary;
            return data;
        }
        else if (RecordV2.class.isAssignableFrom(valueClass)) {
            @SuppressWarnings("unchecked")
            final DataType<V> data = (DataType<V>) recordV2;
            return data;
        }
        else if (Double.class.isAssignableFrom(valueClass)) {
            @SuppressWarnings("unchecked")
            final DataType<V> data = (DataType<V>) doubleFloat;
            return data;
        }
        else if (Long.class.isAssignableFrom(valueClass)) {
            @SuppressWarnings("unchecked")
            final DataType<V> data = (DataType<V>) int64;
            return data;
        }
        else if (String.class.isAssignableFrom(valueClass)) {
            @SuppressWarnings("unchecked")
            final DataType<V> data = (DataType<V>) string;
            return data;
        }
        else {
            // Reached for any class outside the six value families, for example Integer.class,
            // since the Long and Double checks accept only those classes and their subtypes.
            throw new IllegalArgumentException("No data type for " + valueClass);
        }
    }

}
