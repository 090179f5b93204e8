/*
 * Holds a list of metric names together with a map from lists of dimension values to a
 * LongValuesMap keyed by string lists. Equality, hashing and the string form are all built from
 * these two fields only.
 */
package com.dortaria.diffusion.statistics;

import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Metrics for a collection of measured entities: {@link MeasuredEntity}
 * and dimension value.
 */
@Immutable
public final class MeasuredEntityClassMetrics {

  private final List<String> metricNames;
  /**
   * Keys and values are stored as given: the constructor and getValues hand out the same map
   * reference.
   */
  private final Map<List<String>, LongValuesMap<List<String>>> values;

  public MeasuredEntityClassMetrics(
      List<String> metricNames,
      Map<List<String>, LongValuesMap<List<String>>> values) {
    this.metricNames = metricNames;
    this.values = values;
  }

  /**
   * Metric names.
   *
   * @return The names.
   */
  public List<String> getMetricNames() {
    return metricNames;
  }

  /**
   * @return The dimensions to metric values.
   */
  public Map<List<String>, LongValuesMap<List<String>>> getValues() {
    return values;
  }

  @Override
  public int hashCode() {
    // Multiplies the map hash by 31 before adding, so objects that are equal by equals always get
    // the same hash.
    return metricNames.hashCode() + 31 * values.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof MeasuredEntityClassMetrics)) {
      return false;
    }

    MeasuredEntityClassMetrics other = (MeasuredEntityClassMetrics) o;
    return metricNames.equals(other.metricNames) &&
        values.equals(other.values);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" +
        metricNames + ", " +
        values + "]";
  }

}
