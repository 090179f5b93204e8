package com.dortaria.diffusion.timeseries.update;

import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;

import net.jcip.annotations.Immutable;

/**
 * Holds the details of a single update to be applied to a time series.
 *
 */
@Immutable
public final class TimeSeriesAppendRequest {

    /**
     * No null checks are made here, so hashCode, equals and toString depend on every field being
     * non-null.
     */
    private final String topicPath;
    private final DataType<?> dataType;
    private final IBytes value;

    /**
     * Creates a new <code>TimeSeriesAppendRequest<code> for the specified
     * time series topic.
     *
     * @param topicPath - the time series topic to which this request applies.
     * @param dataType - the data type associated with the value.
     * @param value - the new value to append to the end of the time series.
     */
    public TimeSeriesAppendRequest(
            String topicPath,
            DataType<?> dataType,
            IBytes value) {
        this.topicPath = topicPath;
        this.dataType = dataType;
        this.value = value;
    }

    /**
     * Returns the time series topic path to which this request applies.
     *
     * @return - the time series topic to which this request applies.
     */
    public String getTopicPath() {
        return topicPath;
    }

    /**
     * Returns the data type associated with this new value.
     *
     * @return - the data type associated with this new value.
     */
    public DataType<?> getDataType() {
        return dataType;
    }

    /**
     * Returns the new value to append to the time series.
     *
     * @return - the new value to append to the end of the time series.
     */
    public IBytes getValue() {
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the same three fields that equals compares, so
        // equal requests hash alike.
        int hash = topicPath.hashCode();
        hash = hash * 31 + dataType.hashCode();
        return hash * 31 + value.hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof TimeSeriesAppendRequest)) {
            return false;
        }
        TimeSeriesAppendRequest other = (TimeSeriesAppendRequest) obj;
        return
                topicPath.equals(other.topicPath) &&
                dataType.equals(other.dataType) &&
                value.equals(other.value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Renders as append("path", type, value), using the toString of the data type and the
        // value.
        sb.append("append(\"");
        sb.append(topicPath);
        sb.append("\", ");
        sb.append(dataType);
        sb.append(", ");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }

}
