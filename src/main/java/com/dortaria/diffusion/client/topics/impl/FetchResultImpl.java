/*
 * Turns a FetchQueryResult into an immutable list of per-topic results plus the hasMore flag.
 * create walks the reply's topic results in order, decodes each value with the data type for its
 * topic type and attaches a properties map chosen by index from the reply's shared properties
 * list. TopicResultImpl holds one topic's path, type, decoded value and properties and builds a
 * TopicSpecification from type and properties on demand; both classes define value-based equals
 * and hashCode so whole results can be compared.
 */
package com.dortaria.diffusion.client.topics.impl;

import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.command.commands.fetch.FetchQueryResult;
import com.dortaria.diffusion.command.commands.fetch.FetchTopicResult;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.impl.TopicTypeToDataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.topics.details.TopicSpecificationImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * An implementation of {@link Topics.FetchResult} that can be safely shared between threads.
 */
@Immutable
final class FetchResultImpl<V> implements Topics.FetchResult<V> {

    private final List<Topics.FetchResult.TopicResult<V>> results;
    private final boolean hasMore;

     /**
      * Construct a result from the response information.
      *
      * @param valueClass value class, optional
      * @param result     the fetch result
      * @param topicTypeToDataType topic data type lookup
      */
    static <V> Topics.FetchResult<V> create(
        Class<? extends V> valueClass,
        FetchQueryResult result,
        TopicTypeToDataType topicTypeToDataType) {

        // One properties list serves the whole reply; each topic result points into it by index,
        // so several topics can share one map.
        final List<Map<String, String>> properties = result.properties();
        final List<Topics.FetchResult.TopicResult<V>> topicResults = new ArrayList<>();
        for (final FetchTopicResult topicResult : result.results()) {
            final TopicType topicType = topicResult.type();
            final IBytes bytes = topicResult.value();
            final V value;
            // A topic whose reply carries no value bytes gets a null value without consulting any
            // data type.
            if(bytes == null) {
                value = null;
            }
            else {
                // TIME_SERIES values go through the shared data type from FetchRequestImpl, all
                // other types through the lookup; readAs converts the bytes to the requested value
                // class.
                final DataType<?> dataType = topicType == TopicType.TIME_SERIES ?
                    FetchRequestImpl.TIME_SERIES_DATA_TYPE : topicTypeToDataType.get(topicType);
                value = dataType.readAs(valueClass, bytes);
            }
            final int propertiesIndex = topicResult.propertiesIndex();

            // When the properties list is empty every topic gets an empty map and its index is
            // never read; otherwise an index of 1, for example, selects the second map in the
            // list.
            topicResults.add(
                new TopicResultImpl<V>(
                    topicResult.path(),
                    topicType,
                    value,
                    properties.isEmpty() ? Collections.emptyMap() : properties.get(propertiesIndex)));
        }
        // The wrapped list is local and no other reference to it escapes, so callers get a
        // read-only view of the results.
        return new FetchResultImpl<>(Collections.unmodifiableList(topicResults), result.hasMore());
    }

    /**
     * Construct from a list of topic results.
     *
     * @param results topic results
     * @param hasMore whether more results are available
     */
    private FetchResultImpl(List<Topics.FetchResult.TopicResult<V>> results, boolean hasMore) {
        this.results = results;
        this.hasMore = hasMore;
    }

    @Override
    public List<Topics.FetchResult.TopicResult<V>> results() {
        return results;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public int size() {
        return results().size();
    }

    @Override
    public boolean isEmpty() {
        return results.isEmpty();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (hasMore ? 1231 : 1237);
        result = prime * result + results.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so another FetchResult implementation never equals this one even
        // with the same contents.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final FetchResultImpl<?> other = (FetchResultImpl<?>) obj;
        if (hasMore != other.hasMore) {
            return false;
        }
        // List equality is order-sensitive and relies on TopicResultImpl.equals for each element.
        if (!results.equals(other.results)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return
            new StringBuilder(100)
                .append("FetchResult [results=")
                .append(results)
                .append(", hasMore=")
                .append(hasMore)
                .append(']')
                .toString();
    }

    /**
     * Holds one topic's entry in a fetch result, as built by create above.
     */
    @Immutable
    static final class TopicResultImpl<T> implements Topics.FetchResult.TopicResult<T> {

        private final String path;
        private final TopicType type;
        private final T value;
        private final Map<String, String> properties;

        TopicResultImpl(String path, TopicType type, T value, Map<String, String> properties) {
            this.path = path;
            this.type = type;
            this.value = value;
            this.properties = properties;
        }

        @Override
        public String path() {
            return path;
        }

        @Override
        public TopicType type() {
            return type;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public TopicSpecification specification() {
            // Each call builds a separate specification object from the stored type and
            // properties.
            return new TopicSpecificationImpl(type, properties);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + path.hashCode();
            result = prime * result + properties.hashCode();
            result = prime * result + type.hashCode();
            // A null value hashes to 0, matching the null handling of Objects.equals in equals;
            // path, type and properties are dereferenced directly and must be non-null.
            result = prime * result + ((value == null) ? 0 : value.hashCode());
            return result;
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
            final TopicResultImpl<?> other = (TopicResultImpl<?>) obj;
            if (!path.equals(other.path)) {
                return false;
            }
            if (!type.equals(other.type)) {
                return false;
            }
            if (!properties.equals(other.properties)) {
                return false;
            }
            if (!Objects.equals(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return
                new StringBuilder(100)
                    .append("TopicResult [path=")
                    .append(path)
                    .append(", type=")
                    .append(type)
                    .append(", value=")
                    .append(value)
                    .append(", properties=")
                    .append(properties)
                    .append(']')
                    .toString();
        }
    }
}
