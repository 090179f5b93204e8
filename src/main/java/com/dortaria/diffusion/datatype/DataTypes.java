/*
 * Registry of the data types: fixed accessors for binary, int64, string, double, JSON and
 * record_v2 types, plus lookup by value class or by type name.
 */
package com.dortaria.diffusion.datatype;

import com.dortaria.diffusion.datatype.binary.BinaryDataType;
import com.dortaria.diffusion.datatype.json.JSONDataType;
import com.dortaria.diffusion.datatype.recordv2.RecordV2DataType;

public interface DataTypes {

    BinaryDataType binary();

    DataType<Long> int64();
    DataType<String> string();
    DataType<Double> doubleFloat();

    JSONDataType json();
    RecordV2DataType recordV2();

    <V> DataType<V> getByClass(Class<V> dataTypeClass);
    DataType<?> getByName(String dataTypeName);

    /**
     * Type name constants; BinaryDataTypeImpl passes BINARY_DATATYPE_NAME to its superclass as its
     * name.
     */
    String INT64_DATATYPE_NAME = "int64";
    String STRING_DATATYPE_NAME = "string";
    String DOUBLE_DATATYPE_NAME = "double";
    String BINARY_DATATYPE_NAME = "binary";
    String JSON_DATATYPE_NAME = "json";
    String RECORD_V2_DATATYPE_NAME = "record_v2";

}
