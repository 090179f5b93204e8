package com.dortaria.diffusion.datatype.impl;

import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;

import java.util.EnumMap;
import java.util.Locale;

import net.jcip.annotations.Immutable;

/**
 * Map from topic type to data type.
 *
 */
@Immutable
public final class TopicTypeToDataType {

    private final EnumMap<TopicType, DataType<?>> mapping;

    /**
     * Constructor.
     * @param dataTypes the data types to look up by topic type name
     *
     */
    public TopicTypeToDataType(DataTypes dataTypes) {
        this.mapping = new EnumMap<>(TopicType.class);
        for (final TopicType topicType : TopicType.values()) {
            try {
                // The data type name is the enum constant name in lower case; a constant named
                // JSON would be looked up as "json".
                final DataType<?> dataType = dataTypes.getByName(
                    topicType.name().toLowerCase(Locale.ROOT));
                // Topic types whose name has no registered data type are left out of the map.
                mapping.put(topicType, dataType);
            }
            catch (IllegalArgumentException ignore) {
                // not every topic type has a data type
            }
        }
    }

    /**
     * Get data type for topic type.
     *
     * @param topicType the topic type
     *
     * @return the data type; <code>null</code> if not a valid data type.
     */
    public DataType<?> get(TopicType topicType) {
        // Returns null for topic types skipped in the constructor.
        return mapping.get(topicType);
    }

}
