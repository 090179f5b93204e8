/*
 * Describes a topic-based metric collector. It adds a topic selector string and a
 * group-by-topic-type flag to the base name and export flag. hashCode, equals and toString extend
 * the base versions with these two fields.
 */
package com.dortaria.diffusion.statistics.metriccollectors;

import net.jcip.annotations.Immutable;

@Immutable
public final class TopicMetricCollector extends AbstractMetricCollector {
  private final String topicSelector;
  private final boolean groupByTopicType;

  public TopicMetricCollector(
      String name,
      boolean exportToPrometheus,
      String topicSelector,
      boolean groupByTopicType) {
    super(name, exportToPrometheus);
    this.topicSelector = topicSelector;
    this.groupByTopicType = groupByTopicType;
  }

  public String getTopicSelector() {
    return topicSelector;
  }

  public boolean isGroupByTopicType() {
    return groupByTopicType;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Requires a non-null selector; null would throw here and in equals.
    result = result * 31 + topicSelector.hashCode();
    result = result * 31 + Boolean.hashCode(groupByTopicType);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof TopicMetricCollector)) {
      return false;
    }

    TopicMetricCollector topicMetricCollector = (TopicMetricCollector) o;
    // Uses the same fields as hashCode, keeping equal objects' hashes equal.
    return super.equalFields(topicMetricCollector) &&
        topicSelector.equals(topicMetricCollector.topicSelector) &&
        groupByTopicType == topicMetricCollector.groupByTopicType;
  }

  @Override
  public String toString() {
    return super.toString()
        + ", topicSelector=" + topicSelector
        + ", groupByTopicType=" + groupByTopicType;
  }
}
