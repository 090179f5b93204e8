/*
 * Describes a session-based metric collector. It extends the base name and export flag with three
 * further fields: a flag controlling removal of metrics that have no matches, a session filter
 * string, and a list of property names to group by. hashCode, equals and toString each build on
 * the base class's versions and cover these same three fields.
 */
package com.dortaria.diffusion.statistics.metriccollectors;

import java.util.Collections;
import java.util.List;

import net.jcip.annotations.Immutable;

@Immutable
public final class SessionMetricCollector extends AbstractMetricCollector {
  private final boolean removeMetricsWithNoMatches;
  private final String sessionFilter;
  private final List<String> groupByProperties;

  public SessionMetricCollector(
      String name,
      boolean exportToPrometheus,
      boolean removeMetricsWithNoMatches,
      String sessionFilter,
      List<String> groupByProperties) {
    super(name, exportToPrometheus);
    this.removeMetricsWithNoMatches = removeMetricsWithNoMatches;
    this.sessionFilter = sessionFilter;
    // The given list is wrapped in a read-only view, not copied. Later changes to the caller's
    // list still show through, and a null list throws NullPointerException here.
    this.groupByProperties = Collections.unmodifiableList(groupByProperties);
  }

  public boolean isRemoveMetricsWitNoMatches() {
    return removeMetricsWithNoMatches;
  }

  public String getSessionFilter() {
    return sessionFilter;
  }

  public List<String> getGroupByProperties() {
    return groupByProperties;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = result * 31 + Boolean.hashCode(removeMetricsWithNoMatches);
    // Requires a non-null filter; a null one would throw here and in equals.
    result = result * 31 + sessionFilter.hashCode();
    result = result * 31 + groupByProperties.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof SessionMetricCollector)) {
      return false;
    }

    SessionMetricCollector sessionMetricCollector = (SessionMetricCollector) o;
    // Compares exactly the fields hashCode uses, so equal collectors always hash alike.
    return super.equalFields(sessionMetricCollector) &&
        sessionFilter.equals(sessionMetricCollector.sessionFilter) &&
        groupByProperties.equals(sessionMetricCollector.groupByProperties) &&
        removeMetricsWithNoMatches == sessionMetricCollector.removeMetricsWithNoMatches;
  }

  @Override
  public String toString() {
    return super.toString()
        + ", removeMetricsWithNoMatches=" + removeMetricsWithNoMatches
        + ", sessionFilter=" + sessionFilter
        + ", groupByProperties=" + groupByProperties;
  }
}
