/*
 * Describes one topic returned by a fetch: its path, topic type, optional value bytes and an index
 * into the enclosing FetchQueryResult's deferred property list. Equality and hashing cover all
 * four fields and treat only the value as possibly null.
 */
package com.dortaria.diffusion.command.commands.fetch;

import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.io.bytes.IBytes;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * A single fetch result.
 */
@Immutable
public final class FetchTopicResult {

    private final String path;
    private final TopicType type;
    /**
     * Null means no value; FetchQueryResultSerialiser then writes a zero flag byte and omits the
     * bytes.
     */
    private final IBytes value;
    /**
     * This is the position in FetchQueryResult's property list whose map applies to this topic, as
     * the result serialiser's format table describes.
     */
    private final int propertiesIndex;

    /**
     * Constructor.
     */
    public FetchTopicResult(
        String path, TopicType type, IBytes value, int propertiesIndex) {
        this.path = path;
        this.type = type;
        this.value = value;
        this.propertiesIndex = propertiesIndex;
    }

    /**
     * @return the path
     */
    public String path() {
        return path;
    }

    /**
     * @return the type
     */
    public TopicType type() {
        return type;
    }

    /**
     * @return the propertiesIndex
     */
    public int propertiesIndex() {
        return propertiesIndex;
    }

    /**
     * @return the value
     */
    public IBytes value() {
        return value;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + path.hashCode();
        result = 31 * result + this.propertiesIndex;
        result = 31 * result + type.hashCode();
        // A null value contributes 0, which matches equals, where Objects.equals treats two null
        // values as equal.
        return 31 * result + (this.value == null ? 0 : this.value.hashCode());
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
        FetchTopicResult other = (FetchTopicResult) obj;
        // Path and value compare by content, while type compares by identity, which is enough for
        // enum constants.
        return path.equals(other.path) &&
               type == other.type &&
               Objects.equals(this.value, other.value) &&
               this.propertiesIndex == other.propertiesIndex;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(100);
        builder.append("TopicResult [path=").append(this.path)
               .append(", type=").append(this.type)
               .append(", value=").append(this.value)
               .append(", propertiesIndex=").append(this.propertiesIndex)
               .append(']');
        return builder.toString();
    }
}
