/*
 * Carries a fetch query response: topic results, a hasMore flag and the deferred property maps
 * that results point into by index. Properties come in one of two forms. The public constructor
 * supplies decoded string maps and leaves the serialised list empty, while createServerResult
 * supplies pre-encoded bytes and leaves the map list empty. FetchQueryResultSerialiser writes the
 * pre-encoded bytes when that list is non-empty, and reading always builds the map form.
 */
package com.dortaria.diffusion.command.commands.fetch;

import com.dortaria.diffusion.io.bytes.IBytes;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Command response for a fetch query.
 */
@Immutable
public final class FetchQueryResult {

    /**
     * This list is empty when the result was built by createServerResult.
     */
    private final List<Map<String, String>> properties;
    /**
     * Each element is one already-encoded property map; the list is empty for results built with
     * the public constructor.
     */
    private final List<IBytes> serialisedProperties;

    private final List<FetchTopicResult> results;

    private final boolean hasMore;

    /**
     * Constructor for server use (more efficient serialisation format).
     */
    public static FetchQueryResult createServerResult(List<IBytes> serialisedProperties,
                                                      List<FetchTopicResult> results,
                                                      boolean hasMore) {
        return new FetchQueryResult(Collections.emptyList(), serialisedProperties, results, hasMore);
    }

    /**
     * Constructor.
     */
    public FetchQueryResult(
            List<Map<String, String>> properties,
            List<FetchTopicResult> results,
            boolean hasMore) {
        // Chains to the private constructor with an empty serialised list, so only the map form is
        // populated.
        this(properties, Collections.emptyList(), results, hasMore);
    }

    /**
     * Constructor.
     */
    private FetchQueryResult(
            List<Map<String, String>> properties,
            List<IBytes> serialisedProperties,
            List<FetchTopicResult> results,
            boolean hasMore) {

        // The lists are stored as given, without copying or null checks, and hashCode, equals and
        // toString call methods on every list, so none may be null.
        this.properties = properties;
        this.serialisedProperties = serialisedProperties;
        this.results = results;
        this.hasMore = hasMore;
    }

    /**
     * @return the properties
     */
    public List<Map<String, String>> properties() {
        return properties;
    }

    /**
     * @return the serialisedProperties
     */
    public List<IBytes> serialisedProperties() {
        return serialisedProperties;
    }


    /**
     * @return the results
     */
    public List<FetchTopicResult> results() {
        return results;
    }

    /**
     * @return the hasMore
     */
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (hasMore ? 1231 : 1237);
        result = prime * result + results.hashCode();
        result = prime * result + properties.hashCode();
        return prime * result + serialisedProperties.hashCode();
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
        FetchQueryResult other = (FetchQueryResult) obj;
        return hasMore == other.hasMore &&
                results.equals(other.results) &&
                properties.equals(other.properties) &&
                serialisedProperties.equals(other.serialisedProperties);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(100);
        // Prints whichever property form is in use: the maps, or the serialised list when the maps
        // are empty.
        builder.append("FetchQueryResult [properties=")
               .append(properties.isEmpty() ? serialisedProperties : properties)
               .append(", results=").append(this.results)
               .append(", hasMore=").append(this.hasMore)
               .append(']');
        return builder.toString();
    }
}
