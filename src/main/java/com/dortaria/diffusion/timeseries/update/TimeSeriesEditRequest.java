package com.dortaria.diffusion.timeseries.update;

import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.java7.Java7;

import net.jcip.annotations.Immutable;

/**
 * Holds the details of a single update to be applied to a time series.
 *
 */
@Immutable
public final class TimeSeriesEditRequest {

    private final String topicPath;
    private final DataType<?> dataType;
    /**
     * This is a long, so it is compared by value in equals and hashed via longHashCode rather than
     * through hashCode on an object.
     */
    private final long originalSequence;
    private final IBytes value;

    /**
     * Creates a new <code>TimeSeriesEditRequest<code> for the specified topic.
     *
     * @param topicPath - the time series topic to which this request applies.
     * @param dataType - the data type associated with the value.
     * @param originalSequence - the original sequence number of the value to
     * edit.
     * @param value - the value to edit into the specified event.
     */
    public TimeSeriesEditRequest(
            String topicPath,
            DataType<?> dataType,
            long originalSequence,
            IBytes value) {
        this.topicPath = topicPath;
        this.dataType = dataType;
        this.originalSequence = originalSequence;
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
     * Returns the original sequence number of the value to edit.
     *
     * @return - the original sequence number of the value to edit.
     */
    public long getOriginalSequence() {
        return originalSequence;
    }

    /**
     * Returns the value to edit into the specified event.
     *
     * @return - the value to edit into the specified event.
     */
    public IBytes getValue() {
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Same 31-multiplier scheme as the append request, with the sequence folded in last;
        // equals must stay in step with these four fields.
        int hash = topicPath.hashCode();
        hash = hash * 31 + dataType.hashCode();
        hash = hash * 31 + value.hashCode();
        return hash * 31 + Java7.longHashCode(originalSequence);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeSeriesEditRequest)) {
            return false;
        }
        TimeSeriesEditRequest other = (TimeSeriesEditRequest) obj;
        return
                originalSequence == other.originalSequence &&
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
        // Renders as edit("path", type, sequence, value).
        sb.append("edit(\"");
        sb.append(topicPath);
        sb.append("\", ");
        sb.append(dataType);
        sb.append(", ");
        sb.append(originalSequence);
        sb.append(", ");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }

}
