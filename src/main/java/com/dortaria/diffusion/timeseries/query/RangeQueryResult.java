/*
 * Holds the result of a range query: the data type of the event values, the selected count and the
 * events, whose values are still raw bytes. createQueryResult turns this into a typed
 * TimeSeries.QueryResult. It first checks that the data type can read values as the requested
 * class. It then hands QueryResultImpl the selected count, the stream structure, the events and a
 * function that converts each event's bytes to that class through the data type.
 */
package com.dortaria.diffusion.timeseries.query;

import com.dortaria.diffusion.client.features.IncompatibleTopicException;
import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.java7.Java7;

import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Time series topic range query result.
 *
 */
@Immutable
public final class RangeQueryResult {

  @SuppressWarnings("Immutable")
  private final DataType<?> valueDataType;

  private final long selectedCount;

  @SuppressWarnings("Immutable")
  private final List<TimeSeries.Event<IBytes>> events;

  /**
   * Constructor.
   *
   * @param valueDataType the value data type
   * @param selectedCount the selected count
   * @param events the events
   */
  public RangeQueryResult(
      DataType<?> valueDataType,
      long selectedCount,
      List<TimeSeries.Event<IBytes>> events) {
    this.valueDataType = valueDataType;
    this.selectedCount = selectedCount;
    this.events = events;
  }

  /**
   * @return the value data type
   */
  public DataType<?> valueDataType() {
    return valueDataType;
  }

  /**
   * @return the selected count
   */
  public long selectedCount() {
    return selectedCount;
  }

  /**
   * @return the events
   */
  public List<TimeSeries.Event<IBytes>> events() {
    return events;
  }

  <V> TimeSeries.QueryResult<V> createQueryResult(
      Class<? extends V> valueType,
      TimeSeries.QueryResult.StreamStructure streamStructure) {
    // The check runs before any value is converted, so an incompatible type fails at once and does
    // not fail partway through the events.
    if (!valueDataType.canReadAs(valueType)) {
      throw new IncompatibleTopicException("Time series topic has an incompatible event data type: " + valueDataType);
    }

    return new QueryResultImpl<>(
        selectedCount,
        streamStructure,
        events,
        event -> event.withValue(valueDataType.readAs(valueType, event.value())));
  }

  @Override
  public int hashCode() {
    return (valueDataType.hashCode() * 31 + Java7.longHashCode(selectedCount)) * 31 + events.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RangeQueryResult)) {
      return false;
    }
    RangeQueryResult other = (RangeQueryResult) o;
    // The data types are compared by reference, while the count and the event lists are compared
    // by value.
    return selectedCount == other.selectedCount &&
        valueDataType == other.valueDataType &&
        events.equals(other.events);
  }

  @Override
  public String toString() {
    // Only the number of events is shown, not their contents, so the output stays short for large
    // results.
    return "RangeQueryResult" +
        " event data type=" + valueDataType +
        " selected count=" + selectedCount +
        " event count=" + events.size();
  }
}
